/*
 * Detaches one observer from an ErrorCollector when closed; closing again finds nothing to remove
 * and changes nothing.
 */
package app.diary.ui

import app.diary.core.Disposable

class ObserverRemover(
    private val owner: ErrorCollector,
    private val observer: (List<Throwable>, List<Throwable>) -> Unit
) : Disposable {
    override fun close() {
        owner.observers.remove(observer)
    }
}
