package animation

/** The decay spec of a fling in pixels. */
typealias DecayAnimationSpec = androidx.compose.animation.core.DecayAnimationSpec<Float>
