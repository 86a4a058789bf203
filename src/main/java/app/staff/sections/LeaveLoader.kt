package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun LeaveLoader(key: String, session: ScreenContext, context: NavController) {
    // Leave route; the session and context objects are passed straight through.
    UiHelpers.syncProfileAction(key, MainRoute.LEAVE.value, session, context, "Staff")
}
