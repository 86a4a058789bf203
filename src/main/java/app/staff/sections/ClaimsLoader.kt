/*
 * Suspends until UiHelpers.syncProfileAction finishes for the claims route, using the caller's
 * key, scaffold state and controller.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun ClaimsLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.CLAIMS.value, session, context, "Staff")
}
