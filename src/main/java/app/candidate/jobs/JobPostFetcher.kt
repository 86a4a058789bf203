/*
 * Runs the job post use case for jobId and stores its result in the shared reference.
 */
package app.candidate.jobs

import kotlin.jvm.internal.Ref

class JobPostFetcher(
    val resultRef: Ref.ObjectRef<Any?>,
    val viewModel: CandidateJobViewModel,
    val jobId: String
) {
    suspend fun fetch() {
        this.resultRef.element = this.viewModel.candidateGetJobPostUseCase.invoke(this.jobId)
    }
}
