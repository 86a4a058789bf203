package app.gallery

import app.compose.helpers.F_2
import androidx.compose.foundation.pager.PagerState

class PagerLoadCoroutine(
    private val pagerState: PagerState,
    private val page: Int
) {
    /**
     * Suspends the caller until PagerState.s returns for the stored page.
     */
    suspend operator fun invoke() {
        F_2.s(pagerState, page)
    }
}
