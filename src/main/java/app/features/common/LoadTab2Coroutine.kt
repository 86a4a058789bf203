package app.features.common

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.compose.helpers.F_2

class LoadTab2Coroutine(private val repository: F_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Calls F_2.s with argument 2, suspending only if it returns COROUTINE_SUSPENDED.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> F_2.s(repository, 2, continuation) }
    }
}
