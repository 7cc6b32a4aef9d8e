// Stand-in for the SDK's encoder options (obfuscated SDK internals, not served).
package encoding

class EncodeOptions
