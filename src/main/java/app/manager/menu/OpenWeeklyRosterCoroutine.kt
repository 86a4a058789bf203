/*
 * Opens the weekly roster through UiHelpers.syncProfileAction with the literal route string
 * "WeeklyRoster" rather than a MainRoute value.
 */
package app.manager.menu

import androidx.navigation.NavController
import app.ui.dialog.UiHelpers
import androidx.compose.material.ScaffoldState

suspend fun openWeeklyRosterCoroutine(userId: String, state: ScaffoldState, navigator: NavController) {
    UiHelpers.syncProfileAction(userId, "WeeklyRoster", state, navigator, "Manager")
}
