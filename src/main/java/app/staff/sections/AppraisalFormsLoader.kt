/*
 * Suspends while UiHelpers.syncProfileAction runs for the appraisal-forms route, passing along the
 * caller's key, scaffold state and nav controller.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun AppraisalFormsLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.APPRAISAL_FORMS.value, session, context, "Staff")
}
