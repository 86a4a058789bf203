/*
 * Calls the view model's approveRejectUseCase with the request and stores its return value in the
 * shared holder. The caller reads that holder after withContext returns, since invoke itself
 * returns nothing.
 */
package app.fendaza.ui

import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SubmitFendaZaCoroutine(
    private val resultHolder: Ref.ObjectRef<List<FendaZa.RequestDetails>>,
    private val viewModel: FendaZaViewModel,
    private val request: FendaZaRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resultHolder.element = viewModel.approveRejectUseCase(request)
    }
}
