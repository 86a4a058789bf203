/*
 * Wraps a function as a LiveData Observer that forwards every changed value to it.
 */
package app.contract.signing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = delegate

    override fun onChanged(t: Any?) {
        delegate.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        // Equal to any Observer adapter holding the same function, which matches hashCode, since
        // that also uses only the function.
        return delegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = delegate.hashCode()
}
