package app.ui.compose3

import androidx.compose.runtime.MutableIntState

/**
 * Writes the selected index into categoryState. Neither mode nor item changes what gets stored.
 */
class IndexedCallback(
    private val categoryState: MutableIntState,
    private val mode: Int
) : Function2<Int, Any?, Unit> {

    override fun invoke(index: Int, item: Any?) {
        // Both variants store the selected index; they differ only in the type of the item argument
        when (mode) {
            0 -> categoryState.intValue = index
            else -> categoryState.intValue = index
        }
    }
}
