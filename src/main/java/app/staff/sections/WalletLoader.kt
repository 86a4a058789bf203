/*
 * Runs the shared profile sync for the MY_WALLET route, passing the key, scaffold state and nav
 * controller through.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun WalletLoader(key: String, session: ScaffoldState, context: NavController) {
    // Each loader here sends the fixed "Staff" label as the last argument; only the route changes.
    UiHelpers.syncProfileAction(key, MainRoute.MY_WALLET.value, session, context, "Staff")
}
