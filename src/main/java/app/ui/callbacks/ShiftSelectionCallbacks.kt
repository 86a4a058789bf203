package app.ui.callbacks

/**
 * What an open shift's pick hands on (LambdaAction kind 15): the roster view model that keeps the
 * picked shift, and the swap callback that then takes the shift's availability.
 */
class ShiftSelectionCallbacks(val rosterViewModel: Any?, val swapCallback: Any?)
