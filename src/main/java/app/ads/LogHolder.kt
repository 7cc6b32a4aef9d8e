/*
 * Construction builds a null-valued MutableStateFlow and its read-only view, and stores neither in
 * a field.
 */
package app.ads

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LogHolder {

    init {
        val state = MutableStateFlow<Any?>(null)
        state.asStateFlow()
    }
}
