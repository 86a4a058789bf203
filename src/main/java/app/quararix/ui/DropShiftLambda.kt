/*
 * Drops a confirmed shift for an associate, with a written reason, through the manager drop use
 * case on the IO dispatcher. The result is written into a reference holder, then published to
 * assignState with loading off. Any throwable is passed to handleError for that same state.
 */
package app.quararix.ui

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.ASSOCIATE_ID
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.CONFIRMED_SHIFT_ID
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.REASON_FOR_DROPPING_SHIFT
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DropShiftLambda(
    associateId: String,
    myListShiftId: String,
    explanation: String,
    viewModel: QuaraRixViewModel
) {
    try {
        val map = mapOf(
            ASSOCIATE_ID.value to associateId,
            CONFIRMED_SHIFT_ID.value to myListShiftId,
            REASON_FOR_DROPPING_SHIFT.value to explanation
        )
        val userData = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO){
            DropShiftUseCaseLambda(userData, viewModel,map)
        }
        viewModel.assignState.value = UIState(isLoading = false, data =  userData.element )
    } catch (e: Throwable) {
        handleError(e, viewModel.assignState)

    }
}
