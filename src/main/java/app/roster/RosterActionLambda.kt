/*
 * Maps an action kind to a RosterViewModel step. Kinds 0 and 1 both reload the whole roster. Kinds
 * 2 and 3 move the selected date back or forward one day and refetch startDateUiState. Kind 4 and
 * any other kind do the same for the second date and secondDateUiState.
 */
package app.roster

import app.ui.dialog.DateTimeUtils

class RosterActionLambda(
    val owner: RosterViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.loadRoster()
            1 -> owner.loadRoster()
            2 -> {
                // plusDays crosses month and year boundaries, so the 1st of a month steps back to
                // the last day of the month before. The date is stored before it is formatted, so
                // the state and the fetch use the same day.
                val newDate = owner.getSelectedDate().plusDays(-1L)
                owner.onDateSelected(newDate)
                val dateString = DateTimeUtils.formatDate("dd/MMM/yyyy", newDate)
                owner.fetchDateData(owner.startDateUiState, dateString, false)
            }
            3 -> {
                val newDate = owner.getSelectedDate().plusDays(1L)
                owner.onDateSelected(newDate)
                val dateString = DateTimeUtils.formatDate("dd/MMM/yyyy", newDate)
                owner.fetchDateData(owner.startDateUiState, dateString, false)
            }
            4 -> {
                val newDate = owner.getSecondDate().plusDays(-1L)
                owner.onSecondDateSelected(newDate)
                val dateString = DateTimeUtils.formatDate("dd/MMM/yyyy", newDate)
                owner.fetchDateData(owner.secondDateUiState, dateString, false)
            }
            else -> {
                val newDate = owner.getSecondDate().plusDays(1L)
                owner.onSecondDateSelected(newDate)
                val dateString = DateTimeUtils.formatDate("dd/MMM/yyyy", newDate)
                owner.fetchDateData(owner.secondDateUiState, dateString, false)
            }
        }
    }
}
