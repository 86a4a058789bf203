/*
 * Suspending block wrapping a PagerState; each invoke animates it to page 1, whatever page it is
 * on.
 */
package app.features.common

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class LoadTab1RetryCoroutine(private val repository: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same call as LoadTab1Coroutine, to page 1.
        repository.animateScrollToPage(1)
    }
}
