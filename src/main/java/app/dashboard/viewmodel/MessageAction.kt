/*
 * Handles a click by changing a setting on ClaimState, chosen by kind, and then passing the
 * localized settings-saved text to the ClickActionHandler.
 */
package app.dashboard.viewmodel

import com.lordazo.R

import android.content.Context
import app.ui.callbacks.ClickActionHandler

class MessageAction(
    private val owner: ClaimState,
    private val callback: ClickActionHandler,
    private val context: Context,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 calls applySetting, while 1 and every other value call toggleSetting, and each
        // branch then sends the same saved message.
        when (kind) {
            0 -> {
                owner.applySetting()
                val msg = context.getString(R.string.settings_saved)
                callback.invoke(msg)
            }
            1 -> {
                owner.toggleSetting()
                val msg = context.getString(R.string.settings_saved)
                callback.invoke(msg)
            }
            else -> {
                owner.toggleSetting()
                val msg = context.getString(R.string.settings_saved)
                callback.invoke(msg)
            }
        }
    }
}
