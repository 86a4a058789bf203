package app.gallery

import app.compose.helpers.F_2

class PagerLoadCoroutine(
    private val pagerState: F_2,
    private val page: Int
) {
    /**
     * Suspends the caller until F_2.s returns for the stored page.
     */
    suspend operator fun invoke() {
        F_2.s(pagerState, page)
    }
}
