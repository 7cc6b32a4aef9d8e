// Stand-in for DivKit's error text helper (SDK internals, not served): one line per error.
package app.diary.text

object ThrowableFormatter {
    fun format(err: Throwable): String = err.message ?: err.javaClass.name
}
