/*
 * Suspending callback that passes the profile main route, the home route, the scaffold state and
 * the nav controller to UiHelpers.syncProfileAction, tagged "Staff".
 */
package app.navigation3

import androidx.navigation.NavController
import app.ui.dialog.UiHelpers
import app.navigation.MainRoute
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ScaffoldState

class HomeProfileLauncher(
  private val host: ScaffoldState,
  private val navController: NavController,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    UiHelpers.syncProfileAction(MainRoute.PROFILE.value, MainRoute.HOME.value, host, navController, "Staff")
  }
}
