/*
 * Passes the claims route value, the constructor's entity id, ScaffoldState and NavController, and
 * the fixed label "Staff" to UiHelpers.syncProfileAction each time load is called.
 */
package app.navigation3

import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState

class ClaimsLoader(
    private val activityEntityId: String,
    private val context: ScaffoldState,
    private val navController: NavController
) {
    suspend fun load() {
        UiHelpers.syncProfileAction(MainRoute.CLAIMS.value,
            activityEntityId,
            context,
            navController,
            "Staff")
    }
}
