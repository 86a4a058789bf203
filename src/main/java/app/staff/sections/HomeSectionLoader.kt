package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun HomeSectionLoader(key: String, session: ScreenContext, context: NavController) {
    // Same call as the sibling loaders; only the route argument differs.
    UiHelpers.syncProfileAction(key, MainRoute.HOME.value, session, context, "Staff")
}
