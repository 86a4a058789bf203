package app.pager.coroutines

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

// Suspend block that passes the stored pager state and page to PagerState.scrollToPage.
class PageLoadCoroutine(val pagerState: PagerState, val page: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused; only the captured pagerState and page reach PagerState.scrollToPage.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(page)
    }
}
