package di

import androidx.navigation.NavController
import app.candidate.ui3.CandidateSpotlightViewModel
import app.navigation.routes.RouteNavigator

/**
 * What the candidate's search screen (app.candidate.ui3.CandidateSearchScreen) hands to its parts:
 * the search view model (its filter and jobs, resolved from Koin by the route) and the route's
 * navigation (back, a job's details).
 */
class KoinApp(val viewModel: CandidateSpotlightViewModel, private val navController: NavController) {

    /** Loads the jobs of the applied filter again, from the first page or the next one. */
    fun search(keyword: String?, hasKeyword: Boolean, fromFirstPage: Boolean, categoryId: String?) =
        viewModel.search(keyword, hasKeyword, fromFirstPage, categoryId)

    /** Opens the job's details (RouteNavigator kind 0). */
    fun openJob(jobId: String) = RouteNavigator(0, navController).invoke(jobId)

    fun back() {
        navController.popBackStack()
    }
}
