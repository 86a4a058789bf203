package app.training.course

import z0.H0_2

/**
 * Only suspends on state.d(), and nothing else runs here.
 */
suspend fun refreshCourse(state: H0_2) {
    state.d()
}
