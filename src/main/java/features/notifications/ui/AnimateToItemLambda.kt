/*
 * Suspend lambda that animates a LazyListState scroll to a fixed item index.
 */
package features.notifications.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class AnimateToItemLambda(private val listState: LazyListState, private val index: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(index)
    }
}
