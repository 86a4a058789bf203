/*
 * Calls the view model's staffFendaZaUseCase with the stored request and writes the returned
 * FendaZa, possibly null, into the caller's shared holder.
 */
package app.chat

import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import kotlin.jvm.internal.Ref

class FendaZaCoroutine(
    private val resultHolder: Ref.ObjectRef<FendaZa?>,
    private val viewModel: ChatRoomViewModel,
    private val request: FendaZaRequest,
) {
    suspend operator fun invoke() {
        resultHolder.element = viewModel.staffFendaZaUseCase(request)
    }
}
