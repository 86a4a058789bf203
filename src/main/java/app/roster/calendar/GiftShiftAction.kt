/*
 * Calls giftShiftUseCase with the gift request and leaves its result in resultHolder for the
 * caller to read once the suspend call returns.
 */
package app.roster.calendar

import com.lordazo.features.staffroster.domain.model.GiftShiftRequest
import kotlin.jvm.internal.Ref

class GiftShiftAction(
    val resultHolder: Ref.ObjectRef<Any?>,
    val viewModel: RosterViewModel,
    val giftRequest: GiftShiftRequest,
) {
    suspend operator fun invoke() {
        resultHolder.element = viewModel.giftShiftUseCase.invoke(giftRequest)
    }
}
