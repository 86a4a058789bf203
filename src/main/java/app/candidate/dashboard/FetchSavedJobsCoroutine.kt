/*
 * Reads the current saved jobs page from the view model, then stores the use case's result for
 * that page in the shared reference for the caller.
 */
package app.candidate.dashboard

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FetchSavedJobsCoroutine(
    val result: Ref.ObjectRef<Any?>,
    val viewModel: CandidateHomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val page = viewModel.savedJobsPage.intValue
        result.element = viewModel.candidateGetSavedJobPostsUseCase.invoke(page)
    }
}
