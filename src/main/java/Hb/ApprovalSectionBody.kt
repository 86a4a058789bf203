package Hb

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.attachment.SessionStore
import app.listitems.LazyRowContent
import app.ui.callbacks.LambdaAction
import manager.dashboard.ItemLoadHandler
import manager.dashboard.ItemMessageHandler

/**
 * The body of a manager's approval section ([app.ui.support.AppHelpers.showFilterPanel], kind 0:
 * claims), cross-faded on the loading flag: a spinner while the items load, then the items as a
 * row of cards, each with its approve, open, reject and select actions.
 */
class ApprovalSectionBody(
    val items: List<*>,
    val width: Float,
    val sharedPrefs: SessionStore,
    val onApprove: LambdaAction,
    val onOpen: Function1<*, *>,
    val onReject: ItemMessageHandler,
    val onSelect: ItemLoadHandler,
    val kind: Int,
) : Function3<Boolean, Composer, Int, Unit> {

    override fun invoke(loading: Boolean, composer: Composer, changed: Int) {
        if (loading) {
            helpers.AppHelpers.LoadingSpinner(null, composer, 0)
            return
        }
        val row: @Composable () -> Unit = {
            LazyRow(
                content = LazyRowContent(
                    items as List<Any>, width, sharedPrefs, onApprove, onOpen as (Any?) -> Any?,
                    onReject as (Any?) -> Any?, onSelect as (Any?) -> Any?, kind,
                ),
            )
        }
        (row as (Composer, Int) -> Unit)(composer, 1)
    }
}
