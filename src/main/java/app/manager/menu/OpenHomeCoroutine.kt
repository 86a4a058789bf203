/*
 * Opens the home page by passing the user id, the HOME route value, scaffold state, navigator and
 * "Manager" tag to UiHelpers.syncProfileAction.
 */
package app.manager.menu

import androidx.navigation.NavController
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.compose.material.ScaffoldState

suspend fun openHomeCoroutine(userId: String, state: ScaffoldState, navigator: NavController) {
    UiHelpers.syncProfileAction(userId, MainRoute.HOME.value, state, navigator, "Manager")
}
