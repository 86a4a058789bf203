/*
 * Opens the OT forms page by passing the user id, the OT_FORMS route value, scaffold state,
 * navigator and "Manager" tag to UiHelpers.syncProfileAction.
 */
package app.manager.menu

import androidx.navigation.NavController
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.compose.material.ScaffoldState

suspend fun openOtFormsCoroutine(userId: String, state: ScaffoldState, navigator: NavController) {
    UiHelpers.syncProfileAction(userId, MainRoute.OT_FORMS.value, state, navigator, "Manager")
}
