package app.manager.menu

import androidx.navigation.NavController
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import z0.Z1_2

suspend fun openRosterCoroutine(userId: String, state: Z1_2, navigator: NavController) {
    // Passes the roster route; the other arguments are forwarded unchanged.
    UiHelpers.syncProfileAction(userId, MainRoute.ROSTER.value, state, navigator, "Manager")
}
