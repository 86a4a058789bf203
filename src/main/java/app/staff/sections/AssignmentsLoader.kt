package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun AssignmentsLoader(key: String, session: ScreenContext, context: NavController) {
    // Assignments route; any failure in syncProfileAction reaches the caller unhandled.
    UiHelpers.syncProfileAction(key, MainRoute.ASSIGNMENTS.value, session, context, "Staff")
}
