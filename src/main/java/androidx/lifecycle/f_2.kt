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
}
