/*
 * Carries the result reference and AbortingCollector across suspension; invokeSuspend stores the
 * resumed result, sets the top bit of flags and re-enters X.m with two nulls and itself.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.util.X
import kotlin.jvm.internal.Ref

class MergeContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var ref: Ref.ObjectRef<Any?>? = null
    var collector: AbortingCollector? = null
    var lastResult: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        lastResult = result
        flags = flags or Integer.MIN_VALUE
        return X.m(null, null, this)
    }
}
