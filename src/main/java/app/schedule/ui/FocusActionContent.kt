package app.schedule.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import forms.FormNavigator

/**
 * The error slot of the timesheet form's seventh and eighth request blocks (ScreenComposable),
 * the time off in lieu's balance and overtime (kind 0 and 1 alike): the loading dialog closes, the
 * error's message goes to messageState and onShow shows it. Their states keep the error, which
 * hides the form's time off in lieu section.
 */
class FocusActionContent(
    private val loader: FormNavigator,
    private val onShow: () -> Unit,
    private val messageState: MutableState<String>,
    @Suppress("unused") private val kind: Int,
) : Function3<String, Composer?, Int, Unit> {
    override fun invoke(message: String, composer: Composer?, changed: Int) {
        // Skipped while the same message is drawn again, so it is shown once.
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as Composer).changed(message)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }
        loader.dismiss()
        messageState.value = message
        onShow()
    }
}
