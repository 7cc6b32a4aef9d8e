// Stand-in for a JSON object of the SDK internals (obfuscated, not served): entries in insertion order.
package json

class JsonMap(val entries: LinkedHashMap<String, JsonValue>) : JsonValue(entries)
