package app.features.common

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.compose.helpers.F_2
import androidx.compose.foundation.pager.PagerState

class SecondaryLoadCoroutine(private val repository: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same call as InitialLoadCoroutine with argument 0; suspends only on COROUTINE_SUSPENDED.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> F_2.s(repository, 0, continuation) }
    }
}
