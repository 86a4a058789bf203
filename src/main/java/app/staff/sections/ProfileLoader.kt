package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun ProfileLoader(key: String, session: ScreenContext, context: NavController) {
    // Profile route; the key goes to syncProfileAction with no check.
    UiHelpers.syncProfileAction(key, MainRoute.PROFILE.value, session, context, "Staff")
}
