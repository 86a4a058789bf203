package app.tabs

import continuations.Continuation
import coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import results.Results
import androidx.compose.foundation.pager.PagerState
import suspending.SuspendLambda

/**
 * One-shot scroll of pager to pageIndex. The label is 0 before the scroll and 1 once it has been
 * issued.
 */
class RefreshPagerSuspendLambda(
    val pager: PagerState,
    val pageIndex: Int,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RefreshPagerSuspendLambda(pager, pageIndex, completion)

    /**
     * The scope is cast to CoroutineScope and the completion to Continuation. A fresh copy then
     * runs from label 0.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as RefreshPagerSuspendLambda)
            .invokeSuspend(Unit)

    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Results.throwIfFailure(`$result`)
                // The label is set before calling so that, if the scroll suspends, the resume
                // lands in branch 1 rather than repeating it.
                label = 1
                if (PagerState.scrollToPage(pager, pageIndex, this) === suspended) {
                    return suspended
                }
            }
            // Second entry after suspension. It only checks the result for failure before
            // finishing.
            1 -> Results.throwIfFailure(`$result`)
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        return Unit
    }
}
