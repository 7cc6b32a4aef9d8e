// Stand-in for the SDK's fallback stack-trace trimmer (obfuscated, not served): keeps the first 1024 frames.
package app.util

class FallbackStackTraceTrimmer : StackTraceTrimmer {
    override fun trimStackTrace(input: Array<StackTraceElement>): Array<StackTraceElement> =
        if (input.size <= 1024) input else input.copyOfRange(0, 1024)
}
