package placeholders

import androidx.compose.runtime.Composer
import forms.FormNavigator

/**
 * The first slot of the approval screen's request states (PelviVanScreen2, through
 * ComposeHelpers.ErrorContent, which hands it whether the request failed): a failed request takes
 * the loading dialog ([loader]) down. Written from its caller; [onSessionEnd] and [kind] are the
 * ones it is handed.
 */
class LoadingPlaceholder(
    private val loader: FormNavigator,
    private val onSessionEnd: () -> Unit,
    private val kind: Int,
) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(failed: Boolean, composer: Composer, changed: Int) {
        if (failed) loader.dismiss()
    }
}
