/*
 * Suspending callback that passes the payslip main route, the route given at construction, the
 * scaffold state and the nav controller to UiHelpers.syncProfileAction, tagged "Staff".
 */
package app.navigation3

import androidx.navigation.NavController
import app.ui.dialog.UiHelpers
import app.navigation.MainRoute
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ScaffoldState

class PayslipRouteLauncher(
  private val route: String,
  private val host: ScaffoldState,
  private val navController: NavController,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    UiHelpers.syncProfileAction(MainRoute.PAYSLIP.value, route, host, navController, "Staff")
  }
}
