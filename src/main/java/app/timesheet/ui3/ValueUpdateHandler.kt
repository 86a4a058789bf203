/*
 * Routes a value by kind: 0 stores it as a Timesheet and runs onAction; any other kind passes it
 * as a String to ErrorDialogs.validate.
 */
package app.timesheet.ui3

import androidx.compose.runtime.MutableState
import app.dialog.ErrorDialogs
import com.lordazo.features.core.domain.model.Timesheet

class ValueUpdateHandler(
    private val onAction: () -> Unit,
    private val state: MutableState<Any>,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // A non-Timesheet value throws ClassCastException.
                val timesheet = value as Timesheet
                state.value = timesheet
                onAction()
            }
            else -> {
                val text = value as String
                ErrorDialogs.validate(text, "it", state, text, onAction)
            }
        }
    }
}
