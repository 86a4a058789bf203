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
            content = ItemContent(0, spacing) as @Composable LazyItemScope.() -> Unit
        )
        scope.items(
            25,
            itemContent = itemContent(JobCategoryComposableSingletons.emptyStateItemLambda)
        )
    }
}

// An unchecked cast: a checked one to a composable function type throws ClassCastException, as a
// compiled composable lambda is a Function2 first.
@Suppress("UNCHECKED_CAST")
fun <T> itemContent(lambda: Any): T = lambda as T
