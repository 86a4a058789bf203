/*
 * Reloads the owner's peers calendar for the date in dateState. Kind 2 first steps that date back
 * one day, and any kind other than 0, 1 or 2 steps it forward one day.
 */
package app.attendance.ui

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class DateStepAction(
	private val kind: Int,
	private val owner: RosterPeersCalendarViewModel,
	private val dateState: MutableState<LocalDate>,
) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> owner.loadPeersCalendar(dateState.value)
			1 -> owner.loadPeersCalendar(dateState.value)
			2 -> {
				dateState.value = dateState.value.minusDays(1L)
				owner.loadPeersCalendar(dateState.value)
			}
			else -> {
				dateState.value = dateState.value.plusDays(1L)
				owner.loadPeersCalendar(dateState.value)
			}
		}
	}
}
