package app.navigation2

import androidx.navigation.NavController
import app.navigation3.ClaimRoutes
import app.navigation3.HomeRoutes
import com.lordazo.features.staffhome.domain.model.Announcement
import app.navigation3.LeaveRoutes
import app.navigation3.RosterRoutes
import com.lordazo.features.teltalor.domain.model.MyAssociate

/**
 * A navigation callback that takes one argument; kind fixes what it does for each instance. Kind
 * 0 opens the announcement that it is given; kind 3 opens the claim whose id it is given; kind 5 opens the claim form for a new claim; kind 4 (a screen's back action) pops one entry; kind 13
 * pops back to the roster graph and keeps it; kind 2 opens a weekly roster's shift; kind 11 opens a leave's details; kind 12 opens the leave form; kind 14 an associate's leave balance.
 * The other kinds that callers build have no destination here yet.
 */
class RouteCallback(private val kind: Int, private val navController: NavController) : Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        when (kind) {
            // An announcement of the staff home opens its details on its id.
            0 -> navController.navigate(HomeRoutes.VIEW_ANNOUNCEMENT.value + "/" + (argument as Announcement).id)
            // A claim of the claims list opens on its id; its assignments are loaded already.
            3 -> navController.navigate(ClaimRoutes.VIEW_CLAIM.value + "/$argument/false")
            // The claims list's add button opens the claim form for a new claim.
            5 -> navController.navigate(ClaimRoutes.ADD_EDIT_CLAIM.value + "/false")
            4 -> navController.popBackStack()
            // A leave of the leave home opens its details on its id.
            11 -> navController.navigate(LeaveRoutes.VIEW_LEAVE.value + "/$argument/false")
            // The leave home's Apply opens the leave form; the argument says whether it edits.
            12 -> navController.navigate(LeaveRoutes.ADD_EDIT_LEAVE.value + "/$argument")
            13 -> navController.popBackStack(RosterRoutes.ROSTER_ROUTE.value, false)
            // An associate of My staff opens its leave balance, on its id and name.
            14 -> {
                val associate = argument as MyAssociate
                navController.currentBackStackEntry?.savedStateHandle?.set("associateId", associate.associateId)
                navController.currentBackStackEntry?.savedStateHandle?.set("associateName", associate.associateName)
                navController.navigate(MyStaffRoutes.VIEW_STAFF_LEAVE_BALANCE.value)
            }
            // A shift of the weekly roster opens its view; the shift goes to it under "viewShift".
            2 -> {
                navController.currentBackStackEntry?.savedStateHandle?.set("viewShift", argument)
                navController.navigate(WeeklyRosterRoutes.VIEW_SHIFT.value)
            }
        }
    }
}
