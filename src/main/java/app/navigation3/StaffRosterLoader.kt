/*
 * load calls syncProfileAction with the roster route, the given route and the fixed role Staff,
 * where SettingsNavigator reads the stored role instead.
 */
package app.navigation3

import androidx.compose.material.ScaffoldState
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController

public class StaffRosterLoader(
    val route: String,
    val session: ScaffoldState,
    val navController: NavController
) {
    public suspend fun load() {
        UiHelpers.syncProfileAction(MainRoute.ROSTER.value, route, session, navController, "Staff")
    }
}
