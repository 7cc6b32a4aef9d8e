// Stand-in for DivKit's parsed layout data (SDK internals, not served): only the parse errors are read.
package app.diary.model

class ParsedData(val errors: List<Throwable>)
