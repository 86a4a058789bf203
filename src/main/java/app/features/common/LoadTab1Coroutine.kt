package app.features.common

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.compose.helpers.F_2
import androidx.compose.foundation.pager.PagerState

class LoadTab1Coroutine(private val repository: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Calls PagerState.s with argument 1, suspending only if it returns COROUTINE_SUSPENDED.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> F_2.s(repository, 1, continuation) }
    }
}
