package app.ui.callbacks

import androidx.compose.runtime.MutableState

/**
 * A callback of the profile screen's pages that puts its argument in [state] and then runs
 * [action], which reads it there: kind 1 the signature page's message, 2 the form's date field
 * (its date picker), 3 the form's message (the snackbar).
 */
class StateUpdateCallback(
    val action: Function0<*>,
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        state.value = value
        action.invoke()
    }
}
