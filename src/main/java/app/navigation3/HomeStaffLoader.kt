/*
 * A suspend callback that, when run, passes the home route, its own route, the scaffold state and
 * the nav controller to UiHelpers.syncProfileAction with the "Staff" tag.
 */
package app.navigation3

import androidx.navigation.NavController
import app.ui.dialog.UiHelpers
import kotlinx.coroutines.CoroutineScope
import app.navigation.MainRoute
import androidx.compose.material.ScaffoldState

class HomeStaffLoader(
    val route: String,
    val viewModel: ScaffoldState,
    val navController: NavController,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        UiHelpers.syncProfileAction(MainRoute.HOME.value, route, viewModel, navController, "Staff")
    }
}
