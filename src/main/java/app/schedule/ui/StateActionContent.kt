package app.schedule.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.staff.ui.StaffTimesheetEditViewModel
import com.lordazo.features.core.domain.model.UIState

/**
 * The error slot of the timesheet form's fifth and sixth request blocks (ScreenComposable): the
 * error's message goes to messageState, onShow shows it, and the block's state is cleared: kind 0
 * the cost centres that the form picks from, any other kind the break durations.
 */
class StateActionContent(
    private val onShow: () -> Unit,
    private val viewModel: StaffTimesheetEditViewModel,
    private val messageState: MutableState<String>,
    private val kind: Int,
) : Function3<String, Composer?, Int, Unit> {
    override fun invoke(message: String, composer: Composer?, changed: Int) {
        // Skipped while the same message is drawn again.
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as Composer).changed(message)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }
        messageState.value = message
        onShow()
        when (kind) {
            0 -> viewModel._costCentersUiState.value = UIState()
            else -> viewModel._submitUiState.value = UIState<Any?>()
        }
    }
}
