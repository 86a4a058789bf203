/*
 * Loads one job post and then starts loading that company's other jobs. JobPostFetcher runs on the
 * IO dispatcher and writes the fetched value into a shared reference. load then reads that value
 * back on the calling context and updates jobPostState and companyJobsState.
 */
package app.candidate.jobs

import androidx.lifecycle.viewModelScope
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrandProfileLoader(val viewModel: CandidateJobViewModel, val jobId: String) {
    suspend fun load() {
        // Mutable holder that the IO block writes into and the code after it reads; it stays empty
        // if the fetch throws.
        val result = Ref.ObjectRef<Any?>()

        // Any throwable from the fetch goes to the error handler with jobPostState, and load
        // returns early, so no company jobs load starts.
        try {
            withContext(Dispatchers.IO) {
                JobPostFetcher(
                    result,
                    viewModel,
                    jobId
                ).fetch()
            }
        } catch (exception: Throwable) {
            ErrorHandler.handleError(exception, this.viewModel.jobPostState)
            return
        }
        try {
            // If the result is null or not a Job, this cast throws and the second handler reports
            // the error, so neither state below is set.
            val brandProfileName = (result.element as Job).brandProfileName
            // companyJobsState is marked loading before the launch, so the loading flag is set
            // before loadCompanyJobs runs on Main.
            this.viewModel.companyJobsState.value = UIState(true)
            this.viewModel.viewModelScope.launch(
                Dispatchers.Main,
                block = { viewModel.loadCompanyJobs(jobId, brandProfileName) }
            )
            this.viewModel.jobPostState.value = UIState(
                false,
                data = result.element as Job?
            )
        } catch (exception: Throwable) {
            ErrorHandler.handleError(exception, this.viewModel.jobPostState)
        }
    }
}
