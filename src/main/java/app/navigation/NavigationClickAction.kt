/*
 * Turns a fixed index into a no-argument click handler on a NavController. Each index either pops
 * the back stack or opens a route through NavigationHelper.navigate, always with true as the third
 * argument. Several indexes lead to the same place.
 */
package app.navigation

import androidx.navigation.NavController
import helpers.NavigationHelper
import app.navigation2.ClaimsRoutes
import app.navigation2.HomeRoutes
import app.navigation2.LeaveRoutes
import app.navigation2.RosterRoutes
import app.navigation2.TimesheetRoutes
import app.navigation3.PayslipRoutes

/**
 * Click callbacks selected by index: each one either goes back or opens a route.
 */
class NavigationClickAction(
    val index: Int,
    val navController: NavController,
) : () -> Unit {

    /**
     * The nav controller is read at click time, so the handler can be built once and reused.
     */
    override fun invoke() {
        // Indexes 0, 1, 5 to 9, 15, 18 and 27 pop, and the rest navigate. The chat room is reached
        // from 3, 13, 17, 19 and the else branch; notifications are reached through
        // NotificationsRoute at 2 and 12, and through MainRoute at 16, 20 and 28.
        when (index) {
            // popBackStack returns false when nothing can be popped; the result is dropped, so
            // such a click changes nothing.
            0 -> navController.popBackStack()
            1 -> navController.popBackStack()
            2 -> NavigationHelper.navigate(navController, NotificationsRoute.NOTIFICATIONS.value, true)
            3 -> NavigationHelper.navigate(navController, ChatRoute.CHAT_ROOM.value, true)
            4 -> NavigationHelper.navigate(navController, PayslipRoutes.PAYSLIP.value, true)
            5 -> navController.popBackStack()
            6 -> navController.popBackStack()
            7 -> navController.popBackStack()
            8 -> navController.popBackStack()
            9 -> navController.popBackStack()
            10 -> NavigationHelper.navigate(navController, SettingsRoute.FAQ.value, true)
            11 -> NavigationHelper.navigate(navController, SettingsRoute.CONTACT_US.value, true)
            12 -> NavigationHelper.navigate(navController, NotificationsRoute.NOTIFICATIONS.value, true)
            13 -> NavigationHelper.navigate(navController, ChatRoute.CHAT_ROOM.value, true)
            14 -> NavigationHelper.navigate(navController, FileRoute.FILE_VIEWER.value, true)
            15 -> navController.popBackStack()
            16 -> NavigationHelper.navigate(navController, MainRoute.NOTIFICATIONS.value, true)
            17 -> NavigationHelper.navigate(navController, ChatRoute.CHAT_ROOM.value, true)
            18 -> navController.popBackStack()
            19 -> NavigationHelper.navigate(navController, ChatRoute.CHAT_ROOM.value, true)
            20 -> NavigationHelper.navigate(navController, MainRoute.NOTIFICATIONS.value, true)
            21 -> NavigationHelper.navigate(navController, HomeRoutes.MY_ORGANIZATION_CHART.value, true)
            22 -> NavigationHelper.navigate(navController, RosterRoutes.ROSTER.value, true)
            23 -> NavigationHelper.navigate(navController, ClaimsRoutes.CLAIMS.value, true)
            24 -> NavigationHelper.navigate(navController, LeaveRoutes.LEAVE.value, true)
            25 -> NavigationHelper.navigate(navController, TimesheetRoutes.TIMESHEET.value, true)
            26 -> NavigationHelper.navigate(navController, FileRoute.FILE_VIEWER.value, true)
            27 -> navController.popBackStack()
            // Any index past 28, or below 0, falls to the else branch below and opens the chat
            // room.
            28 -> NavigationHelper.navigate(navController, MainRoute.NOTIFICATIONS.value, true)
            else -> NavigationHelper.navigate(navController, ChatRoute.CHAT_ROOM.value, true)
        }
    }
}
