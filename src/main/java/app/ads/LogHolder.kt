package app.ads

import flow.BackgroundAdapter
import flow.MutableStateFlows

class LogHolder {

    init {
        // Each instance wraps a fresh state, starting at null, in its own adapter.
        val state = MutableStateFlows.create(null)
        BackgroundAdapter(state, null)
    }
}
