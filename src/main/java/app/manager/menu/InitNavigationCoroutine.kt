/*
 * Closes the scaffold's navigation drawer, suspending until the close animation completes.
 */
package app.manager.menu

import androidx.compose.material.ScaffoldState

suspend fun initNavigationCoroutine(state: ScaffoldState) {
    state.drawerState.close()
}
