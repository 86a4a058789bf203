/*
 * Wraps one call that passes the leave route and this loader's fields to
 * UiHelpers.syncProfileAction.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation.MainRoute
import androidx.compose.material.ScaffoldState
import app.ui.dialog.UiHelpers

class LeaveLoader(
    private val userId: String,
    private val dataSource: ScaffoldState,
    private val navController: NavController
) {
    suspend fun load() {
        // userId goes in as currentUrl and the role is fixed at Manager; load suspends until the
        // call returns.
        UiHelpers.syncProfileAction(
            targetUrl = MainRoute.LEAVE.value,
            currentUrl = userId,
            screenContext = dataSource,
            navController = navController,
            userRole = "Manager"
        )
    }
}
