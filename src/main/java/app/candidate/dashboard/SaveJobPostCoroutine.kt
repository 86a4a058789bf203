/*
 * Sends the prepared job post request to the save use case and stores whatever it returns in the
 * shared reference, which the caller reads once the IO block is done.
 */
package app.candidate.dashboard

import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SaveJobPostCoroutine(
    val result: Ref.ObjectRef<Any?>,
    val viewModel: CandidateHomeViewModel,
    val request: JobPostRequest
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        result.element = viewModel.saveJobPostsUseCase.invoke(request)
    }
}
