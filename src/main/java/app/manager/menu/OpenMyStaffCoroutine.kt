/*
 * Opens the staff list by passing the user id, the MY_STAFF route value, scaffold state, navigator
 * and "Manager" tag to UiHelpers.syncProfileAction.
 */
package app.manager.menu

import androidx.navigation.NavController
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.compose.material.ScaffoldState

suspend fun openMyStaffCoroutine(userId: String, state: ScaffoldState, navigator: NavController) {
    UiHelpers.syncProfileAction(userId, MainRoute.MY_STAFF.value, state, navigator, "Manager")
}
