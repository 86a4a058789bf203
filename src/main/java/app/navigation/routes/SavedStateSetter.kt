/*
 * Stores a string value under a key in a SavedStateHandle. Every value of k stores it the same
 * way, and a null handle makes each call do nothing.
 */
package app.navigation.routes

import androidx.lifecycle.SavedStateHandle

class SavedStateSetter(
    private val navState: SavedStateHandle?,
    private val k: Int,
) : (String, String) -> Unit {
    override fun invoke(key: String, data: String) {

        when (k) {
            0 -> {
                navState?.set(key, data)
            }
            1 -> {
                navState?.set(key, data)
            }
            2 -> {
                navState?.set(key, data)
            }
            else -> {
                navState?.set(key, data)
            }
        }
    }
}
