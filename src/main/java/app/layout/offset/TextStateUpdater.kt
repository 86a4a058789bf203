package app.layout.offset

import layout.LayoutSize
import androidx.compose.runtime.MutableState
import unit.SizeValue

class TextStateUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * kind 0 stores the measured size as SizeValue; every other kind requires a String and throws
     * ClassCastException otherwise.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val coordinates = value as LayoutSize
                val size = coordinates.size()
                state.value = SizeValue(size)
            }
            1 -> state.value = value as String
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = value as String
            else -> state.value = value as String
        }
    }
}
