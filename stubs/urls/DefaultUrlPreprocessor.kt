// Stand-in for DivKit's default image URL preprocessor (SDK internals, not served): leaves the URL as it is.
package urls

class DefaultUrlPreprocessor : UrlPreprocessor {
    override fun process(url: String): String = url
}
