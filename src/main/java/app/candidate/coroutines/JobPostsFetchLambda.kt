/*
 * Fetches five job posts from offset 0 with a fixed Active and Published status filter, passing
 * page and deviceId through. It stores the returned list in the shared reference.
 */
package app.candidate.coroutines

import com.lordazo.features.candidatecore.domain.model.Job
import kotlin.jvm.internal.Ref

class JobPostsFetchLambda(
    private val jobPostsRef: Ref.ObjectRef<List<Job>>,
    private val viewModel: CandidateHomeViewModel,
    private val page: String,
    private val deviceId: String
) {
    suspend fun invokeSuspend(): Any? {
        val useCase = viewModel.candidateGetJobPostsUseCase
        val pageOffset = 0
        val pageSize = 5
        val ref = jobPostsRef

        val jobs = useCase.invoke(null, "status:Active,Published;", page, deviceId, null, pageOffset, pageSize)

        ref.element = jobs
        return Unit
    }
}
