/*
 * Runs the swap use case on the IO dispatcher and publishes the result, or the thrown error, to
 * the view model's uiState.
 */
package app.listing

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class FendaZaCoroutine2(
    private val viewModel: StaffRosterSwapViewModel,
    private val request: FendaZaRequest
) {
    suspend fun invoke() {
        try {
            val result = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) {
                result.element = viewModel.staffFendaZaUseCase(request)
            }
            // This line runs only after the IO call returns, so an exception skips it and goes to
            // handleError.
            viewModel.uiState.value = UIState(false, data = result.element)
        } catch (e: Throwable) {
            e.handleError(viewModel.uiState)
        }
    }
}
