/*
 * Renders one pager page from ScreenState. Every page reads the job from secondaryState. Page 0
 * passes only that job to the overview. Other pages also pass the categories and the company's
 * jobs, with null lists replaced by empty ones, together with callbacks built from the navigator,
 * onBack and context.
 */
package app.candidate.jobs

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.auth.signup.DispatchingLambda
import app.ui.callbacks.ClickActionHandler
import app.jobapply.model.JobApplyActions as AttachmentController
import com.lordazo.features.candidatecore.domain.model.Job
import jobdetail.JobDetailScreen
import lambdas.StateActionLambda
import overview.JobOverview

// Page content of the job pager: page 0 shows the job overview, other pages the job details.
class PagerContent(
    val viewModel: ScreenState,
    val navigator: AttachmentController,
    val onBack: () -> Unit,
    val context: Context
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        val secondaryState = this.viewModel.secondaryState
        if (page == 0) {
            // Each branch opens its own replace group and closes it before returning, so Compose
            // keeps the overview and detail content in separate groups when the page changes.
            composer.startReplaceGroup(-807990374)
            JobOverview.Content(secondaryState.data as Job?, composer, 64)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-807646181)
            // A null category list becomes empty, so the detail screen always gets a list.
            val categories = this.viewModel.primaryState.data as List<*>?
            val emptyCategories = categories ?: emptyList<Any?>()
            // The job may be null while it is still loading; it is passed on as is.
            val job = secondaryState.data as Job?
            val companyJobs = this.viewModel.tertiaryState.data as List<*>?
            JobDetailScreen.Content(
                emptyCategories,
                job,
                companyJobs ?: emptyList<Any?>(),
                DispatchingLambda(24, this.navigator),
                StateActionLambda(this.viewModel, this.onBack, this.navigator, 10),
                ClickActionHandler(this.context, 13),
                composer,
                4672
            )
            composer.endReplaceGroup()
        }
    }
}
