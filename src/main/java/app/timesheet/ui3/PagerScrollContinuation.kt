/*
 * Suspending block of two arguments that scrolls pagerState to targetIndex. invoke makes a fresh
 * copy through create and starts it. invokeSuspend then uses label to tell a first run from a
 * resume after the scroll ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.timesheet.ui3

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.throwOnFailure

class PagerScrollContinuation(
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val targetIndex: Int,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Holds 0 before the scroll starts and 1 once it has been started; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return PagerScrollContinuation(pagerState, targetIndex, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as PagerScrollContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            label = 1
            // This continuation is the completion of the scroll. If scrollToPage suspends, the
            // later resume re-enters invokeSuspend with label 1, where a failed scroll is rethrown
            // and otherwise Unit is returned.
            if (suspend { pagerState.scrollToPage(targetIndex) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
