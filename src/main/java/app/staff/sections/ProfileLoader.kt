/*
 * Suspends while UiHelpers.syncProfileAction handles the profile route with the given key,
 * scaffold state and controller.
 */
package app.staff.sections

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

suspend fun ProfileLoader(key: String, session: ScaffoldState, context: NavController) {
    UiHelpers.syncProfileAction(key, MainRoute.PROFILE.value, session, context, "Staff")
}
