package app.ui.actions

import androidx.compose.runtime.MutableState

/**
 * A back press's action over a panel that a flag shows: while [flag] holds true it hands the press
 * to [onDismiss], which closes the panel; otherwise it does nothing. [kind] is the screen's
 * number for it (6: the manager dashboard's filter).
 */
class DismissLambda(
    private val onDismiss: () -> Unit,
    private val flag: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (flag.value) onDismiss()
    }
}
