/*
 * Wraps one call to pager.scrollToPage(pageIndex) in a two-state suspend lambda. invoke calls
 * create to get a new instance tied to the caller's completion, then starts it with a successful
 * Unit. State 0 launches the scroll and returns COROUTINE_SUSPENDED if it suspends. State 1 runs
 * when the scroll's result arrives: it rethrows a failure or finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.tabs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.jvm.internal.SuspendLambda

class ScrollToPageSuspendLambda(
    val pager: PagerState,
    val pageIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * State index read by invokeSuspend: 0 starts the scroll, and 1 handles the scroll's result.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollToPageSuspendLambda(pager, pageIndex, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as ScrollToPageSuspendLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                `$result`.throwOnFailure()
                label = 1
                // If scrollToPage completes without suspending, control falls through and the
                // lambda returns Unit at once.
                if (suspend { pager.scrollToPage(pageIndex) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            // Reached when the scroll resumes this object, and a failed scroll is rethrown here.
            1 -> `$result`.throwOnFailure()
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        return Unit
    }
}
