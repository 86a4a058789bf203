package androidx.lifecycle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The short form in which the compiled layouts write a node's composite key hash: it remembers
 * [key] and applies [block] with [value] to the node.
 */
object ComposeNodeHelpers {

    @JvmStatic
    fun <T> setKeyHash(key: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }

    /** A spacer [width] wide before the next child of a row, then the string [id] (that child's label). */
    @JvmStatic
    fun spacerThenString(modifier: Modifier, width: Float, composer: Composer, id: Int, labelComposer: Composer): String {
        val body: @Composable () -> String = {
            Spacer(modifier.width(width.dp))
            stringResource(id)
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> String)(composer, 0)
    }

    /**
     * Remembers the composition's coroutine [scope] in the current slot, as rememberCoroutineScope
     * does (in the holder that cancels it when the slot is forgotten), and returns the holder.
     */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun rememberScopeCanceller(scope: kotlinx.coroutines.CoroutineScope, composer: Composer): Any {
        val canceller = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(canceller)
        return canceller
    }
}
