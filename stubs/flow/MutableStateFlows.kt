// Stand-in for the obfuscated kotlinx.coroutines StateFlowKt.MutableStateFlow(value) call (SDK internals).
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object MutableStateFlows {
    fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
