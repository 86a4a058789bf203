/*
 * Acts as a lazy list builder that emits itemCount pagination steps. It hands each index, the
 * shared current page and the selection callback to PaginationItem.
 */
package app.ui.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import app.candidate.ui.LaunchOnIndexAction

class PaginationRowContent(
    private val itemCount: Int,
    private val currentPage: Int,
    private val onPageSelected: LaunchOnIndexAction,
    private val itemSpacing: Float
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(itemCount) { index ->
            PaginationItem(index, itemCount, currentPage, onPageSelected, itemSpacing)
        }
    }
}
