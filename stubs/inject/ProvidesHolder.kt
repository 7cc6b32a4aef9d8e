// Stand-in for a Dagger-style provider of the SDK internals (obfuscated, not served).
package inject

interface ProvidesHolder {
    fun provide(): Any
}
