/*
 * Handles a string picked in a form: dismisses the navigator, stores the value, runs the confirm
 * callback, then resets shift-drop state for kind 0 or staff state for any other kind.
 */
package app.roster

import androidx.compose.runtime.MutableState
import forms.FormNavigator

class ShiftActionHandler(
    private val state: FormNavigator,
    private val onConfirm: () -> Unit,
    private val controller: RosterViewModel,
    private val valueHolder: MutableState<String>,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(selected: String) {
        state.dismiss()
        valueHolder.value = selected
        onConfirm()
        when (kind) {
            0 -> controller.resetShiftDropState()
            else -> controller.resetStaffState()
        }
    }
}
