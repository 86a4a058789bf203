package snapping

import androidx.compose.foundation.gestures.ScrollScope

/**
 * The approach phase of a snapping fling: scrolls [offset] towards the snap position with
 * [velocity], reporting each consumed delta to onUpdate. Returns the AnimationResult, or the
 * coroutine suspension marker when it suspends and resumes [continuation] later.
 */
interface ApproachAnimation {
    fun o(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onUpdate: Function1<Float, Unit>,
        continuation: ApproachContinuation,
    ): Any
}
