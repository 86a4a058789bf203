/*
 * Seeks a seekable navigation transition to the fraction held in isLocked, with the second-to-last
 * entry of the list as the target.
 */
package app.navigation.compose

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

class AnimateToLastItemJob(
    val invocation: SeekableTransitionState<NavBackStackEntry>,
    val availableMenuItems: MutableState<List<NavBackStackEntry>>,
    val isLocked: MutableFloatState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The list needs at least two entries; with fewer, the index is negative and the list
        // lookup throws.
        val previousSelection = availableMenuItems.value[availableMenuItems.value.size - 2]
        val currentOffset = isLocked.floatValue
        invocation.seekTo(currentOffset, previousSelection)
    }
}
