/*
 * Turns a fixed page number into a single navigation step, packaged as a plain () -> Unit so
 * screens can take it as a click callback. Each invoke runs the step chosen by page against the
 * same NavController: pop one entry, pop back to a named route, or open a route through
 * NavigationHelper.navigateTo with true as the last argument. The object holds nothing beyond its
 * two constructor values, so invoking it again repeats the same step.
 */
package app.navigation3

import androidx.navigation.NavController
import app.navigation.ChatRoute
import app.navigation.ChatBotRoute
import app.navigation.FileRoute
import app.navigation.NotificationsRoute
import helpers.NavigationHelper

class NavAction(private val page: Int, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // Pages 0 to 30 each have a case; any other value, negatives included, falls through to
        // the notifications route. Several pages share a target: 7, 13 and 23 open pin location, 6
        // and 25 the chat room, 10 and 16 the file viewer.
        when (page) {
            0 -> NavigationHelper.navigateTo(navController, ClaimRoutes.CURRENCY_CONVERSION.value, true)
            // Pages 1 to 4, 8, 11, 12, 14, 15 and 17 to 19 all just pop the top entry, so these
            // numbers behave identically.
            1 -> navController.popBackStack()
            2 -> navController.popBackStack()
            3 -> navController.popBackStack()
            4 -> navController.popBackStack()
            // The only case that calls navigate directly, with null as the second argument,
            // instead of going through NavigationHelper; the else branch reaches the same route
            // through the helper.
            5 -> navController.navigate(NotificationsRoute.NOTIFICATIONS.value, null)
            6 -> NavigationHelper.navigateTo(navController, ChatRoute.CHAT_ROOM.value, true)
            7 -> NavigationHelper.navigateTo(navController, HomeRoutes.PIN_LOCATION.value, true)
            8 -> navController.popBackStack()
            // Pops entries until HOME is on top, and false keeps HOME itself; if HOME is not on
            // the stack, nothing is popped. Page 30 works the same way for CLAIMS.
            9 -> navController.popBackStack(HomeRoutes.HOME.value, false)
            10 -> NavigationHelper.navigateTo(navController, FileRoute.FILE_VIEWER.value, true)
            11 -> navController.popBackStack()
            12 -> navController.popBackStack()
            13 -> NavigationHelper.navigateTo(navController, HomeRoutes.PIN_LOCATION.value, true)
            14 -> navController.popBackStack()
            15 -> navController.popBackStack()
            16 -> NavigationHelper.navigateTo(navController, FileRoute.FILE_VIEWER.value, true)
            17 -> navController.popBackStack()
            18 -> navController.popBackStack()
            19 -> navController.popBackStack()
            20 -> NavigationHelper.navigateTo(navController, HomeRoutes.SCAN_QR.value, true)
            21 -> NavigationHelper.navigateTo(navController, HomeRoutes.REGISTER_BASE_SELFIE.value, true)
            22 -> NavigationHelper.navigateTo(navController, HomeRoutes.TAKE_SELFIE.value, true)
            23 -> NavigationHelper.navigateTo(navController, HomeRoutes.PIN_LOCATION.value, true)
            24 -> NavigationHelper.navigateTo(navController, PayslipRoutes.PAYSLIP.value, true)
            25 -> NavigationHelper.navigateTo(navController, ChatRoute.CHAT_ROOM.value, true)
            26 -> NavigationHelper.navigateTo(navController, ChatBotRoute.CHAT_BOT.value, true)
            27 -> NavigationHelper.navigateTo(navController, HomeRoutes.DAILY_ATTENDANCE.value, true)
            28 -> NavigationHelper.navigateTo(navController, HomeRoutes.ANNOUNCEMENTS.value, true)
            // The claim form, to edit the claim that is open.
            29 -> NavigationHelper.navigateTo(navController, ClaimRoutes.ADD_EDIT_CLAIM.value + "/true", true)
            // Back to the claims list, once the claim form has saved.
            30 -> navController.popBackStack(ClaimRoutes.CLAIMS.value, false)
            else -> NavigationHelper.navigateTo(navController, NotificationsRoute.NOTIFICATIONS.value, true)
        }
    }
}
