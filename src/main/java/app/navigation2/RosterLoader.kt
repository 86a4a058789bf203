package app.navigation2

import androidx.navigation.NavController
import app.navigation.MainRoute
import app.screen.ScreenContext
import app.ui.dialog.UiHelpers

class RosterLoader(
    private val userId: String,
    private val dataSource: ScreenContext,
    private val navController: NavController
) {
    /**
     * Unlike the other loaders here, the roster route is synced under the "Staff" role, not
     * "Manager".
     */
    suspend fun load() {
        UiHelpers.syncProfileAction(
            route = MainRoute.ROSTER.value,
            userId = userId,
            context = dataSource,
            navController = navController,
            role = "Staff"
        )
    }
}
