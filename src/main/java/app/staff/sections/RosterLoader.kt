package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun RosterLoader(key: String, session: ScreenContext, context: NavController) {
    // Roster route; the same five arguments as in the sibling loaders.
    UiHelpers.syncProfileAction(key, MainRoute.ROSTER.value, session, context, "Staff")
}
