// Stand-in for DivKit's image URL preprocessor (SDK internals, not served).
package urls

fun interface UrlPreprocessor {
    fun process(url: String): String
}
