/*
 * Fills a lazy list with loading placeholders chosen by kind. invoke is handed the list's scope
 * and adds one header item, built by ItemContent with the given spacing, then 25 rows drawn by a
 * lambda picked per kind. The number passed to ItemContent is not always the list kind, so the
 * header's bar layout follows ItemContent's own numbering.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.attendance.ui.ItemPreview
import app.claims.ContentLambdaHolder
import app.jobcategory.ui.ItemSampleAlt
import app.leave.PreviewLambdas
import app.ui.lambdas5.ComposableHolder
import app.ui.sorting.ContentComposables

/**
 * Each kind adds a header item, then a fixed number of rows. Any kind outside 1 to 6, negatives
 * included, takes the last branch. Kind 0 (the job category list's) stands in CategoryLoadingRows,
 * kind 4 (the staff events') in StaffEventLoadingRows.
 */
class LazyColumnContent(private val kind: Int, private val spacing: Float) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // List kinds 1 to 3 pass the same number to ItemContent and get one bar padded on all
        // sides. Kind 5 passes 4, so it gets two bars side by side. Kind 6 passes 5, so it gets
        // one bar with no top padding.
        when (kind) {
            1 -> {
                // The cast holds because ItemContent implements the compiled form of a composable
                // LazyItemScope lambda, as noted in that class.
                scope.item(
                    content = ItemContent(1, spacing) as @Composable LazyItemScope.() -> Unit
                )
                // Each of the 25 rows calls the lambda with its index, from 0 to 24. The row count
                // does not depend on spacing.
                scope.items(
                    25,
                    itemContent = ContentLambdaHolder.`lambda-6`
                )
            }
            2 -> {
                scope.item(
                    content = ItemContent(2, spacing) as @Composable LazyItemScope.() -> Unit
                )
                scope.items(
                    25,
                    itemContent = ItemSampleAlt.`lambda-6`
                )
            }
            3 -> {
                scope.item(
                    content = ItemContent(3, spacing) as @Composable LazyItemScope.() -> Unit
                )
                scope.items(
                    25,
                    itemContent = PreviewLambdas.`lambda-6`
                )
            }
            5 -> {
                scope.item(
                    content = ItemContent(4, spacing) as @Composable LazyItemScope.() -> Unit
                )
                scope.items(
                    25,
                    itemContent = ItemPreview.`lambda-6`
                )
            }
            6 -> {
                scope.item(
                    content = ItemContent(5, spacing) as @Composable LazyItemScope.() -> Unit
                )
                scope.items(
                    25,
                    itemContent = ContentComposables.`lambda-6`
                )
            }
            else -> {
                // Kinds 0 and 4 reach this branch too, as does any value other than 1, 2, 3, 5 and
                // 6. ItemContent kind 6 draws two equal bars in a row.
                scope.item(
                    content = ItemContent(6, spacing) as @Composable LazyItemScope.() -> Unit
                )
                scope.items(
                    25,
                    itemContent = ComposableHolder.`lambda-6`
                )
            }
        }
    }
}
