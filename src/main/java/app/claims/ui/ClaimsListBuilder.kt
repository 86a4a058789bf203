package app.claims.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.attendance.ui.ItemGetter
import app.compose.lambda.ListItemInvoker
import app.ui.recompose.ComposableLambda

/**
 * Supplies a LazyColumn with one row per entry of items. The kind passed on to ClaimRowContent
 * must match the element type, because each row casts items[index] directly.
 */
class ClaimsListBuilder(
    val items: List<Any>,
    val expanded: Boolean,
    val onItemClick: (Any?) -> Unit,
    val onDetailClick: (Any?) -> Unit,
    val onActionClick: (Any?) -> Unit,
    val kind: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Kind 0 lists claims, any other kind lists leaves.
        if (kind == 0) {
            // With key null, rows are identified only by position, so inserting or removing an
            // item shifts the state of every row after it.
            scope.items(
                count = items.size,
                key = null,
                contentType = ListItemInvoker(10, items),
                itemContent = asItemContent(ComposableLambda(
                    -1091073711,
                    ClaimRowContent(items, expanded, onItemClick, onDetailClick, onActionClick, 0),
                    true,
                )),
            )
        } else {
            scope.items(
                count = items.size,
                key = null,
                contentType = ItemGetter(12, items),
                itemContent = asItemContent(ComposableLambda(
                    -1091073711,
                    ClaimRowContent(items, expanded, onItemClick, onDetailClick, onActionClick, 1),
                    true,
                )),
            )
        }
    }
}

/**
 * The composable lambda as the item content that it is, by a plain cast: Kotlin's checked cast to a
 * function type takes a ComposableLambda (a Function2 to Function21) for a function of two arguments.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> asItemContent(lambda: Any): T = lambda as T
