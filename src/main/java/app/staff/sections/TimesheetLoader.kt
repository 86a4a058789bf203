package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun TimesheetLoader(key: String, session: ScreenContext, context: NavController) {
    // Timesheet route; the argument order matches every other loader here.
    UiHelpers.syncProfileAction(key, MainRoute.TIMESHEET.value, session, context, "Staff")
}
