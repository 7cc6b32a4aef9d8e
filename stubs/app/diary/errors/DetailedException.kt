// Stand-in for DivKit's ParsingException (SDK internals, not served): an error with its reason.
package app.diary.errors

class DetailedException(val reason: String, message: String?) : Exception(message)
