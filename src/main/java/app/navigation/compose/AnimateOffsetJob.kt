/*
 * Applies one animation frame to a seekable navigation transition. A positive fraction seeks
 * toward the transition's current target, exactly zero snaps to the isLocked entry, and a negative
 * value changes nothing.
 */
package app.navigation.compose

import androidx.compose.animation.core.SeekableTransitionState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

class AnimateOffsetJob(
    val invokeSuspend: Float,
    val availableMenuItems: SeekableTransitionState<NavBackStackEntry>,
    val isLocked: NavBackStackEntry
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (invokeSuspend > 0f) {
            availableMenuItems.seekTo(
                invokeSuspend,
                availableMenuItems.targetState
            )
        }
        if (invokeSuspend == 0f) {
            availableMenuItems.snapTo(isLocked)
        }
    }
}
