package app.timesheet.ui2

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UnreadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ReloadSuspend(
    private val viewModel: PelviVanViewModel
) {

    suspend fun invoke() {
        try {
            val result = Ref.ObjectRef<Any?>()
            // Only the fetch runs on the IO dispatcher. The state write below runs after
            // withContext returns, on the caller's dispatcher.
            withContext(Dispatchers.IO) { result.element = fetchUnreadItems(viewModel) }
            viewModel.unreadUiState.value = UIState(false, false, false, null, 0, result.element as UnreadItem?)
        } catch (e: Throwable) {
            // Every Throwable goes into unreadUiState, including coroutine cancellation.
            ErrorHandler.handleError(e, viewModel.unreadUiState)
        }
    }
}
