/*
 * Navigates to the timesheet screen for kind 0 and to the roster screen for any other kind,
 * choosing the staff or non-staff route by the session role. Both paths pass SetFlagAction(true).
 */
package app.navigation

import app.ui.dialog.SetFlagAction
import app.attachment.SessionStore
import app.navigation2.RosterRoutes
import app.navigation3.TimesheetRoutes
import androidx.navigation.NavController

class NavigateAction(
    val settings: SessionStore,
    val navController: NavController,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Staff get the navigation3 route and everyone else the navigation2 one; the
                // roster branch below uses the same split.
                val route = if (settings.isStaffRole()) {
                    TimesheetRoutes.TIMESHEET.value
                } else {
                    app.navigation2.TimesheetRoutes.TIMESHEET.value
                }
                navController.navigate(route, SetFlagAction(true))
            }

            else -> {
                val route = if (settings.isStaffRole()) {
                    app.navigation3.RosterRoutes.ROSTER.value
                } else {
                    RosterRoutes.ROSTER.value
                }
                navController.navigate(route, SetFlagAction(true))
            }
        }
    }
}
