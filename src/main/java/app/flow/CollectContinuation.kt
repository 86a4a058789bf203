/*
 * Keeps the suspended state of a collect step that uses a ChatFlowCollector and a shared result
 * reference, and on resume re-enters X.k with itself.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.chat.ChatFlowCollector
import app.util.X
import kotlin.jvm.internal.Ref

class CollectContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var ref: Ref.ObjectRef<Any?>? = null
    var collector: ChatFlowCollector? = null
    var lastResult: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        lastResult = result
        // Sets only the top bit, so the lower bits stay as they were.
        flags = flags or Integer.MIN_VALUE
        return X.k(null, this)
    }
}
