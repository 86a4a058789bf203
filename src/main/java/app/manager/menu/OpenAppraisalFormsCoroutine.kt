/*
 * Opens the appraisal forms page by passing the user id, the APPRAISAL_FORMS route value, the
 * scaffold state, the navigator and the "Manager" tag to UiHelpers.syncProfileAction.
 */
package app.manager.menu

import androidx.navigation.NavController
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.compose.material.ScaffoldState

suspend fun openAppraisalFormsCoroutine(userId: String, state: ScaffoldState, navigator: NavController) {
    UiHelpers.syncProfileAction(userId, MainRoute.APPRAISAL_FORMS.value, state, navigator, "Manager")
}
