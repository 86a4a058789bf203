/*
 * Wraps one call that passes the roster route and this loader's fields to
 * UiHelpers.syncProfileAction.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation.MainRoute
import androidx.compose.material.ScaffoldState
import app.ui.dialog.UiHelpers

class RosterLoader(
    private val userId: String,
    private val dataSource: ScaffoldState,
    private val navController: NavController
) {
    suspend fun load() {
        // userId goes in as currentUrl. The role is Staff, which makes this the only loader here
        // that does not pass Manager.
        UiHelpers.syncProfileAction(
            targetUrl = MainRoute.ROSTER.value,
            currentUrl = userId,
            screenContext = dataSource,
            navController = navController,
            userRole = "Staff"
        )
    }
}
