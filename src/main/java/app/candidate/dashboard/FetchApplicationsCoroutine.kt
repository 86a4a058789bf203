/*
 * Runs the job applications use case and stores its result in the shared reference, where the
 * caller reads it after the IO block returns.
 */
package app.candidate.dashboard

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FetchApplicationsCoroutine(
    val result: Ref.ObjectRef<Any?>,
    val viewModel: CandidateHomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        result.element = viewModel.candidateGetJobApplicationsUseCase.invoke()
    }
}
