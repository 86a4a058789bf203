package app.navigation.routes

import androidx.navigation.NavController
import screen.ScreenContext
import app.ui.dialog.UiHelpers

suspend fun searchNavigationJob(
    navState: NavController, pair: Boolean, pair2: ScreenContext,
) {
    // Stored before syncProfileAction runs. Nothing is stored when there is no current entry.
    navState.currentBackStackEntry?.savedStateHandle?.set("fromSearch", pair)
    UiHelpers.syncProfileAction(CandidateRoute.HOME.value, CandidateRoute.EXPLORE.value,
        pair2, navState,"Candidate"
    );
}
