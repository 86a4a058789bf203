/*
 * Forwards the assignments route, with the given key, scaffold state and nav controller, to the
 * shared profile sync helper.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun AssignmentsLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.ASSIGNMENTS.value, session, context, "Staff")
}
