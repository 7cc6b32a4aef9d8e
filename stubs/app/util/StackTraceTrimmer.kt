// Stand-in for a stack-trace trimmer of the SDK internals (obfuscated, not served).
package app.util

interface StackTraceTrimmer {
    fun trimStackTrace(input: Array<StackTraceElement>): Array<StackTraceElement>
}
