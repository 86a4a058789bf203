package app.handlers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.appraisal.load.AppraisalViewModel
import com.lordazo.features.core.domain.model.UIState

/**
 * A request's error slot (String, Composer, Int) that has no loading dialog to take down: the
 * error's message goes to [messageState], [onToggle] opens the message dialog, and the request's
 * state is cleared so that the error is told once. Kind 16: the appraisal's colleagues (its
 * view model's assignmentsPopupState).
 */
class RefreshStateAction(
    private val onToggle: () -> Unit,
    private val viewModel: AppraisalViewModel,
    private val messageState: MutableState<String>,
    private val kind: Int,
) : Function3<String, Composer, Int, Unit> {
    override fun invoke(message: String, composer: Composer, changed: Int) {
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(message)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        messageState.value = message
        onToggle()
        viewModel.assignmentsPopupState.value = UIState()
    }
}
