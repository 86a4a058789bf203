/*
 * Runs the shared profile sync for the home route, passing the key, scaffold state and nav
 * controller through unchanged.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun HomeSectionLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.HOME.value, session, context, "Staff")
}
