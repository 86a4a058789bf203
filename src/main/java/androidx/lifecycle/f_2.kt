package androidx.lifecycle

import androidx.compose.runtime.Composer

/**
 * The short form in which the compiled layouts write a node's composite key hash: it remembers
 * [key] and applies [block] with [value] to the node.
 */
object f_2 {

    @JvmStatic
    fun <T> z(key: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }

    /**
     * Remembers the composition's coroutine [scope] in the current slot, as rememberCoroutineScope
     * does (in the holder that cancels it when the slot is forgotten), and returns the holder.
     */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun k(scope: kotlinx.coroutines.CoroutineScope, composer: Composer): Any {
        val canceller = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(canceller)
        return canceller
    }
}
