package app.candidate.ui3

import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import com.lordazo.features.candidatecore.domain.model.Job
import kotlin.jvm.internal.Ref

/**
 * Runs saveJobPostUseCase. The caller reads its Job result from resultHolder after invoke
 * returns.
 */
internal class SaveJobPostContinuation(
    private val resultHolder: Ref.ObjectRef<Job>,
    private val viewModel: CandidateSpotlightViewModel,
    private val jobPostRequest: JobPostRequest,
) {
    suspend operator fun invoke() {
        // Call the save use case and store its result.
        resultHolder.element = viewModel.candidateSaveJobPostUseCase(jobPostRequest)
    }
}
