// Stand-in for a parameter lookup of the SDK internals (obfuscated, not served).
package params

import org.json.JSONObject
import values.ParamValue

interface ParamsResolver {
    fun resolve(key: String, json: JSONObject): ParamValue
    fun get(key: String): ParamValue?
}
