/*
 * A suspending block run in a CoroutineScope that scrolls the year list, driven by a label-based
 * state machine. invoke builds a fresh copy through create and starts it. The first invokeSuspend
 * reads selectedDate and starts scrollToItem. If that call suspends, the later resume re-enters
 * with label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.calendar

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.lazy.LazyListState

/**
 * Effect body that scrolls [yearListState] to the item index equal to the
 * year of [selectedDate].
 */
class YearScrollEffect(
    val yearListState: LazyListState,
    val selectedDate: MutableState<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return YearScrollEffect(yearListState, selectedDate, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as YearScrollEffect).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failed scroll is rethrown here.
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val year = (selectedDate.value as LocalDate).year
            // label is set to 1 before the scroll starts, so a resume after suspension takes the
            // branch above instead of scrolling again.
            label = 1
            // If scrollToItem finishes without suspending, control falls through and returns Unit
            // directly.
            if (suspend { yearListState.scrollToItem(year) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
