package app.staff.ui

class SizeTracker(
    val density: R1.b_2,
    val sizeState: androidx.compose.runtime.MutableState<R1.e_2>,
    val axis: Int
) : Function1<t1.t_2, Unit> {
    /**
     * For example, a packed 0x00000190000000C8 gives width 400 (0x190) and height 200 (0xC8).
     */
    override fun invoke(coordinates: t1.t_2) {
        // The packed size keeps the width in the high 32 bits and the height in the low 32 bits
        when (this.axis) {
            0 -> {
                val height = (coordinates.j() and 0xffffffffL).toInt()
                val heightDp = this.density.I(height)
                this.sizeState.setValue(R1.e_2(heightDp))
            }
            else -> {
                val width = (coordinates.j() shr 32).toInt()
                val widthDp = this.density.I(width)
                this.sizeState.setValue(R1.e_2(widthDp))
            }
        }
    }
}
