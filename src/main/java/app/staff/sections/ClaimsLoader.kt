package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun ClaimsLoader(key: String, session: ScreenContext, context: NavController) {
    // Claims route; changing the label would diverge from the other loaders.
    UiHelpers.syncProfileAction(key, MainRoute.CLAIMS.value, session, context, "Staff")
}
