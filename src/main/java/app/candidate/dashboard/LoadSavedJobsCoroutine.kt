/*
 * Fetches one page of saved jobs under Dispatchers.IO and publishes it to savedPostsState. Page 0
 * replaces the list, and any other page is merged with the list the state already holds. A failed
 * fetch or a result of the wrong type ends in handleError with that state.
 */
package app.candidate.dashboard

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSavedJobsCoroutine(val viewModel: CandidateHomeViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) { FetchSavedJobsCoroutine(result, viewModel).invoke(this) }
            val state = viewModel.savedPostsState
            // The page counts as having more data whenever it is non-empty, so an empty page is
            // what ends paging. For example, an empty result on page 3 gives false.
            val hasMoreData = !(result.element as Collection<*>).isEmpty()
            // The page is read here after the fetch. For example, page 0 with 10 jobs gives those
            // 10, and page 1 with 10 jobs over a state holding 10 gives 20. A null list in the
            // state counts as empty.
            val merged = if (viewModel.savedJobsPage.intValue == 0) {
                result.element as List<*>
            } else {
                // later pages are appended to the jobs already loaded
                val data = viewModel.savedPostsState.value.data as List<*>?
                (data ?: emptyList<Any?>()) + (result.element as Iterable<*>)
            }
            state.value = UIState(false, false, hasMoreData, data = merged)
        } catch (e: Throwable) {
            handleError(e, viewModel.savedPostsState)
        }
    }
}
