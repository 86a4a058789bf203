package animation

import androidx.compose.animation.core.FloatAnimationSpec

/** Gives the float animation spec of each index (dimension) of a vectorized animation. */
interface IndexedAnimations {
    operator fun get(index: Int): FloatAnimationSpec
}
