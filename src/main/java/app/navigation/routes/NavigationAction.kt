/*
 * Performs one navigation on a NavController when invoked with no arguments, chosen by the
 * caseIndex given at construction. Forward moves go through NavigationHelper.navigate with a route
 * string and true. Backward moves call popBackStack directly, either one step back or back to the
 * chat room route. The object keeps no state beyond its two fields, so each invocation repeats the
 * same move.
 */
package app.navigation.routes

import androidx.navigation.NavController
import app.navigation.ChatRoute
import app.navigation.NotificationsRoute
import helpers.NavigationHelper

/**
 * Each caseIndex selects one fixed navigation. Any index outside 0..28, negatives included, calls
 * navController.popBackStack().
 */
class NavigationAction(
    val caseIndex: Int,
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        when (this.caseIndex) {
            0 -> {
                // Cases 0, 6, 7, 11, 17 and 19 all open the notifications route with true.
                NavigationHelper.navigate(
                    this.navController,
                    NotificationsRoute.NOTIFICATIONS.value,
                    true,
                )
            }
            1 -> {
                // Indices 1 to 5, 8 to 10, 13 to 15, 18, 21, 22, 24 and 26 all pop one entry;
                // popBackStack's Boolean result, false when nothing could be popped, is discarded.
                this.navController.popBackStack()
            }
            2 -> {
                this.navController.popBackStack()
            }
            3 -> {
                this.navController.popBackStack()
            }
            4 -> {
                this.navController.popBackStack()
            }
            5 -> {
                this.navController.popBackStack()
            }
            6 -> {
                NavigationHelper.navigate(
                    this.navController,
                    NotificationsRoute.NOTIFICATIONS.value,
                    true,
                )
            }
            7 -> {
                NavigationHelper.navigate(
                    this.navController,
                    NotificationsRoute.NOTIFICATIONS.value,
                    true,
                )
            }
            8 -> {
                this.navController.popBackStack()
            }
            9 -> {
                this.navController.popBackStack()
            }
            10 -> {
                this.navController.popBackStack()
            }
            11 -> {
                NavigationHelper.navigate(
                    this.navController,
                    NotificationsRoute.NOTIFICATIONS.value,
                    true,
                )
            }
            12 -> {
                // Index 12 is the only one that opens ProfileRoute.DRAW_SIGNATURE; ProfileRoute
                // and ZalreTixRoute have no import here, so they resolve within this same package.
                NavigationHelper.navigate(this.navController, ProfileRoute.DRAW_SIGNATURE.value, true)
            }
            13 -> {
                this.navController.popBackStack()
            }
            14 -> {
                this.navController.popBackStack()
            }
            15 -> {
                this.navController.popBackStack()
            }
            16 -> {
                // Index 16 is the only path to the voucher entry route.
                NavigationHelper.navigate(this.navController, ZalreTixRoute.ENTER_VOUCHER.value, true)
            }
            17 -> {
                NavigationHelper.navigate(
                    this.navController,
                    NotificationsRoute.NOTIFICATIONS.value,
                    true,
                )
            }
            18 -> {
                this.navController.popBackStack()
            }
            19 -> {
                NavigationHelper.navigate(
                    this.navController,
                    NotificationsRoute.NOTIFICATIONS.value,
                    true,
                )
            }
            20 -> {
                // Cases 20, 25 and 27 use the same chat room route; 20 goes through
                // NavigationHelper.navigate with true, while 25 and 27 pop back to it with false.
                NavigationHelper.navigate(
                    this.navController,
                    ChatRoute.CHAT_ROOM.value,
                    true,
                )
            }
            21 -> {
                this.navController.popBackStack()
            }
            22 -> {
                this.navController.popBackStack()
            }
            23 -> {
                // Two path segments are appended to the chat contact route: index 23 adds
                // /true/false and index 28 adds /false/false, so for a base route R the
                // destinations are R/true/false and R/false/false.
                NavigationHelper.navigate(
                    this.navController,
                    ChatRoute.CHAT_CONTACT.value + "/true/false",
                    true,
                )
            }
            24 -> {
                this.navController.popBackStack()
            }
            25 -> {
                // With inclusive false, this removes the entries above the chat room entry and
                // leaves that entry on top; if no chat room entry is on the stack, nothing is
                // popped and the false result is ignored.
                this.navController.popBackStack(
                    ChatRoute.CHAT_ROOM.value,
                    false,
                )
            }
            26 -> {
                this.navController.popBackStack()
            }
            27 -> {
                this.navController.popBackStack(
                    ChatRoute.CHAT_ROOM.value,
                    false,
                )
            }
            28 -> {
                NavigationHelper.navigate(
                    this.navController,
                    ChatRoute.CHAT_CONTACT.value + "/false/false",
                    true,
                )
            }
            else -> {
                this.navController.popBackStack()
            }
        }
    }
}
