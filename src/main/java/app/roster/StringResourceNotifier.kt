/*
 * Passes a returned string to owner.onRefresh, then sends a localized toast through onMessage: the
 * failure text for kind 0, the publish-success text otherwise. A non-String argument throws at the
 * cast.
 */
package app.roster

import com.lordazo.R

import android.content.Context
import app.navigation2.RouteCallback

class StringResourceNotifier(
    private val owner: RosterViewModel,
    private val onMessage: RouteCallback,
    private val context: Context,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        val message = any as String
        when (kind) {
            0 -> {
                owner.onRefresh(message)
                val toastMessage = context.getString(R.string.toast_on_failure)
                onMessage(toastMessage)
            }
            else -> {
                owner.onRefresh(message)
                val toastMessage = context.getString(R.string.roster_toast_publish_success)
                onMessage(toastMessage)
            }
        }
    }
}
