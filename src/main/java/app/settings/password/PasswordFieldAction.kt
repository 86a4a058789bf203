package app.settings.password

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import v0.r_2

class PasswordFieldAction (
    private val stateHolder: r_2,
    private val onSuccess: () -> Unit,
    private val onDismiss: () -> Unit,

    private val textState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val kind: Int
) : Function3<String, Composer, Int, Unit> {

    override fun invoke(input: String, composer: Composer, flags: Int) {
        when (kind) {
            0, 1 -> {
                stateHolder.u()
                // store the received text and raise the flag
                textState.value = input
                flagState.value = true
                onSuccess()
                onDismiss()
            }

            else -> {
                stateHolder.u()
                textState.value = input
                flagState.value = true
                onSuccess()
                onDismiss()

            }
        }
    }
}
