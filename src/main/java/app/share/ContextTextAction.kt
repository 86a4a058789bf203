package app.share

import android.content.Context
import app.ui.dialog.UiHelpers
import kotlin.Unit

/**
 * String callback that passes the received text, together with [context], to [UiHelpers.showToast].
 */
class ContextTextAction(
    val context: Context,
    val kind: Int,
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        // The received text is passed through unchanged, along with the stored context.
        UiHelpers.showToast(12, context, message)
    }
}
