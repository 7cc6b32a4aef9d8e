/*
 * Holds errors for one tag and pushes them to listeners: each notify rebuilds a merged list, with
 * baseErrors first and added errors after, and passes it with warnings to every observer.
 */
package app.diary.ui

class ErrorCollector {
    /**
     * Insertion-ordered, so observers run in the order they were added and the same lambda is kept
     * only once.
     */
    val observers = LinkedHashSet<(List<Throwable>, List<Throwable>) -> Unit>()
    private val errors = mutableListOf<Throwable>()
    var baseErrors = emptyList<Throwable>()
    private val warnings = mutableListOf<Throwable>()

    fun addError(err: Throwable) {
        errors.add(err)
        notifyObservers()
    }

    private val mergedErrors = mutableListOf<Throwable>()
    // true while mergedErrors holds baseErrors followed by errors
    private var dirty = true

    /**
     * With no observers the flag is still cleared but nothing is merged; with observers,
     * baseErrors [a] and errors [b] reach them as [a, b].
     */
    fun notifyObservers() {
        this.dirty = false
        if (observers.isEmpty()) {
            return
        }

        mergeErrors()
        observers.forEach { it.invoke(mergedErrors, warnings) }
    }

    fun mergeErrors() {
        if (dirty) {
            return
        }
        mergedErrors.apply {
            clear()
            addAll(this@ErrorCollector.baseErrors)
        }
        mergedErrors.addAll(errors)
        this.dirty = true
    }
}
