package app.tabs

import continuations.Continuation
import coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import results.Results
import androidx.compose.foundation.pager.PagerState
import suspending.SuspendLambda

/**
 * Scrolls pager to pageIndex and then completes. The label separates the first entry from the
 * resume after suspension.
 */
class SyncPagerSuspendLambda(
    val pager: PagerState,
    val pageIndex: Int,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SyncPagerSuspendLambda(pager, pageIndex, completion)

    /**
     * A new instance is created for every call, so label state is never shared between launches.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as SyncPagerSuspendLambda)
            .invokeSuspend(Unit)

    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Results.throwIfFailure(`$result`)
                // The label must advance before scrollToPage runs, or a later resume would start
                // the scroll a second time.
                label = 1
                if (PagerState.scrollToPage(pager, pageIndex, this) === suspended) {
                    return suspended
                }
            }
            // Resumed after suspension. A failure from the scroll is rethrown here; success falls
            // through to Unit.
            1 -> Results.throwIfFailure(`$result`)
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        return Unit
    }
}
