package app.manager.menu

import androidx.navigation.NavController
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import z0.Z1_2

suspend fun openAppraisalFormsCoroutine(userId: String, state: Z1_2, navigator: NavController) {
    // Passes the appraisal forms route; the other arguments are forwarded unchanged.
    UiHelpers.syncProfileAction(userId, MainRoute.APPRAISAL_FORMS.value, state, navigator, "Manager")
}
