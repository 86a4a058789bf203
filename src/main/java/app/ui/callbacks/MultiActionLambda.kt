package app.ui.callbacks

import android.content.Context
import app.dashboard.viewmodel.ClaimState
import app.dashboard.viewmodel.SettingsToggle
import com.lordazo.R

/**
 * The settings' switch callback (SettingsContent's kind 0, which hands kind 9): a flip of the
 * fingerprint log-in is kept in the session and the view model's state (SettingsToggle's variant 1),
 * then the settings_saved text goes to callback. The switch's new value isn't read: the toggle
 * flips the stored one.
 */
class MultiActionLambda(
    private val owner: ClaimState,
    private val callback: ClickActionHandler,
    private val context: Context,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        SettingsToggle(owner.viewModel, 1).invoke()
        callback.invoke(context.getString(R.string.settings_saved))
    }
}
