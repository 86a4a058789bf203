package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun TrainingLoader(key: String, session: ScreenContext, context: NavController) {
    // Training route; the other arguments pass through exactly as received here.
    UiHelpers.syncProfileAction(key, MainRoute.TRAINING.value, session, context, "Staff")
}
