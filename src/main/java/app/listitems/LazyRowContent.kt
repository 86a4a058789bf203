/*
 * Fills a lazy list with one approval card per item, and kind picks the card type: 0 gives claim
 * cards, 1 gives leave cards, and any other value gives timesheet cards. Each branch builds one
 * ListItemContent over the list and registers it with items(), so the list gets exactly items.size
 * entries, and none for an empty list. The four actions pass through unchanged to every card.
 */
package app.listitems

import app.ui.callbacks.LambdaAction
import manager.dashboard.ItemLoadHandler
import manager.dashboard.ItemMessageHandler
import androidx.compose.foundation.lazy.LazyListScope
import app.compose.lambda.ListItemInvoker
import androidx.compose.runtime.currentComposer
import app.attachment.SessionStore

/**
 * primaryAction, tertiaryAction and quaternaryAction must be a LambdaAction, an ItemMessageHandler
 * and an ItemLoadHandler; any other function throws ClassCastException as soon as invoke runs.
 */
class LazyRowContent(
    val items: List<Any>,
    val width: Float,
    val state: SessionStore,
    val primaryAction: (Any?) -> Any?,
    val secondaryAction: (Any?) -> Any?,
    val tertiaryAction: (Any?) -> Any?,
    val quaternaryAction: (Any?) -> Any?,
    val kind: Int
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        when (kind) {
            0 -> {
                val fAction = primaryAction as LambdaAction
                val gAction = tertiaryAction as ItemMessageHandler
                val hAction = quaternaryAction as ItemLoadHandler
                val size = items.size
                val itemType = ListItemInvoker(2, items)
                // The same list goes in as both items and allItems, so the position checks that
                // size the cards count the list the cards read from.
                val content = ListItemContent(items, items, width, state, fAction, secondaryAction, gAction as (Any?) -> Any?, hAction, 0)
                // A null key makes the list identify entries by index; each entry calls the
                // content with flags 0.
                p1.items(
                    count = size,
                    key = null,
                    contentType = itemType,
                    itemContent = { index -> content.invoke(this, index, currentComposer, 0) }
                )
            }

            1 -> {
                val fAction = primaryAction as LambdaAction
                val gAction = tertiaryAction as ItemMessageHandler
                val hAction = quaternaryAction as ItemLoadHandler
                val size = items.size
                val itemType = ListItemInvoker(4, items)
                // Kind 1 here selects the Leave branch, so every element of items must be a Leave.
                val content = ListItemContent(items, items, width, state, fAction, secondaryAction, gAction as (Any?) -> Any?, hAction, 1)
                p1.items(
                    count = size,
                    key = null,
                    contentType = itemType,
                    itemContent = { index -> content.invoke(this, index, currentComposer, 0) }
                )
            }

            else -> {
                val fAction = primaryAction as LambdaAction
                val gAction = tertiaryAction as ItemMessageHandler
                val hAction = quaternaryAction as ItemLoadHandler
                val size = items.size
                val itemType = ListItemInvoker(9, items)
                // Kind 2 selects the timesheet branch, which casts each element to
                // TimesheetByAssociate.
                val content = ListItemContent(items, items, width, state, fAction, secondaryAction, gAction as (Any?) -> Any?, hAction, 2)
                p1.items(
                    count = size,
                    key = null,
                    contentType = itemType,
                    itemContent = { index -> content.invoke(this, index, currentComposer, 0) }
                )
            }
        }
    }
}
