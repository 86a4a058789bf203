package app.manager.menu

import S3.K_2
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import z0.Z1_2

suspend fun openMyStaffCoroutine(userId: String, state: Z1_2, navigator: K_2) {
    // Passes the my staff route; the other arguments are forwarded unchanged.
    UiHelpers.syncProfileAction(userId, MainRoute.MY_STAFF.value, state, navigator, "Manager")
}
