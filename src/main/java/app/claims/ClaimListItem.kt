package app.claims

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.attachment.SessionStore

/**
 * One row of [ListItemsBuilder]'s list, at [index]: [ClaimOrLeaveItem] of [kind] (0 a claim, any
 * other a leave) over the list's items and callbacks.
 */
@Composable
internal fun LazyItemScope.ClaimListItem(
    items: ArrayList<Any>,
    user: SessionStore,
    isEditable: Boolean,
    onItemClick: (Any) -> Unit,
    onDelete: (Any) -> Unit,
    kind: Int,
    index: Int,
) = ClaimOrLeaveItem(kind, items, user, isEditable, { onItemClick(it!!) }, { onDelete(it!!) })(this, index)
