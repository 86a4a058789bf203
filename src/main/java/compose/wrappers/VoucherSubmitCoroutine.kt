package compose.wrappers

import errors.handleError
import com.lordazo.features.zalretix.domain.model.VoucherRequest
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VoucherViewModel.submitVoucher(request: VoucherRequest) {
    try {
        var response: Any? = null
        // The use case runs on the IO dispatcher. The state is written only after control returns
        // to the caller's context.
        withContext(Dispatchers.IO) {
            response = useCase(request)
        }

        // If the use case returns null, the stored data is null.
        uiState.value = UIState(isLoading = false, data = response)
    } catch (t: Throwable) {
        // A refused code ends with the answer's message, as a failed load does.
        t.handleError(uiState)
    }
}
