package app.features.common

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.compose.helpers.F_2
import androidx.compose.foundation.pager.PagerState

class LoadTab1RetryCoroutine(private val repository: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same call as LoadTab1Coroutine with argument 1; suspends only on COROUTINE_SUSPENDED.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> F_2.s(repository, 1, continuation) }
    }
}
