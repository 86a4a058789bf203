/*
 * Scrolls a PagerState to a fixed page, packaged as a two-argument suspend lambda that runs as a
 * label-driven state machine. invoke makes a fresh copy through create, bound to the given
 * completion, and runs invokeSuspend with a successful Unit. Label 0 starts pager.scrollToPage and
 * moves to 1. A resume with label 1 rethrows any failure and returns Unit.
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

class RefreshPagerSuspendLambda(
    val pager: PagerState,
    val pageIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the scroll starts and 1 after it. Any other value makes invokeSuspend
     * throw.
     */
    var label: Int = 0

    /**
     * The copy keeps pager and pageIndex but starts at label 0, and value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RefreshPagerSuspendLambda(pager, pageIndex, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as RefreshPagerSuspendLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                `$result`.throwOnFailure()
                label = 1
                // The label is set first because this object is passed as the completion, so its
                // resume must enter branch 1.
                if (suspend { pager.scrollToPage(pageIndex) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> `$result`.throwOnFailure()
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        return Unit
    }
}
