/*
 * Keeps one value in params, and its runtime type depends on the constructor used. Each member
 * works on that value in one role: a notification payload Bundle, a JsonValue map filled by put
 * and read by build, a main-thread Handler for post, a WebView provider factory, or atomic counter
 * state. Members cast params to the type they need, so calling one that doesn't match the stored
 * value throws ClassCastException. The payload getters all read through getString, which tries the
 * "gcm.n." key and then its "gcm.notification." form. The typed getters parse that string, and on
 * bad input they log the short key and return null.
 */
package notification

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.work.impl.WorkDatabase
import com.google.android.play.core.appupdate.l_2
import flow.AtomicState
import functions.Action
import inject.ProvidesHolder
import json.JsonMap
import json.JsonValue
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import params.ParamParser
import params.ParamsResolver
import tasks.AsyncRunnable
import values.ParamValue
import webkit.WebViewFactoryAdapter
import java.util.Arrays
import java.util.MissingFormatArgumentException

/**
 * Holds one wrapped value; most members read it as a notification payload [Bundle].
 */
class NotificationParams : WebViewFactoryAdapter, ProvidesHolder, ParamsResolver {
    @JvmField
    var params: Any? = null

    // Kind 8 wraps a map; any other kind wraps a main-thread handler.
    constructor(kind: Int, marker: Boolean) {
        // Kind 8 starts an empty insertion-ordered map for put and build; any other kind gives a
        // Handler on the main looper for post.
        params = when (kind) {
            8 -> LinkedHashMap<String, JsonValue>()
            else -> Handler(Looper.getMainLooper())
        }
    }

    constructor(bundle: Bundle?) {
        // A null bundle throws NullPointerException with the message "data". Otherwise a copy is
        // stored, so later changes to the caller's bundle are not seen.
        if (bundle == null) {
            throw NullPointerException("data")
        }
        params = Bundle(bundle)
    }

    constructor(workDatabase: WorkDatabase) {
        params = workDatabase
    }

    constructor(value: Any?) {
        params = value
    }

    constructor()

    override fun getWebViewFeatures(): Array<String> {
        // Like createWebView and getStatics, this needs params to be a
        // WebViewProviderFactoryBoundaryInterface.
        return (params as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): JsonMap {
        // This works only when params is the map that put fills, as after the kind-8 constructor.
        return JsonMap(params as LinkedHashMap<String, JsonValue>)
    }

    fun getString(key: String): String? {
        val bundle = params as Bundle
        var lookupKey = key
        // Falls back to the "gcm.notification." form of the key.
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val altKey = if (!lookupKey.startsWith("gcm.n.")) {
                lookupKey
            } else {
                lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(altKey)) {
                lookupKey = altKey
            }
        }
        // Bundle.getString gives null for a missing key or a value that isn't a String.
        return bundle.getString(lookupKey)
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        // The provider's object is wrapped as the support-library interface; the !! throws
        // NullPointerException if that yields null.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (params as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        )!!
    }

    fun getInt(key: String): Int? {
        val valueStr = getString(key)
        // A missing or empty value returns null without logging; a non-numeric value such as "abc"
        // is logged with the short key and also returns null.
        if (!TextUtils.isEmpty(valueStr)) {
            try {
                return Integer.valueOf(valueStr)
            } catch (e: NumberFormatException) {
                Log.w(
                    TAG, "Couldn't parse value of " + clientCodeForNotificationParameterKey(
                        key
                    ) + "(" + valueStr + ") into an int"
                )
            }
        }
        return null
    }

    fun getBoolean(key: String): Boolean {
        val valueStr = getString(key)
        // The result is true for "1" or for "true" in any case; a missing key gives false because
        // parseBoolean(null) is false.
        return "1" == valueStr || java.lang.Boolean.parseBoolean(valueStr)
    }

    fun getLong(): Long? {
        // Only the event time key is read; it is parsed as a long with the same null-and-log
        // handling as getInt.
        val valueStr = getString("gcm.n.event_time")
        if (!TextUtils.isEmpty(valueStr)) {
            try {
                return java.lang.Long.valueOf(valueStr)
            } catch (e: NumberFormatException) {
                Log.w(
                    TAG, "Couldn't parse value of " + clientCodeForNotificationParameterKey(
                        "gcm.n.event_time"
                    ) + "(" + valueStr + ") into a long"
                )
            }
        }
        return null
    }

    fun getJSONArray(key: String): JSONArray? {
        val parsed = getString(key)
        // A missing or empty value returns null silently; malformed JSON is logged and also
        // returns null.
        if (!TextUtils.isEmpty(parsed)) {
            try {
                return JSONArray(parsed)
            } catch (ex: JSONException) {
                Log.w(
                    TAG, "Malformed JSON for key "
                            + clientCodeForNotificationParameterKey(key) + ": " + parsed
                            + ", falling back to default"
                )
            }
        }
        return null
    }

    override fun resolve(key: String, json: JSONObject): ParamValue {
        return ParamParser.resolve(this, key, json)
    }

    val lightSettings: IntArray?
        get() {
            val lightSettings = getJSONArray("gcm.n.light_settings") ?: return null

            // The array must hold a color string for Color.parseColor followed by two ints. For
            // example, ["#00FF00", 1000, 500] gives the parsed color, 1000 and 500.
            val result = IntArray(3)
            val errorMessage: String
            try {
                if (lightSettings.length() != 3) {
                    throw JSONException("lightSettings don't have all three fields")
                }

                // Parse ARGB Color
                val color = Color.parseColor(lightSettings.optString(0))
                // Opaque black (0xFF000000) is rejected.
                if (color == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }

                result[0] = color
                // optInt gives 0 for a non-numeric element instead of throwing.
                result[1] = lightSettings.optInt(1)
                result[2] = lightSettings.optInt(2)
                return result
            } catch (e: JSONException) {
                errorMessage = ("LightSettings is invalid: "
                        + lightSettings + ". Skipping setting LightSettings")
            } catch (e: IllegalArgumentException) {
                errorMessage = ("LightSettings is invalid: " + lightSettings + ". "
                        + e.message + ". Skipping setting LightSettings")
            }
            // Either failure writes one warning and returns null.
            Log.w(TAG, errorMessage)
            return null
        }

