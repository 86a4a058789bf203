/*
 * Refetches jobs for one category and name on the IO dispatcher and stores them under a single
 * sort order key in searchState, keeping the other keys' lists. Failures go to handleError with
 * searchState.
 */
package app.candidate.coroutines

import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class ReloadJobCountContinuation(
    private val viewModel: CandidateHomeViewModel,
    private val key: SortOrder,
    private val categoryId: String,
    private val name: String
) {
    suspend operator fun invoke() {
        val freshJobs = Ref.ObjectRef<List<Job>>()
        try {
            withContext(Dispatchers.IO) {
                JobPostsFetchLambda(freshJobs, viewModel, categoryId, name).invokeSuspend()
            }
            val currentMap = viewModel.searchState.value.data
            // A new map gives the state a fresh value, and a null map starts empty: {A: old} with
            // key B becomes {A: old, B: fresh}.
            val newMap = currentMap.orEmpty().toMutableMap()
            newMap[key] = freshJobs.element
            viewModel.searchState.value = UIState(false, data = newMap)
        } catch (e: Throwable) {
            handleError(e, viewModel.searchState)
        }
    }
}
