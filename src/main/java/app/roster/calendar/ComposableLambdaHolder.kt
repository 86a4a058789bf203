package app.roster.calendar

import androidx.compose.runtime.Composer
import app.staff.sections.ShiftState
import forms.FormNavigator

/**
 * The refused-session content of the claim review's submit (its kind 11): the loading dialog
 * closes and [handler] leaves the screen.
 */
class ComposableLambdaHolder(
    private val dialogState: FormNavigator,
    private val handler: ShiftState,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        dialogState.dismiss()
        handler()
    }
}
