package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import app.routing.NavController
import app.screen.ScreenContext

suspend fun WalletLoader(key: String, session: ScreenContext, context: NavController) {
    // Targets the MY_WALLET route; the function name says wallet only.
    UiHelpers.syncProfileAction(key, MainRoute.MY_WALLET.value, session, context, "Staff")
}
