// Stand-in for a parameter parser of the SDK internals (obfuscated, not served): a known value wins, else the
// JSON field.
package params

import org.json.JSONObject
import values.ParamValue

object ParamParser {
    fun resolve(resolver: ParamsResolver, key: String, json: JSONObject): ParamValue =
        resolver.get(key) ?: ParamValue(json.opt(key))
}
