/*
 * Fetches the unread notification count under Dispatchers.IO through an int holder and publishes
 * it to notificationsState. The state is written only after withContext returns. Any throwable
 * goes to handleError with that same state.
 */
package app.candidate.dashboard

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUnreadCountCoroutine(val viewModel: CandidateHomeViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The holder starts at 0. If the fetch throws, the assignment below is skipped and the
            // state is left to handleError.
            val countHolder = Ref.IntRef()
            withContext(Dispatchers.IO) { FetchUnreadCountCoroutine(countHolder, viewModel).invoke(this) }
            val state = viewModel.notificationsState
            val count = countHolder.element
            state.value = UIState(false, data = count)
        } catch (e: Throwable) {
            handleError(e, viewModel.notificationsState)
        }
    }
}
