/*
 * Fills a lazy list with 25 rows by building one WeekHeaderItem from the constructor's float
 * sizes, each converted to dp, and invoking it with every row index.
 */
package app.quararix.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp

class LazyColumnContentBuilder(val itemWidth: kotlin.Float, val itemHeight: kotlin.Float, val horizontalSpacing: kotlin.Float, val verticalSpacing: kotlin.Float, val cornerRadius: kotlin.Float) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val weekListContent = WeekHeaderItem(itemWidth.dp, itemHeight.dp, horizontalSpacing.dp, verticalSpacing.dp, cornerRadius.dp)
        // The same item instance serves all 25 rows; only the index differs.
        p1.items(
            25
        ) { index -> with(weekListContent) { invoke(index) } }
    }
}
