/*
 * Callback for a picked value with three behaviours. Mode 0 sets valueState to the picked day
 * number within the year and month of visibleState. Mode 1 stores a string and forces visibleState
 * to true. Any other mode stores the string and flips visibleState's boolean.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import java.time.LocalDate

internal class DateSelectionHandler(
    private val valueState: MutableState<Any>,
    private val visibleState: MutableState<Any?>,
    private val mode: Int
): (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val current = valueState.value as LocalDate
                // With a LocalDate argument the result is just that new date. For example, visible
                // 2024-02 with value 15 gives 2024-02-15. A day past the month's end makes
                // LocalDate.of throw.
                valueState.value = current.with(
                    LocalDate.of(
                        (visibleState.value as LocalDate).year,
                        (visibleState.value as LocalDate).monthValue,
                        value as Int
                    )
                )
            }
            1 -> {
                valueState.value = value as String
                visibleState.value = true
            }
            else -> {
                valueState.value = value as String
                visibleState.value = !(visibleState.value as Boolean)
            }
        }
    }

}
