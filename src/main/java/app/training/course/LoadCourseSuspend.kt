package app.training.course

import z0.H0_2

/**
 * Only suspends on state.b(), and nothing else runs here.
 */
suspend fun loadCourse(state: H0_2) {
    state.b()
}
