// Stand-in for a JSON value of the SDK internals (obfuscated, not served).
package json

open class JsonValue(val value: Any?)
