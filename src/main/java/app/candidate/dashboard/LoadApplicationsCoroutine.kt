/*
 * Loads the candidate's job applications and publishes them to applicationsState. The fetch runs
 * under Dispatchers.IO and writes its result into a reference. The state is set only after
 * withContext returns to the caller's context. Any throwable, including one from the fetch, goes
 * to handleError with the same state.
 */
package app.candidate.dashboard

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadApplicationsCoroutine(val viewModel: CandidateHomeViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) { FetchApplicationsCoroutine(result, viewModel).invoke(this) }
            viewModel.applicationsState.value = UIState(false, data = result.element)
        } catch (e: Throwable) {
            handleError(e, viewModel.applicationsState)
        }
    }
}
