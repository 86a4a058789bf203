/*
 * When the navigateFromOnboarding preference is true, redirect hands rootRoute and the profile
 * route ending in "/null" to syncProfileAction with role Staff. It then clears the flag, so later
 * calls do nothing.
 */
package app.navigation3

import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController

public class OnboardingRedirect(
    val sharedPrefs: SessionStore,
    val session: ScaffoldState,
    val navController: NavController,
    val rootRoute: String
) {
    public suspend fun redirect() {
        if (sharedPrefs.prefs.getBoolean("navigateFromOnboarding", false)) {
            UiHelpers.syncProfileAction(rootRoute, MainRoute.PROFILE.value + "/null", session, navController, "Staff")
            sharedPrefs.setNavigateFromOnboarding(false)
        }
    }
}
