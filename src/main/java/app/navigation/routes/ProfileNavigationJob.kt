/*
 * Runs the UiHelpers sync action with the profile route, the home route and the "Candidate" label,
 * suspending until it returns.
 */
package app.navigation.routes

import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState
import app.ui.dialog.UiHelpers

suspend fun profileNavigationJob(dataSource: ScaffoldState, navState: NavController) {
    UiHelpers.syncProfileAction(
        CandidateRoute.PROFILE.value,
        CandidateRoute.HOME.value, dataSource, navState,"Candidate"
    );
}
