package app.candidate.coroutines

import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import com.lordazo.features.candidatecore.domain.model.Job
import kotlin.jvm.internal.Ref

/**
 * Saves the job post and stores the result in the given ref
 */
internal class SaveJobPostContinuation(
    private val resultRef2: Ref.ObjectRef<Job>,
    private val viewModel: CandidateHomeViewModel,
    private val request: JobPostRequest
) {
    suspend operator fun invoke() {
        resultRef2.element = viewModel.candidateSaveJobPostUseCase(request)
    }
}
