/*
 * Suspending action that animates pagerState to the fixed page index it was built with.
 */
package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope

/** Moves the pager to [page]. */
class AnimateToIndexAction(
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val page: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
