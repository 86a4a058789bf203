package app.pager.coroutines

import kotlinx.coroutines.CoroutineScope
import app.compose.helpers.F_2

// Suspend block that passes the stored pager state and page to F_2.s.
class PageLoadCoroutine(val pagerState: F_2, val page: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused; only the captured pagerState and page reach F_2.s.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        F_2.s(pagerState, page)
    }
}
