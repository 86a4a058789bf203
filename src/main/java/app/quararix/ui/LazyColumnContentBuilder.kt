package app.quararix.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import lists.NavigationHelper

class LazyColumnContentBuilder(val itemWidth: kotlin.Float, val itemHeight: kotlin.Float, val horizontalSpacing: kotlin.Float, val verticalSpacing: kotlin.Float, val cornerRadius: kotlin.Float) : Function1<LazyListScope, Unit> {
    /**
     * Adds one week header item, passing the sizes and spacing through unchanged to
     * WeekHeaderItem.
     */
    override fun invoke(p1: LazyListScope) {
        val weekListContent = WeekHeaderItem(itemWidth, itemHeight, horizontalSpacing, verticalSpacing, cornerRadius)
        NavigationHelper.addItem(
            p1,
            25,
            composableLambdaInstance(1468351939, true, weekListContent)
        )
    }
}
