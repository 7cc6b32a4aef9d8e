// Stand-in for kotlinx.coroutines' internal ReadonlyStateFlow(state, job) (not public API): keeps the state it
// wraps, read-only.
package flow

import kotlinx.coroutines.flow.StateFlow

class BackgroundAdapter(val state: StateFlow<Any?>, job: Any?)
