/*
 * Builds the lazy list body for one of two lists. Kind 0 shows loading rows, associate rows or an
 * empty state, and kind 1 emits one shift row per item. The two public constructors differ only in
 * parameter order, and that order picks the kind.
 */
package app.roster.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.compose.ComposeHelpers
import app.lambdas.ItemTypeLambda
import app.lambdas.ShiftRowLambda
import app.lambdas.ShiftTypeLambda

class RosterListContent private constructor(
    val listKind: Int,
    val items: List<Any>,
    val isLoading: Boolean,
    val state: MutableState<Any?>
) : LazyListScope.() -> Unit {
    /**
     * Putting items first selects kind 1, the shift list.
     */
    constructor(items: List<Any>, isLoading: Boolean, state: MutableState<Any?>) : this(1, items, isLoading, state)

    /**
     * Putting isLoading first selects kind 0, the associate list.
     */
    constructor(isLoading: Boolean, items: List<Any>, state: MutableState<Any?>) : this(0, items, isLoading, state)

    override fun invoke(lazyListScope: LazyListScope) {
        if (listKind == 0) {
            // Placeholder rows while loading, the associates once loaded, an empty state otherwise.
            if (isLoading) ComposeHelpers.itemsOf(lazyListScope, 25, RosterComposables.loadingContent)
            // The three guards exclude each other, so exactly one of the loading, filled or empty
            // content is added.
            if (!isLoading && !items.isEmpty()) {
                lazyListScope.items(
                    count = items.size,
                    key = null,
                    contentType = ItemTypeLambda(7, items),
                    itemContent = RosterRowItem(items, state, 0)
                )
            }
            if (!isLoading && items.isEmpty()) ComposeHelpers.singleItem(lazyListScope, RosterComposables.emptyContent)
        } else {
            // The shift list does not branch on isLoading; it hands the flag to the row lambda,
            // and an empty list adds no rows.
            lazyListScope.items(
                count = items.size,
                key = null,
                contentType = ShiftTypeLambda(4, items),
                itemContent = ShiftRowLambda(items, isLoading, state, 1)
            )
        }
    }
}
