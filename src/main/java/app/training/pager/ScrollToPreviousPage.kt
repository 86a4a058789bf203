/*
 * Moves back one page, unless the pager is already on page 0.
 */
package app.training.pager

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.scrollToPreviousPage() {
    if (currentPage > 0) scrollToPage(currentPage - 1)
}
