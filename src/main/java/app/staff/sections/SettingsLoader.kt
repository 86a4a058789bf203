/*
 * Hands the settings route and the caller's key, scaffold state and controller to
 * UiHelpers.syncProfileAction.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun SettingsLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.SETTINGS.value, session, context, "Staff")
}
