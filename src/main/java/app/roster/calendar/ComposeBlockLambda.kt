package app.roster.calendar

import androidx.compose.runtime.Composer
import app.chat.ui.RetryOrSettingsAction
import app.roster.RosterViewModel
import forms.FormNavigator

/**
 * The data content of a roster request's state (app.ui.state.ErrorContent): kind 8, the manager's
 * shift drop, shows the progress dialog while it loads; once its answer comes, the dialog closes,
 * the drop's state is reset and the roster loads again.
 */
class ComposeBlockLambda(
    private val navigator: FormNavigator,
    private val onDone: RetryOrSettingsAction,
    private val owner: RosterViewModel,
    private val kind: Int,
) : Function4<Boolean, Any?, Composer, Int, Unit> {
    override fun invoke(isLoading: Boolean, data: Any?, composer: Composer, changed: Int) {
        when (kind) {
            8 -> {
                if (isLoading) {
                    navigator.show()
                } else if (data != null) {
                    navigator.dismiss()
                    owner.resetShiftDropState()
                    onDone()
                }
            }
        }
    }
}
