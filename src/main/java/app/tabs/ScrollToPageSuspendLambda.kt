package app.tabs

import continuations.Continuation
import coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import results.Results
import androidx.compose.foundation.pager.PagerState
import suspending.SuspendLambda

/**
 * Suspend body that scrolls pager to pageIndex once. The label records whether that scroll call
 * has already been started.
 */
class ScrollToPageSuspendLambda(
    val pager: PagerState,
    val pageIndex: Int,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollToPageSuspendLambda(pager, pageIndex, completion)

    /**
     * Each invoke builds a fresh instance through create, so every launch starts at label 0.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as ScrollToPageSuspendLambda)
            .invokeSuspend(Unit)

    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Results.throwIfFailure(`$result`)
                // The label is set before the call so that a resume after suspension enters branch
                // 1 instead of scrolling again.
                label = 1
                if (PagerState.scrollToPage(pager, pageIndex, this) === suspended) {
                    return suspended
                }
            }
            // This branch resumes after the scroll suspended. A failed result is rethrown;
            // otherwise the body ends with Unit.
            1 -> Results.throwIfFailure(`$result`)
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        return Unit
    }
}
