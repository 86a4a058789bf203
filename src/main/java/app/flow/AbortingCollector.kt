/*
 * Stops a flow at its first match: each emitted value goes to action, and when it returns true the
 * value lands in result and AbortFlowException ends collection.
 */
package app.flow

import app.flow.FlowCollector
import ji.AbortFlowException
import kotlin.jvm.internal.Ref

class AbortingCollector(
    private val action: suspend (Any?) -> Boolean,
    private val result: Ref.ObjectRef<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Both kind branches take identical steps.
        when (kind) {
            0 -> {
                if (action(value)) {
                    result.element = value
                    throw AbortFlowException(this)
                }
            }
            else -> {
                if (action(value)) {
                    result.element = value
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
