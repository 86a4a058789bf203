package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * LazyColumnContent's kind 0, the job category list while it loads: a header bar, then 25
 * placeholder rows. LazyColumnContent's other kinds name rows of other screens.
 */
class CategoryLoadingRows(private val spacing: Float) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(
            content = ItemContent(0, spacing)
        )
        scope.items(
            25,
            itemContent = JobCategoryComposableSingletons.emptyStateItemLambda
                as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
