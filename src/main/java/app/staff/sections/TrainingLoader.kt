/*
 * Forwards the training route, along with the key, scaffold state and nav controller, to
 * UiHelpers.syncProfileAction.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun TrainingLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.TRAINING.value, session, context, "Staff")
}
