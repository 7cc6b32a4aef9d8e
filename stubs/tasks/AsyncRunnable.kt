// Stand-in for an obfuscated multi-kind Runnable of the SDK internals (not served): kind 0 runs the action.
package tasks

import functions.Action

class AsyncRunnable(private val kind: Int, private val action: Action) : Runnable {
    override fun run() {
        if (kind == 0) {
            action.invoke()
        }
    }
}
