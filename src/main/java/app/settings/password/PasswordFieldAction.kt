/*
 * Handles a received string as a callback: it dismisses the form navigator, stores the string,
 * raises a boolean flag, and then runs the success and dismiss callbacks in that order.
 */
package app.settings.password

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import forms.FormNavigator

class PasswordFieldAction (
    private val stateHolder: FormNavigator,
    private val onSuccess: () -> Unit,
    private val onDismiss: () -> Unit,

    private val textState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val kind: Int
) : Function3<String, Composer, Int, Unit> {

    override fun invoke(input: String, composer: Composer, flags: Int) {
        when (kind) {
            0, 1 -> {
                stateHolder.dismiss()
                // store the received text and raise the flag
                textState.value = input
                // Text and flag are written before the callbacks run, so onSuccess and onDismiss
                // already see the new values.
                flagState.value = true
                onSuccess()
                onDismiss()
            }

            else -> {
                stateHolder.dismiss()
                textState.value = input
                flagState.value = true
                onSuccess()
                onDismiss()

            }
        }
    }
}