    override fun get(key: String): ParamValue? {
        // A missing key gives null; a value that isn't a ParamValue throws ClassCastException.
        return (params as Map<*, *>)[key] as ParamValue?
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (params as WebViewProviderFactoryBoundaryInterface).statics
        )!!
    }

    fun getLocalizationParams(baseKey: String): Array<out Any?>? {
        // The method reads key + "_loc_args", for example "gcm.n.title_loc_args". optString turns
        // each element into its string form.
        val array = getJSONArray(baseKey + "_loc_args") ?: return null

        // Convert from JSONArray to String[].
        val length = array.length()
        val locArgs = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            locArgs[i] = array.optString(i)
        }
        return locArgs
    }

    fun getLocalizationResourceForKey(baseKey: String): String? {
        return getString(baseKey + "_loc_key")
    }

    fun getLocalizedString(packageName: String, resources: Resources, key: String): String? {
        // A non-empty direct value wins. Only a missing or empty value makes key + "_loc_key" name
        // a string resource in packageName.
        val text = getString(key)
        if (!TextUtils.isEmpty(text)) {
            return text
        }
        val resourceKey = getLocalizationResourceForKey(key)
        var localized: String? = null
        if (!TextUtils.isEmpty(resourceKey)) {
            val identifier = resources.getIdentifier(resourceKey, "string", packageName)
            // getIdentifier returns 0 when no such resource exists; the method then logs and
            // returns null.
            if (identifier == 0) {
                Log.w(
                    TAG, clientCodeForNotificationParameterKey(key + "_loc_key")
                            + " resource not found: " + key + " Default value will be used."
                )
            } else {
                val args = getLocalizationParams(key)
                // Without _loc_args the resource text is used as is. With them, for example ["3"],
                // the args fill its format specifiers, and too few args log and return null.
                if (args == null) {
                    localized = resources.getString(identifier)
                } else {
                    try {
                        localized = resources.getString(identifier, *args)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w(
                            TAG, "Missing format argument for " + clientCodeForNotificationParameterKey(key)
                                    + ": " + Arrays.toString(args) + " Default value will be used.", e
                        )
                    }
                }
            }
        }
        return localized
    }

    fun getVibrateTimings(): LongArray? {
        val array = getJSONArray("gcm.n.vibrate_timings") ?: return null
        try {
            // An array with fewer than two entries is rejected: "[100]" is logged and returns
            // null, while "[0, 300, 200]" gives those three longs. A non-numeric entry becomes 0
            // through optLong.
            if (array.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = array.length()
            val timings = LongArray(length)
            for (i in 0 until length) {
                timings[i] = array.optLong(i)
            }
            return timings
        } catch (e: JSONException) {
            Log.w(TAG, "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.")
            return null
        } catch (e: NumberFormatException) {
            Log.w(TAG, "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.")
            return null
        }
    }

    fun incrementCounters(tableIds: Set<Int>) {
        // An empty set returns before params is read.
        if (tableIds.isEmpty()) {
            return
        }

        // Retries until the counters are swapped in without a concurrent change.
        do {
            val state = params as AtomicState
            val current = state.value
            val counts = current as IntArray
            val length = counts.size
            val updated = IntArray(length)
            for (i in 0 until length) {
                // A fresh array is built instead of editing the current one, so compareAndSet
                // compares against an unchanged snapshot. For example, counts [2, 0, 5] with ids
                // {0, 2} become [3, 0, 6]; ids outside the array are ignored.
                updated[i] = if (tableIds.contains(i)) counts[i] + 1 else counts[i]
            }
        } while (!state.compareAndSet(current, updated))
    }

    fun getAnalyticsParams(): Bundle {
        val source = params as Bundle
        val bundle = Bundle(source)
        // The loop iterates the source's keys while removing from the copy, so the set being
        // iterated never changes. Only keys starting with "google.c.a." and the "from" key remain.
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    @Suppress("UNCHECKED_CAST")
    fun put(element: JsonValue, key: String): JsonValue? {
        return (params as LinkedHashMap<String, JsonValue>).put(key, element)
    }

    /**
     * This needs the Handler from the non-8 kind constructor. The action is wrapped in
     * AsyncRunnable with case 0 and queued on the main looper.
     */
    fun post(action: Action) {
        (params as Handler).post(AsyncRunnable(0, action))
    }

    override fun provide(): Any {
        // If the nested context is null, this throws NullPointerException with the message shown
        // instead of returning null.
        val context = (params as com.google.android.play.core.appupdate.h_2).c.c as Context?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return l_2(context)
    }

    companion object {
        private const val TAG = "NotificationParams"

        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // The result is true only when "gcm.n.e" or its long form "gcm.notification.e" holds
            // "1"; any other value, including "true", gives false.
            return "1" == bundle.getString("gcm.n.e")
                    || "1" == bundle.getString(
                "gcm.n.e".replace(
                    "gcm.n.", "gcm.notification."
                )
            )
        }

        @JvmStatic
        fun clientCodeForNotificationParameterKey(fullKey: String): String {
            // "gcm.n." is six characters long, so "gcm.n.title" becomes "title"; other keys come
            // back unchanged.
            return if (fullKey.startsWith("gcm.n.")) {
                fullKey.substring(6)
            } else {
                fullKey
            }
        }
    }
}
