/*
 * Hands the forms route and the caller's key, scaffold state and nav controller to
 * UiHelpers.syncProfileAction.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun FormsLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.FORMS.value, session, context, "Staff")
}
