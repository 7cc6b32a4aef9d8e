/*
 * Exposes a private nullable state, initially null, only as a read-only StateFlow.
 */
package app.premium.log

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TimberLogHolder {
	private val state = MutableStateFlow<Any?>(null)

	val stateFlow = state.asStateFlow()
}
