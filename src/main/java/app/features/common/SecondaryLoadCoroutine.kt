/*
 * Suspending block wrapping a PagerState; each invoke animates it to page 0, the first page,
 * whatever page it is on.
 */
package app.features.common

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class SecondaryLoadCoroutine(private val repository: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same call as InitialLoadCoroutine, to page 0.
        repository.animateScrollToPage(0)
    }
}
