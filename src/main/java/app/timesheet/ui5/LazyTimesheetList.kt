package app.timesheet.ui5

import app.attachment.SessionStore
import app.timesheet.ui5.TimesheetListItemContent
import app.screen2.ChatSelectionFactory
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * LazyColumn content: one item per entry of [items].
 */
class LazyTimesheetList(
    val items:        List<Any?>,
    val itemsFactory: SessionStore,
    val onItemClick:  (Any?) -> Unit,
    val loading:      Boolean,
    val onLoadMore:   () -> Unit,
    val canLoadMore:  Boolean,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        // With a null key, items are identified by position, so inserting or removing entries
        // shifts remembered item state. An empty list emits no items. Loading and canLoadMore
        // reach every item's content.
        lazyColumn.items(
            count       = items.size,
            key         = null,
            contentType = ChatSelectionFactory(1, items),
            itemContent = asItemContent(composableLambdaInstance(
                -1091073711,
                true,
                TimesheetListItemContent(
                    items,
                    itemsFactory,
                    onItemClick,
                    items,
                    loading,
                    onLoadMore,
                    canLoadMore
                )
            ))
        )
    }
}

/**
 * The compiled item lambda as the composable type that items() takes: it is that type's JVM form
 * (a Function4 with the composer), which a Kotlin cast to the function type would refuse.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> asItemContent(lambda: androidx.compose.runtime.internal.ComposableLambda): T = lambda as T
