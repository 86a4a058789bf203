package app.training.course

import androidx.compose.material.DrawerState as H0_2

/**
 * Only suspends on state.open() (the module drawer opening), and nothing else runs here.
 */
suspend fun loadCourse(state: H0_2) {
    state.open()
}
