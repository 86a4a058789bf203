package app.navigation2

import androidx.navigation.NavController
import app.navigation.MainRoute
import app.screen.ScreenContext
import app.ui.dialog.UiHelpers

class LeaveLoader(
    private val userId: String,
    private val dataSource: ScreenContext,
    private val navController: NavController
) {
    /**
     * Hands the leave route and this user to syncProfileAction under the "Manager" role.
     */
    suspend fun load() {
        UiHelpers.syncProfileAction(
            route = MainRoute.LEAVE.value,
            userId = userId,
            context = dataSource,
            navController = navController,
            role = "Manager"
        )
    }
}
