/*
 * Fills a lazy list with one ClaimListItem per entry in items, giving each row its index plus the
 * shared user, edit flag and both callbacks. Mode 0 uses row variant 0 with content-type tag 2;
 * any other mode uses variant 1 with tag 6.
 */
package app.claims

import app.ui.list.ListItemsLambda
import app.attachment.SessionStore
import androidx.compose.foundation.lazy.LazyListScope

class ListItemsBuilder(
    private val items: ArrayList<Any>,
    private val user: SessionStore,
    private val isEditable: Boolean,
    private val onItemClick: (Any) -> Unit,
    private val onDelete: (Any) -> Unit,
    private val mode: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (mode) {
            // No keys are supplied, so rows are identified by position alone, and an empty list
            // adds no rows.
            0 -> scope.items(
                count = items.size,
                key = null,
                contentType = ListItemsLambda(2, items as ArrayList<Any?>),
                itemContent = { index ->
                    ClaimListItem(items, user, isEditable, onItemClick, onDelete, 0, index)
                }
            )

            else -> scope.items(
                count = items.size,
                key = null,
                contentType = ListItemsLambda(6, items as ArrayList<Any?>),
                itemContent = { index ->
                    ClaimListItem(items, user, isEditable, onItemClick, onDelete, 1, index)
                }
            )
        }
    }
}
