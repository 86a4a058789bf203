package app.navigation3

import androidx.navigation.NavHostController
import app.ui.dialog.UiHelpers
import kotlinx.coroutines.CoroutineScope
import app.navigation.MainRoute
import screen.ScreenContext

class HomeStaffLoader(
    val route: String,
    val viewModel: ScreenContext,
    val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the home route first and this loader's own route second, tagged "Staff".
        UiHelpers.syncProfileAction(MainRoute.HOME.value, route, viewModel, navController, "Staff")
    }
}
