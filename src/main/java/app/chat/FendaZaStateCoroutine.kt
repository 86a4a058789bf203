package app.chat

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FendaZaStateCoroutine(
    private val viewModel: ChatRoomViewModel,
    private val request: FendaZaRequest,
) {
    /**
     * Runs the swap shift request on the IO dispatcher and publishes its response
     * as the content of the roster state.
     */
    suspend operator fun invoke() {
        // The holder starts as null and is filled only if the use case returns.
        val res = Ref.ObjectRef<FendaZa?>()
        try {
            withContext(Dispatchers.IO) {
                FendaZaCoroutine(res, viewModel, request).invoke()
            }
            // Set only after the IO block returns, and back on the caller's dispatcher.
            viewModel.staffRosterState .value = UIState(false, data = res.element)
        } catch (t: Throwable) {
            t.handleError(viewModel.staffRosterState)
        }
    }
}
