package app.manager.menu

import androidx.navigation.NavController
import app.ui.dialog.UiHelpers
import z0.Z1_2

suspend fun openWeeklyRosterCoroutine(userId: String, state: Z1_2, navigator: NavController) {
    // A literal string, not a MainRoute value, so renaming routes won't update it.
    UiHelpers.syncProfileAction(userId, "WeeklyRoster", state, navigator, "Manager")
}
