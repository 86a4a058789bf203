/*
 * Turns a numeric action index into a single NavController operation, such as navigating to a
 * route or popping the back stack. The same object also serves as a ClaimsNavigator, whose claim
 * actions hand off to RouteCallback instances on the same controller. Any index not listed in the
 * when falls back to a plain pop.
 */
package app.navigation3

import app.navigation.ChatRoute
import app.navigation.FileRoute
import app.navigation.NotificationsRoute
import app.navigation.SettingsRoute
import app.navigation2.RouteCallback
import handlers.ClaimsNavigator
import helpers.NavigationHelper
import androidx.navigation.NavController

/**
 * The action is chosen once by navActionIndex, so each instance always performs the same operation
 * when invoked.
 */
class NavigateAction2(
    val navActionIndex: Int,
    val navigator: NavController,
) : Function0<Unit>, ClaimsNavigator {

    /** As the claims list's navigator: its back arrow pops, a claim opens on its id, and add opens the form for a new claim. */
    override fun navigateBack() {
        // Pops only the top entry; the result saying whether anything was popped is ignored.
        navigator.popBackStack()
    }

    /**
     * The claim id is passed straight to the callback, which does the actual navigation.
     */
    override fun openClaim(claimId: String) = RouteCallback(3, navigator).invoke(claimId)

    /**
     * A new claim has no id, so null is passed.
     */
    override fun addClaim() = RouteCallback(5, navigator).invoke(null)

    override fun invoke() {
        when (this.navActionIndex) {
            0 -> NavigationHelper.navigateTo(this.navigator, TimesheetRoutes.TIMESHEET.value, true)

            // These indices do nothing but pop the top entry, the same as the fallback.
            1, 4, 7, 11, 12, 16, 19, 20, 22 -> this.navigator.popBackStack()

            2 -> {
                // Adds "/true" as an extra path segment to the add/edit leave route, so the target
                // route must accept that argument.
                val route = LeaveRoutes.ADD_EDIT_LEAVE.value + "/true"
                NavigationHelper.navigateTo(this.navigator, route, true)
            }

            3 -> NavigationHelper.navigateTo(this.navigator, FileRoute.FILE_VIEWER.value, true)

            5 -> NavigationHelper.navigateTo(this.navigator, FileRoute.FILE_VIEWER.value, true)

            // Pops back to the leave route while keeping it on the stack, because inclusive is
            // false; if that route is not on the stack, nothing is popped.
            6 -> this.navigator.popBackStack(LeaveRoutes.LEAVE.value, false)

            8 -> NavigationHelper.navigateTo(this.navigator, LeaveRoutes.REVIEW_LEAVE.value, true)

            9 -> NavigationHelper.navigateTo(this.navigator, FileRoute.FILE_VIEWER.value, true)

            10 -> NavigationHelper.navigateTo(this.navigator, LeaveRoutes.NAME_DOCUMENT.value, true)

            13 -> NavigationHelper.navigateTo(this.navigator, NotificationsRoute.NOTIFICATIONS.value, true)

            14 -> NavigationHelper.navigateTo(this.navigator, ChatRoute.CHAT_ROOM.value, true)

            15 -> NavigationHelper.navigateTo(this.navigator, WalletRoutes.VIEW_TRANSACTION.value, true)

            17 -> NavigationHelper.navigateTo(this.navigator, WalletRoutes.VIEW_INSTANT_REPORT.value, true)

            18 -> NavigationHelper.navigateTo(this.navigator, SettingsRoute.CONTACT_US.value, true)

            21 -> NavigationHelper.navigateTo(this.navigator, SettingsRoute.CONTACT_US.value, true)

            23 -> NavigationHelper.navigateTo(this.navigator, NotificationsRoute.NOTIFICATIONS.value, true)

            24 -> NavigationHelper.navigateTo(this.navigator, WalletRoutes.MY_DASHBOARD.value, true)

            25 -> NavigationHelper.navigateTo(this.navigator, WalletRoutes.VIEW_TRANSACTION.value, true)

            26 -> NavigationHelper.navigateTo(this.navigator, WalletRoutes.MY_TRANSACTIONS.value, true)

            27 -> NavigationHelper.navigateTo(this.navigator, SettingsRoute.CONTACT_US.value, true)

            28 -> NavigationHelper.navigateTo(this.navigator, ChatRoute.CHAT_ROOM.value, true)

            else -> this.navigator.popBackStack()
        }
    }
}
