package app.navigation3

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavController
import app.ui.dialog.UiHelpers

/**
 * Opens the module route destModule from the destination that is showing (NavEventHandler's
 * kinds past 15), as the staff launchers beside it do from their own module.
 */
suspend fun moduleRouteLauncher(destModule: String, screenContext: ScaffoldState, navController: NavController) {
    UiHelpers.syncProfileAction(navController.currentDestination?.route.orEmpty(), destModule, screenContext, navController, "Staff")
}
