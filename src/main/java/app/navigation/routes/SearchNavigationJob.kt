/*
 * Saves the fromSearch flag on the current entry, then runs the UiHelpers sync action between the
 * home and explore routes.
 */
package app.navigation.routes

import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState
import app.ui.dialog.UiHelpers

suspend fun searchNavigationJob(
    navState: NavController, pair: Boolean, pair2: ScaffoldState,
) {
    // Nothing is saved when no entry is current.
    navState.currentBackStackEntry?.savedStateHandle?.set("fromSearch", pair)
    UiHelpers.syncProfileAction(CandidateRoute.HOME.value, CandidateRoute.EXPLORE.value,
        pair2, navState,"Candidate"
    );
}
