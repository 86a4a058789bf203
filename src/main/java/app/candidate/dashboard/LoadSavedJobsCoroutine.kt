package app.candidate.dashboard

import app.core.state.postError
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSavedJobsCoroutine(val viewModel: DashboardViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = A_2(0)
            withContext(Dispatchers.IO) { FetchSavedJobsCoroutine(result, viewModel).invoke(this) }
            val state = viewModel.savedJobsState
            val hasMoreData = !(result.a as Collection<*>).isEmpty()
            val merged = if (viewModel.savedJobsPage.intValue == 0) {
                result.a as List<*>
            } else {
                // later pages are appended to the jobs already loaded
                val data = viewModel.savedJobsState.value.data as List<*>?
                (data ?: emptyList<Any?>()) + (result.a as Iterable<*>)
            }
            state.value = UIState(false, false, hasMoreData, data = merged)
        } catch (e: Throwable) {
            postError(e, viewModel.savedJobsState)
        }
    }
}
