package app.manager.menu

import S3.K_2
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import z0.Z1_2

suspend fun openHomeCoroutine(userId: String, state: Z1_2, navigator: K_2) {
    // "Manager" is the fixed last argument shared by every manager menu entry.
    UiHelpers.syncProfileAction(userId, MainRoute.HOME.value, state, navigator, "Manager")
}
