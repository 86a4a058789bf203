package J0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * The short form in which the compiled layouts set a property of the node they emit: the setter
 * runs when the node is new or the value differs from the one remembered.
 */
object d_2 {

    @JvmStatic
    fun <T, V> W(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }
}
