/*
 * Routes a string argument to the claims screens (kind 0) or the leave screens (any other kind),
 * choosing the route set by whether the session has a staff role. Only staff callers use the
 * argument; for everyone else it is ignored.
 */
package app.navigation

import app.attachment.SessionStore
import app.navigation2.ClaimsRoutes
import app.navigation2.LeaveRoutes
import app.navigation3.ClaimRoutes
import app.ui.dialog.SetFlagAction
import app.ui.navigation.navigateClear
import androidx.navigation.NavController

class ModuleNavigateAction(
    val settings: SessionStore,
    val navController: NavController,
    val kind: Int,
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                if (settings.isStaffRole()) {
                    // A non-empty id opens that record's view screen; for example, "42" appends
                    // "/42/true" to the view route. An empty string clears back to the list
                    // instead.
                    if (p1.isNotEmpty()) {
                        navController.navigate(ClaimRoutes.VIEW_CLAIM.value + "/$p1" + "/true", SetFlagAction(true))
                    } else {
                        navController.navigateClear(ClaimRoutes.CLAIMS.value, true)
                    }
                } else {
                    // Non-staff users always land on the other route set's list, whatever the
                    // argument.
                    navController.navigateClear(ClaimsRoutes.CLAIMS.value, true)
                }
            }

            else -> {
                if (settings.isStaffRole()) {
                    if (p1.isNotEmpty()) {
                        navController.navigate(app.navigation3.LeaveRoutes.VIEW_LEAVE.value + "/$p1" + "/true", SetFlagAction(true))
                    } else {
                        navController.navigateClear(app.navigation3.LeaveRoutes.LEAVE.value, true)
                    }
                } else {
                    navController.navigateClear(LeaveRoutes.LEAVE.value, true)
                }
            }
        }
    }

}
