package snapping

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

object SnapAnimations {
    /**
     * Runs a decay animation from 0 on [state], scrolling [scope] by each frame's delta, and stops
     * once the animated value reaches [cancelOffset] (clamped to it) or the scroll stops
     * consuming. Returns the result or the suspension marker, as a suspend call in compiled form.
     */
    @JvmStatic
    fun animateDecay(
        scope: ScrollScope,
        targetOffset: Float,
        cancelOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        decaySpec: DecayAnimationSpec<Float>,
        onUpdate: Function1<Float, Unit>,
        continuation: ApproachContinuation,
    ): Any? {
        val block: suspend () -> AnimationResult = {
            var previousValue = 0f
            fun AnimationScope<Float, AnimationVector1D>.consumeDelta(delta: Float) {
                val consumed = scope.scrollBy(delta)
                onUpdate(consumed)
                if (abs(delta - consumed) > 0.5f) {
                    cancelAnimation()
                }
            }
            state.animateDecay(decaySpec, sequentialAnimation = state.velocity != 0f) {
                if (abs(value) >= abs(cancelOffset)) {
                    val finalValue = when {
                        cancelOffset == 0f -> 0f
                        cancelOffset > 0f -> value.coerceAtMost(cancelOffset)
                        else -> value.coerceAtLeast(cancelOffset)
                    }
                    consumeDelta(finalValue - previousValue)
                    cancelAnimation()
                    previousValue = finalValue
                } else {
                    consumeDelta(value - previousValue)
                    previousValue = value
                }
            }
            AnimationResult(targetOffset - previousValue, state)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
