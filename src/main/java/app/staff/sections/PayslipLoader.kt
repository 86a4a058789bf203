package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun PayslipLoader(key: String, session: ScreenContext, context: NavController) {
    // Passes the payslip route; the "Staff" label matches every sibling loader.
    UiHelpers.syncProfileAction(key, MainRoute.PAYSLIP.value, session, context, "Staff")
}
