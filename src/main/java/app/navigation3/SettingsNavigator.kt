/*
 * navigate passes the settings route, the stored route and the active role to syncProfileAction.
 * The lazy store is first resolved when activeRole is read.
 */
package app.navigation3

import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController

public class SettingsNavigator(
    val route: String,
    val settingsProvider: Lazy<SessionStore>,
    val session: ScaffoldState,
    val navController: NavController
) {
    public suspend fun navigate() {
        val uiHelpers: UiHelpers = UiHelpers
        val settingsRoute = MainRoute.SETTINGS.value
        val activeRole = settingsProvider.value.activeRole
        uiHelpers.syncProfileAction(settingsRoute, route, session, navController, activeRole)
    }
}
