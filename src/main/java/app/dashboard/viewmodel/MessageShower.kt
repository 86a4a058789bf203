/*
 * The String argument is ignored. Tag 0 passes the index to unreadCountUpdater and calls
 * state.onDone before showing the message. Any other tag passes it to pendingCountUpdater and
 * skips onDone.
 */
package app.dashboard.viewmodel

import com.lordazo.R

import android.content.Context
import app.ui.callbacks.ClickActionHandler

/** Callbacks that pass a picked index to the view model and then show a confirmation message. */
class MessageShower(
    private val state: ClaimState,
    private val onMessage: ClickActionHandler,
    private val context: Context,
    private val tag: Int,
) : (Int, String) -> Unit {

    override fun invoke(value: Int, unused: String) {
        when (tag) {
            0 -> {
                state.viewModel.unreadCountUpdater(value)
                state.onDone()
                onMessage.invoke(context.getString(R.string.exported_successfully))
            }

            else -> {
                // No onDone call here, unlike tag 0.
                state.viewModel.pendingCountUpdater(value)
                onMessage.invoke(context.getString(R.string.exported_successfully))
            }
        }
    }
}
