package app.features.common

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class DelayCoroutine(private val timer: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends only if timer.c returns COROUTINE_SUSPENDED; any other result returns at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> this.timer.c(continuation) }
    }
}
