package app.training.course

import androidx.compose.material.DrawerState as H0_2

/**
 * Only suspends on state.close() (the module drawer closing), and nothing else runs here.
 */
suspend fun refreshCourse(state: H0_2) {
    state.close()
}
