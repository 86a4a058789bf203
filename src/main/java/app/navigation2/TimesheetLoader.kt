package app.navigation2

import androidx.navigation.NavController
import app.navigation.MainRoute
import app.screen.ScreenContext
import app.ui.dialog.UiHelpers

class TimesheetLoader(
    private val userId: String,
    private val dataSource: ScreenContext,
    private val navController: NavController
) {
    /**
     * Hands the timesheet route and this user to syncProfileAction under the "Manager" role.
     */
    suspend fun load() {
        UiHelpers.syncProfileAction(
            route = MainRoute.TIMESHEET.value,
            userId = userId,
            context = dataSource,
            navController = navController,
            role = "Manager"
        )
    }
}
