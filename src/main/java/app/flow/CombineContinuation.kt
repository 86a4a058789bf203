/*
 * Keeps the suspended state of a step that holds a suspend lambda, a shared result reference and
 * an AbortingCollector; resuming stores the result and re-enters X.l with two nulls and itself.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.util.X
import kotlin.jvm.internal.Ref

class CombineContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var flow: SuspendLambda? = null
    var ref: Ref.ObjectRef<Any?>? = null
    var collector: AbortingCollector? = null
    var lastResult: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        lastResult = result
        flags = flags or Integer.MIN_VALUE
        return X.l(null, null, this)
    }
}
