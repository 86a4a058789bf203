/*
 * Runs the approve/reject request for one FendaZaRequest on the IO dispatcher and publishes its
 * outcome to the view model's approvalState. SubmitFendaZaCoroutine does the call and leaves its
 * result in a holder. This class reads that holder once withContext returns and stores it as
 * non-loading state. Any throwable is passed to ErrorHandler together with approvalState.
 */
package app.fendaza.ui

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFendaZaCoroutine(
    private val viewModel: FendaZaViewModel,
    private val request: FendaZaRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = Ref.ObjectRef<List<FendaZa.RequestDetails>>()
            withContext(
                Dispatchers.IO,
                SubmitFendaZaCoroutine(
                    result,
                    viewModel,
                    request
                )
            )
            viewModel.approvalState.value = UIState(false, data = result.element)
        } catch (exception: Throwable) {
            ErrorHandler.handleError(
                exception,
                viewModel.approvalState
            )
        }
    }
}
