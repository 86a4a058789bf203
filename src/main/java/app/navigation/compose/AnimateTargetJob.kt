/*
 * Settles a seekable navigation transition on the isLocked entry. If the transition is not already
 * there, it animates forward to it; otherwise it runs the fraction back to zero, and
 * AnimateOffsetJob applies each frame until the zero frame snaps the state.
 */
package app.navigation.compose

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateTargetJob(
    val selectionActive: SeekableTransitionState<NavBackStackEntry>,
    val isLocked: NavBackStackEntry,
    val layoutInfo: Transition<NavBackStackEntry>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (selectionActive.currentState != isLocked) {
            selectionActive.animateTo(isLocked)
        } else {
            // nanoseconds to milliseconds
            val duration = layoutInfo.totalDurationNanos / 1_000_000
            val animatable = selectionActive.fraction
            // The tween is scaled to the fraction that is left, so a 300 ms transition at fraction
            // 0.4 gets a 120 ms tween.
            val spec = tween<Float>((selectionActive.fraction * duration).toInt())
            animate(animatable, 0f, animationSpec = spec) { value, _ ->
                scope.launch(block = AnimateOffsetJob(value, selectionActive, isLocked))
            }
        }
    }
}
