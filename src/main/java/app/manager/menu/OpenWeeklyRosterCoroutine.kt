package app.manager.menu

import S3.K_2
import app.ui.dialog.UiHelpers
import z0.Z1_2

suspend fun openWeeklyRosterCoroutine(userId: String, state: Z1_2, navigator: K_2) {
    // A literal string, not a MainRoute value, so renaming routes won't update it.
    UiHelpers.syncProfileAction(userId, "WeeklyRoster", state, navigator, "Manager")
}
