package app.manager.menu

import S3.K_2
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import z0.Z1_2

suspend fun openLeaveCoroutine(userId: String, state: Z1_2, navigator: K_2) {
    // Passes the leave route; the trailing "Manager" matches the other entries.
    UiHelpers.syncProfileAction(userId, MainRoute.LEAVE.value, state, navigator, "Manager")
}
