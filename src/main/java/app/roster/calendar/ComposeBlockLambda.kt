package app.roster.calendar

import androidx.compose.runtime.Composer
import app.chat.ui.RetryOrSettingsAction
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.navigation3.NavAction
import app.roster.RosterViewModel
import app.staff.sections.ShiftActions
import app.ui.callbacks.ClickActionHandler
import forms.FormNavigator

/**
 * The data content of a request's state (app.ui.state.ErrorContent, HandleUiState): kind 8, the
 * manager's shift drop, shows the progress dialog while it loads; once its answer comes, the dialog
 * closes, the drop's state is reset and the roster loads again. Kind 4, the claim review's submit,
 * the same: once the claim is sent, its state is reset, [launcher] runs and [eventHandler] goes back
 * to the claims list ([actions] is the review's message action).
 */
class ComposeBlockLambda private constructor(
    private val navigator: FormNavigator,
    private val onDone: () -> Unit,
    private val owner: Any,
    private val actions: ClickActionHandler?,
    private val eventHandler: NavAction?,
    private val kind: Int,
) : Function4<Boolean, Any?, Composer, Int, Unit> {

    constructor(navigator: FormNavigator, onDone: RetryOrSettingsAction, owner: RosterViewModel, kind: Int) :
        this(navigator, onDone, owner, null, null, kind)

    constructor(navigator: FormNavigator, actions: ClickActionHandler, viewModel: JaldeLioViewModel, eventHandler: NavAction, launcher: ShiftActions, kind: Int) :
        this(navigator, launcher, viewModel, actions, eventHandler, kind)

    override fun invoke(isLoading: Boolean, data: Any?, composer: Composer, changed: Int) {
        when (kind) {
            8 -> {
                if (isLoading) {
                    navigator.show()
                } else if (data != null) {
                    navigator.dismiss()
                    (owner as RosterViewModel).resetShiftDropState()
                    onDone()
                }
            }
            4 -> {
                if (isLoading) {
                    navigator.show()
                } else if (data != null) {
                    navigator.dismiss()
                    (owner as JaldeLioViewModel).resetSubmitState()
                    onDone()
                    eventHandler?.invoke()
                }
            }
        }
    }
}
