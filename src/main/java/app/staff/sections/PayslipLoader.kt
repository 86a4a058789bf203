/*
 * Forwards the payslip route and the caller's key, scaffold state and nav controller to the
 * profile sync helper.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun PayslipLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.PAYSLIP.value, session, context, "Staff")
}
