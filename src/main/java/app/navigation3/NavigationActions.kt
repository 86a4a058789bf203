/*
 * A zero-argument callback whose integer kind, fixed at construction, picks one navigation step
 * each time it is invoked. Forward steps go through NavigationHelper.navigate with the controller,
 * a route string and true, while backward steps call popBackStack on the controller directly. Many
 * kinds repeat the same action, so two instances with different kinds can behave identically; for
 * example, kinds 1, 6, 20, 23 and 25 all open the notifications route.
 */
package app.navigation3

import androidx.navigation.NavController
import helpers.NavigationHelper
import app.navigation.ChatRoute
import app.navigation.FileRoute
import app.navigation.NotificationsRoute
import app.navigation.ProfileRoute

class NavigationActions(
  private val kind: Int,
  private val navController: NavController,
) : () -> Unit {
  override fun invoke() {
    // Kinds 0 to 28 are matched explicitly; every other value, negatives included, falls to the
    // else branch and opens the timesheet location route.
    when (kind) {
      0 -> NavigationHelper.navigate(navController, PayslipRoutes.VIEW_PAYSLIP.value, true)
      1 -> NavigationHelper.navigate(navController, NotificationsRoute.NOTIFICATIONS.value, true)
      2 -> NavigationHelper.navigate(navController, ChatRoute.CHAT_ROOM.value, true)
      3 -> navController.popBackStack()
      4 -> navController.popBackStack()
      5 -> navController.popBackStack()
      6 -> NavigationHelper.navigate(navController, NotificationsRoute.NOTIFICATIONS.value, true)
      7 -> NavigationHelper.navigate(navController, ProfileRoute.COUNTRY_PHONE_CODE.value, true)
      8 -> NavigationHelper.navigate(navController, ProfileRoute.DRAW_SIGNATURE.value, true)
      9 -> NavigationHelper.navigate(navController, ProfileRoute.NAME_DOCUMENT.value, true)
      10 -> NavigationHelper.navigate(navController, FileRoute.FILE_VIEWER.value, true)
      11 -> NavigationHelper.navigate(navController, ChatRoute.CHAT_ROOM.value, true)
      12 -> navController.popBackStack()
      // Pops entries until the roster route is on top and keeps it there, because inclusive is
      // false; kinds 15 and 18 do the same.
      13 -> navController.popBackStack(RosterRoutes.ROSTER.value, false)
      14 -> navController.popBackStack()
      15 -> navController.popBackStack(RosterRoutes.ROSTER.value, false)
      16 -> navController.popBackStack()
      17 -> navController.popBackStack()
      18 -> navController.popBackStack(RosterRoutes.ROSTER.value, false)
      // Appends the literal segment /false to the view shift route before navigating, so the
      // destination string carries that value as its last path part.
      19 -> NavigationHelper.navigate(navController, RosterRoutes.VIEW_SHIFT.value + "/false", true)
      20 -> NavigationHelper.navigate(navController, NotificationsRoute.NOTIFICATIONS.value, true)
      21 -> NavigationHelper.navigate(navController, ChatRoute.CHAT_ROOM.value, true)
      22 -> NavigationHelper.navigate(navController, ChatRoute.CHAT_ROOM.value, true)
      23 -> NavigationHelper.navigate(navController, NotificationsRoute.NOTIFICATIONS.value, true)
      24 -> NavigationHelper.navigate(navController, ChatRoute.CHAT_ROOM.value, true)
      25 -> NavigationHelper.navigate(navController, NotificationsRoute.NOTIFICATIONS.value, true)
      26 -> NavigationHelper.navigate(navController, FileRoute.FILE_VIEWER.value, true)
      27 -> navController.popBackStack()
      28 -> navController.popBackStack()
      else -> NavigationHelper.navigate(navController, TimesheetRoutes.VIEW_TIMESHEET_LOCATION.value, true)
    }
  }
}
