// Stand-in for a queued string-list preference of the SDK internals (obfuscated, not served): the items, and the
// preferences, key and separator they are stored under.
package prefs

import android.content.SharedPreferences

class PreferencesQueue(val preferences: SharedPreferences, val key: String, val separator: String) {
    val items = ArrayList<String>()
}
