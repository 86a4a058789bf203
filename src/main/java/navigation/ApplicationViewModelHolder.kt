package navigation

import app.candidate.ui.ApplyNavigator
import app.candidate.ui.CandidateApplyViewModel
import app.navigation.routes.NavigationAction

/**
 * The candidate job application screen's hold on its view model ([viewModel], the
 * CandidateApplyViewModel) and on the route's way back ([navigationAction]): answers, a picked file
 * and the submit reach the view model through it, and [loadForm] loads what the form shows;
 * [applyNavigator] tells it that the form's welcome has shown.
 */
class ApplicationViewModelHolder(@JvmField val viewModel: Any?, @JvmField val navigationAction: NavigationAction? = null) {
    @JvmField val applyNavigator = ApplyNavigator { (viewModel as? CandidateApplyViewModel)?.showWelcome?.value = false }

    /** The home's way to an attachment or a route (a RouteNavigator) and its menu action (a MenuActionLambda), where its screen hands them. */
    @JvmField var routeNavigator: Any? = null
    @JvmField var menuAction: Any? = null

    /** Loads the candidate's profile and the form of [templateId] (the job's interview question template). */
    fun loadForm(templateId: String) {
        val applyViewModel = viewModel as CandidateApplyViewModel
        applyViewModel.fetchCandidateProfile()
        applyViewModel.fetchCandidate(templateId)
    }
}
