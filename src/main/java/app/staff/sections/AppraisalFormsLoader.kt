package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun AppraisalFormsLoader(key: String, session: ScreenContext, context: NavController) {
    // Uses the appraisal forms route constant, not the forms route.
    UiHelpers.syncProfileAction(key, MainRoute.APPRAISAL_FORMS.value, session, context, "Staff")
}
