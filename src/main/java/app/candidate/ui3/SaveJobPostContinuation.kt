package app.candidate.ui3

import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import kotlin.jvm.internal.Ref

/**
 * Runs saveJobPostUseCase. The caller reads its String result from resultHolder after invoke
 * returns.
 */
internal class SaveJobPostContinuation(
    private val resultHolder: Ref.ObjectRef<String>,
    private val viewModel: CandidateSpotlightViewModel,
    private val jobPostRequest: JobPostRequest,
) {
    suspend operator fun invoke() {
        // Call the save use case and store its result.
        resultHolder.element = viewModel.saveJobPostUseCase(jobPostRequest)
    }
}
