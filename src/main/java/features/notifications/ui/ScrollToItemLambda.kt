/*
 * Suspend lambda that calls animateScrollToItem, so the move is animated, the same as
 * AnimateToItemLambda.
 */
package features.notifications.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToItemLambda(private val listState: LazyListState, private val index: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(index)
    }
}
