/*
 * Builds a JobPostRequest from the given id and description, saves it under Dispatchers.IO, then
 * publishes the use case's result to saveJobPostState. Any throwable from building, saving or
 * publishing goes to handleError with that same state.
 */
package app.candidate.dashboard

import errors.handleError
import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitJobPostCoroutine(
    val jobPostId: String,
    val description: String,
    val viewModel: CandidateHomeViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val request = JobPostRequest(jobPostId, description)
            val result = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) { SaveJobPostCoroutine(result, viewModel, request).invoke(this) }
            // This runs only after withContext has returned to the caller's context, so the state
            // is never written from the IO block.
            viewModel.saveJobPostState.value = UIState(false, data = result.element)
        } catch (e: Throwable) {
            handleError(e, viewModel.saveJobPostState)
        }
    }
}
