package snapping

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** What an approach animation leaves: the offset still to cover and the state it ended in. */
class AnimationResult(
    val remainingOffset: Float,
    val currentAnimationState: AnimationState<Float, AnimationVector1D>,
)
