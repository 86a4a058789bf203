/*
 * Suspends while the leave route is passed, with the key, scaffold state and controller, to
 * syncProfileAction.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun LeaveLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.LEAVE.value, session, context, "Staff")
}
