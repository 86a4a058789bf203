/*
 * Passes the roster route, with the caller's key, scaffold state and nav controller, to the shared
 * sync helper.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun RosterLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.ROSTER.value, session, context, "Staff")
}
