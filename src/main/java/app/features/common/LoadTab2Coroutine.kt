package app.features.common

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class LoadTab2Coroutine(private val repository: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls the pager to page 2, suspending until the animation ends.
        repository.animateScrollToPage(2)
    }
}
