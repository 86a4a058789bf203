package app.leave

import androidx.compose.runtime.Composable
import com.lordazo.features.core.domain.model.Leave

/**
 * Passes an item, or an empty list, or true, to the callback, by kind.
 */
class ItemCallbackLambda(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) {

    /**
     * The second argument is ignored.
     */
    operator fun invoke(item: Leave, unused: String) {
        callback(item)
    }

    @Composable
    operator fun invoke() {
        // Kind 1 sends an empty list; every other kind sends true.
        when (kind) {
            1 -> {
                callback(emptyList<Any>())
            }

            else -> {
                callback(true)
            }
        }
    }

}
