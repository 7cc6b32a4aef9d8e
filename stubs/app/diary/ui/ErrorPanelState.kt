// Stand-in for DivKit's error-panel view state (obfuscated SDK internals, not served): shown or not, the hidden
// error and warning counts and their tooltips.
package app.diary.ui

data class ErrorPanelState(
    val visible: Boolean = false,
    val hiddenErrorCount: Int = 0,
    val hiddenWarningCount: Int = 0,
    val errorTooltip: String = "",
    val warningTooltip: String = ""
)
