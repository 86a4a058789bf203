/*
 * Runs pager.scrollToPage(pageIndex) as a resumable two-argument suspend lambda. Each invoke goes
 * through create, so every run gets its own label starting at 0, then calls invokeSuspend with
 * Result.success(Unit). The first pass advances the label to 1 before starting the scroll with
 * this object as completion, so the later resume skips straight to checking the result.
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

class SyncPagerSuspendLambda(
    val pager: PagerState,
    val pageIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not yet run, and 1 means waiting for the scroll. Other values throw
     * IllegalStateException.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SyncPagerSuspendLambda(pager, pageIndex, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as SyncPagerSuspendLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                `$result`.throwOnFailure()
                label = 1
                // COROUTINE_SUSPENDED is passed up unchanged so the caller waits for the resume.
                if (suspend { pager.scrollToPage(pageIndex) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> `$result`.throwOnFailure()
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        // Both the fast path and the resumed path end here with Unit.
        return Unit
    }
}
