/*
 * Suspends while the pager jumps to page 0 without animating.
 */
package app.training.pager

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.scrollToFirstPage() =
    scrollToPage(0)
