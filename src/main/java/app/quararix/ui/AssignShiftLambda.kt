/*
 * Assigns a shift for one date. It builds a request map, runs the manager assign use case on the
 * IO dispatcher, and publishes the result to the view model's actionState. A rest day or an off
 * day sets a flag and a whole-day shift time, while a working day carries the shift day and
 * pattern ids. The two kinds never mix. The result comes back through a reference holder that
 * AssignShiftUseCaseLambda fills, so it is read only after withContext returns.
 */
package app.quararix.ui

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.ASSIGNMENT_ID
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.ASSIGN_SHIFT_DATA
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.DATE
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.IS_OFF_DAYS
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.IS_REST_DAYS
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.SHIFT_DAY_ID
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.SHIFT_PATTERN_ID
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest.SHIFT_TIME
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AssignShiftLambda(
    assignmentId: String?, date: String,
    isRestday: Boolean,
    isOffdaysSelected: Boolean,
    shiftDayId: String,
    id: String,
    viewModel: QuaraRixViewModel
) {
    try {
        // The value type is Any?, so a null assignmentId is still stored under its key rather than
        // omitted.
        val map = mutableMapOf<String, Any?>(
            ASSIGNMENT_ID.value to assignmentId,
            DATE.value to date).apply {
            if (isRestday) this[IS_REST_DAYS.value] = true
            if (isOffdaysSelected) this[IS_OFF_DAYS.value] = true
            if (isRestday || isOffdaysSelected) {
                // Both rest days and off days use the same fixed whole-day span. If both flags are
                // true, both flags are set, but the time is written once.
                this[SHIFT_TIME.value] = "00:00 Am - 11:59 Pm"
            }
            if (!isRestday && !isOffdaysSelected) {
                this[SHIFT_DAY_ID.value] = shiftDayId
                this[SHIFT_PATTERN_ID.value] = id
            }
        }
        val body = Ref.ObjectRef<Any?>()
        // The single-date map is sent as a one-element list under the assign data key.
        body.element = mapOf(ASSIGN_SHIFT_DATA.value to listOf(map))
        val userData = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO){
            AssignShiftUseCaseLambda(userData, viewModel,body)
        }
        // This runs only when the use case returned without throwing. Any throwable, including a
        // failed cast inside the use case call, is passed to handleError for actionState instead.
        viewModel.actionState.value = UIState(isLoading = false, data = userData.element)

    } catch (e: Throwable) {
        handleError(e, viewModel.actionState)

    }
}
