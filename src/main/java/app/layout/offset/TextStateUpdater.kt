package app.layout.offset

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState

class TextStateUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * kind 0 stores the measured size as IntSize; every other kind requires a String and throws
     * ClassCastException otherwise.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                val size = coordinates.size
                state.value = size
            }
            1 -> state.value = value as String
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = value as String
            else -> state.value = value as String
        }
    }
}
