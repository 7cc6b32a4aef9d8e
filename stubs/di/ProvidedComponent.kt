// Stand-in for a dependency-injection component of the SDK internals (obfuscated, not served): only held.
package di

class ProvidedComponent
