package app.gallery

import androidx.compose.foundation.pager.PagerState

class PagerLoadCoroutine(
    private val pagerState: PagerState,
    private val page: Int
) {
    /**
     * Suspends the caller until the pager has scrolled to the stored page.
     */
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page)
    }
}
