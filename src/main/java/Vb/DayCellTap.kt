package Vb

/**
 * A calendar day cell's tap (kind 3) or long press (kind 2): hands the cell's day number to the
 * cell's callback.
 */
class DayCellTap(
    val callback: Function1<*, *>?,
    val day: Int,
    val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as ((Int) -> Any?)?)?.invoke(day)
    }
}
