package app.features.common

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import z0.z1_2

class DelayCoroutine(private val timer: z1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends only if timer.c returns COROUTINE_SUSPENDED; any other result returns at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> this.timer.c(continuation) }
    }
}
