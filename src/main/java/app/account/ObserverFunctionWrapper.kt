/*
 * Adapts a one-argument function into a LiveData Observer: onChanged hands each value straight to
 * the function, and equals and hashCode delegate to that function, so two wrappers around the same
 * function compare equal.
 */
package app.account

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(
    private val function: Function1<Any?, Unit>,
    private val kind: Int,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> function(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        when (kind) {
            else -> {
                // Any Observer that is also a FunctionAdapter is compared by its delegate, so the
                // other object need not be this class.
                return if (other is Observer<*> && other is FunctionAdapter) {
                    function == other.getFunctionDelegate()
                } else {
                    false
                }
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        when (kind) {
            else -> return function
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            else -> return function.hashCode()
        }
    }
}
