/*
 * Suspends until the profile sync helper finishes for the timesheet route, using the given key,
 * scaffold state and controller.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun TimesheetLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.TIMESHEET.value, session, context, "Staff")
}
