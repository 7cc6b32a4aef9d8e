/*
 * Mirrors one ErrorCollector at a time into an ErrorPanelState for UI listeners. bind detaches the
 * updater from the previous collector and attaches it to the new one. Each collector notification
 * then copies the lists, recounts them and rebuilds both tooltips, and setState passes the new
 * state to every observer.
 */
package app.diary.ui

import app.diary.model.ParsedData
import app.diary.tags.Tag

class ErrorReporter(private val errorCollectorRegistry: ErrorCollectorRegistry) {
    var state: ErrorPanelState = ErrorPanelState()
        private set
    /**
     * Handle for detaching from the currently bound collector; null until the first bind.
     */
    private var sub: ObserverRemover? = null
    val observers = mutableSetOf<(ErrorPanelState) -> Unit>()
    private val errors = mutableListOf<Throwable>()
    private val warnings = mutableListOf<Throwable>()

    private inner class ReportUpdater : (List<Throwable>, List<Throwable>) -> Unit {
        // Counts cover every entry, but tooltips list only the last 25: with 30 errors the count
        // is 30 and the tooltip shows errors 6 to 30.
        override fun invoke(errs: List<Throwable>, warns: List<Throwable>) {
            // The incoming lists are copied, so later rebuilds of the collector's merged list do
            // not change what this reporter holds.
            this@ErrorReporter.errors.apply {
                clear()
                this@ErrorReporter.errors.addAll(errs.toList())
            }
            this@ErrorReporter.warnings.apply {
                clear()
                this@ErrorReporter.warnings.addAll(warns.toList())
            }

            // Update UI state with new errors/warnings
            setState(state.copy(
                hiddenErrorCount = errors.size,
                hiddenWarningCount = warnings.size,
                errorTooltip = "Last 25 errors:\n" +
                        errors.takeLast(25).joinToString("\n", transform = ErrorLineFormatter),
                warningTooltip = "Last 25 warnings:\n" +
                        warnings.takeLast(25).joinToString("\n", transform = WarningLineFormatter)
            ))
        }
    }

    private val updater = ReportUpdater()

    /**
     * Watches the collector of tag instead of the one watched before, and shows its errors at once.
     */
    fun bind(data: ParsedData?, tag: Tag) {
        // Closing first removes the updater from the old collector, so only one collector feeds
        // this reporter.
        sub?.close()
        val collector = errorCollectorRegistry.getCollector(data, tag)
        collector.observers.add(updater)
        sub = ObserverRemover(collector, updater)
        // getCollector already notified before the updater was attached, so this second call is
        // the one that delivers the current lists to it.
        collector.notifyObservers()
    }

    /**
     * The state is stored before observers run, so an observer that reads state sees the same
     * value it was given.
     */
    fun setState(state: ErrorPanelState) {
        this.state = state
        observers.forEach { it.invoke(state) }
    }
}
