/*
 * Implements suspend (CoroutineScope) -> Unit, so an instance can be passed wherever a coroutine
 * body of that shape is expected. Callers read resultHolder.element once invoke has returned.
 */
package app.listing

import com.lordazo.features.staffroster.domain.StaffFendaZaUseCase
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Runs the swap-shift use case and stores its result in [resultHolder]. */
class FendaZaCoroutine(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val owner: StaffRosterSwapViewModel,
    private val request: FendaZaRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The use case is fetched from owner on each call, not stored at construction, and the
        // scope argument is never used.
        val useCase: StaffFendaZaUseCase = owner.staffFendaZaUseCase
        resultHolder.element = useCase.invoke(request)
    }
}
