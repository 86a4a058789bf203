package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun FormsLoader(key: String, session: ScreenContext, context: NavController) {
    // Forwards the caller's key, session and context unchanged with the forms route.
    UiHelpers.syncProfileAction(key, MainRoute.FORMS.value, session, context, "Staff")
}
