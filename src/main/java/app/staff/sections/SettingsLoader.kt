package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun SettingsLoader(key: String, session: ScreenContext, context: NavController) {
    // Settings route; "Staff" is fixed, never taken from the caller.
    UiHelpers.syncProfileAction(key, MainRoute.SETTINGS.value, session, context, "Staff")
}
