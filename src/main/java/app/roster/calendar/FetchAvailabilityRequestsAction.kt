package app.roster.calendar

import com.lordazo.features.staffroster.domain.model.AvailabilityRequestsRequest
import kotlin.jvm.internal.Ref

/**
 * Writes the availability requests that the use case answers for the request's dates into
 * resultHolder, for AvailabilityRequestsLoader to read once the call returns.
 */
class FetchAvailabilityRequestsAction(
    val resultHolder: Ref.ObjectRef<Any?>,
    val viewModel: RosterViewModel,
    val request: AvailabilityRequestsRequest,
) {
    suspend operator fun invoke() {
        resultHolder.element = viewModel.staffGetAvailabilityRequestsUseCase.invoke(request)
    }
}
