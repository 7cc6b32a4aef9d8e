// Stand-in for a parameter value of the SDK internals (obfuscated, not served).
package values

class ParamValue(val value: Any?)
