/*
 * A suspending action that jumps stateHolder straight to page limit with scrollToPage, without
 * animation.
 */
package app.forms2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class SuspendCollector(private val stateHolder: PagerState, private val limit: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.scrollToPage(limit)
    }
}
