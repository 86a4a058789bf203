package app.navigation3

import app.core.ScreenContext
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController

public class StaffRosterLoader(
    val route: String,
    val session: ScreenContext,
    val navController: NavController
) {
    /**
     * Always passes the ROSTER route and the fixed role "Staff".
     */
    public suspend fun load() {
        UiHelpers.syncProfileAction(MainRoute.ROSTER.value, route, session, navController, "Staff")
    }
}
