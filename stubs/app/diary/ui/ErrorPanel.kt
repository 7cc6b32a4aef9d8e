// Stand-in for DivKit's error panel (obfuscated SDK internals, not served): holds the reporter it shows.
package app.diary.ui

class ErrorPanel(val reporter: ErrorReporter)
