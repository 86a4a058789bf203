package app.timesheet.ui2

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ReloadSuspend(
    private val viewModel: PelviVanViewModel
) {

    suspend fun invoke() {
        try {
            val result = Ref.ObjectRef<Any?>()
            val block = FetchUnreadItems(result, viewModel)
            // Only the fetch runs on the IO dispatcher. The state write below runs after
            // withContext returns, on the caller's dispatcher.
            withContext(Dispatchers.IO) { block.invoke() }
            viewModel.rateUiState.value = UIState(false, false, false, null, 0, result.element)
        } catch (e: Throwable) {
            // Every Throwable goes into rateUiState, including coroutine cancellation.
            ErrorHandler.handleError(e, viewModel.rateUiState)
        }
    }
}
