package app.jobapply.model

import app.candidate.jobs.CandidateJobViewModel
import app.navigation.routes.NavActionHandler
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import app.types.BookmarkAction
import app.ui.handlers.ActionHandler
import com.lordazo.features.candidatecore.domain.model.Job

/**
 * What a job's details screen does: [openJob] opens another job's details by its id (RouteNavigator
 * kind 2), [apply] opens the job's application form with its id and template (NavActionHandler
 * kind 0), [back] leaves, and [keepForLogin] keeps a guest's job to come back to and asks to log in
 * (ActionHandler kind 13). The job view model saves and removes bookmarks.
 */
class JobApplyActions(
    val viewModel: CandidateJobViewModel,
    val openJob: RouteNavigator,
    val apply: NavActionHandler,
    val back: NavigationAction,
    val keepForLogin: ActionHandler,
) {
    /** Bookmarks a job of the company's list (saved true) or removes its bookmark. */
    fun saveCompanyJob(saved: Boolean, job: Job) {
        viewModel.updateBookmark(job.id, if (saved) BookmarkAction.SAVE.value else BookmarkAction.REMOVE.value, true)
    }
}
