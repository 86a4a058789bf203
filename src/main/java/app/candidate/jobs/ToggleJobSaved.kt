package app.candidate.jobs

import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Flips the saved flag locally in the shown list or job post, then persists the change.
internal suspend fun CandidateJobViewModel.toggleJobSaved(isCompanyJobsList: Boolean, postId: String, companyId: String) =
    try {
        // The toggled Job is copied, and the copy gives the state a new UIState. Null
        // list data counts as empty, and null post data stays null.
        if (isCompanyJobsList) companyJobsState.value = companyJobsState.value.copy(
            data = (companyJobsState.value.data ?: emptyList()).map { job -> if (job.id == postId) job.copy(isSaved = !job.isSaved) else job }
        ) else jobPostState.value = jobPostState.value.copy(data = jobPostState.value.data?.let { it.copy(isSaved = !it.isSaved) })
        // The flag is flipped before the request; a failed save flips it back and is reported in saveState.
        saveState.value = UIState(
            false,
            data = withContext(Dispatchers.IO) {
                saveJobPost(JobPostRequest(postId, companyId))
            }
        )
    } catch (throwable: Throwable) {
        if (isCompanyJobsList) companyJobsState.value = companyJobsState.value.copy(
            data = (companyJobsState.value.data ?: emptyList()).map { job -> if (job.id == postId) job.copy(isSaved = !job.isSaved) else job }
        ) else jobPostState.value = jobPostState.value.copy(data = jobPostState.value.data?.let { it.copy(isSaved = !it.isSaved) })
        ErrorHandler.handleError(throwable, saveState)
    }
