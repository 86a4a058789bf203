package app.manager.menu

import androidx.navigation.NavController
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import z0.Z1_2

suspend fun openFormsCoroutine(userId: String, state: Z1_2, navigator: NavController) {
    // Same call as the other menu entries; only the route value differs.
    UiHelpers.syncProfileAction(userId, MainRoute.FORMS.value, state, navigator, "Manager")
}
