package flows

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object Flows {
    /** The flow's first value, as a suspend call in compiled form (or the suspension marker). */
    @JvmStatic
    fun collectFirst(flow: Flow<Any>, continuation: Continuation<Any?>): Any {
        val block: suspend () -> Any = { flow.first() }
        return block.startCoroutineUninterceptedOrReturn(continuation) as Any
    }
}
