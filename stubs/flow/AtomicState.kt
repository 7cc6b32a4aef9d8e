// Stand-in for an obfuscated atomic holder of the SDK internals (not served): value plus compare-and-set.
package flow

import java.util.concurrent.atomic.AtomicReference

class AtomicState(initial: Any?) {
    private val ref = AtomicReference(initial)

    val value: Any?
        get() = ref.get()

    fun compareAndSet(expect: Any?, update: Any?): Boolean = ref.compareAndSet(expect, update)
}
