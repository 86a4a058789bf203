package app.candidate.ui3

import errors.ErrorHandler
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class ToggleJobSavedStateContinuation(
    private val viewModel: CandidateSpotlightViewModel,
    private val jobId: String?,
    private val jobTitleOrCategory: String?,
) {
    suspend operator fun invoke() {
        try {
            // The saved flag flips locally before the server call. The toggled Job is copied into
            // a new list, so the state sees the change. A null jobId matches only jobs whose id is null.
            viewModel.jobPostsState.value = viewModel.jobPostsState.value.copy(
                data = viewModel.jobPostsState.value.data.orEmpty().map { job ->
                    if (job.id == jobId) job.copy(isSaved = !job.isSaved) else job
                },
            )

            // Save the job on the server and write the result into detailState.
            val holder = Ref.ObjectRef<Job>()
            withContext(Dispatchers.IO) {
                SaveJobPostContinuation(
                    resultHolder = holder,
                    viewModel = viewModel,
                    jobPostRequest = JobPostRequest(jobId, jobTitleOrCategory),
                ).invoke()
            }
            // detailState receives the job returned by the save use case.
            viewModel.detailState.value = UIState(isLoading = false, data = holder.element)
        } catch (t: Throwable) {
            // On failure, the flag is flipped back and the error goes to detailState.
            viewModel.jobPostsState.value = viewModel.jobPostsState.value.copy(
                data = viewModel.jobPostsState.value.data.orEmpty().map { job -> if (job.id == jobId) job.copy(isSaved = !job.isSaved) else job },
            )
            ErrorHandler.handleError(t, viewModel.detailState)
        }
    }
}
