package app.common.dialog

import androidx.compose.runtime.Composer
import forms.FormNavigator

/** A request's content for a refused session: the loading dialog closes and the screen goes back. */
class StateHolderBackContent(
    private val stateHolder: FormNavigator,
    private val onBack: () -> Unit,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        stateHolder.dismiss()
        onBack()
    }
}
