/*
 * Handles a picked date for RosterViewModel. Kind 0 stores the date as the first date when
 * scopeState holds "JobSites" and as the second date otherwise, then refetches that date's
 * calendar. Any other kind stores the date in scopeState and fetches it into extraUiState with
 * push set, so rosterFilterState also receives the date. onDone runs as soon as the fetch has been
 * launched, before its result arrives.
 */
package app.roster

import androidx.compose.runtime.MutableState
import app.ui.dialog.DateTimeUtils
import java.time.LocalDate

class DateSelectionLambda(
    val owner: RosterViewModel,
    val onDone: () -> Unit,
    val scopeState: MutableState<Any?>,
    val kind: Int,
) : (LocalDate) -> Unit {
    override fun invoke(selectedDate: LocalDate) {
        when (kind) {
            0 -> {
                val uiData = if (scopeState.value == "JobSites") {
                    owner.onDateSelected(selectedDate)
                    owner.startDateUiState
                } else {
                    owner.onSecondDateSelected(selectedDate)
                    owner.secondDateUiState
                }
                owner.fetchDateData(
                    uiData,
                    DateTimeUtils.formatDate("dd/MMM/yyyy", selectedDate),
                    false
                )
                onDone()
            }
            else -> {
                scopeState.value = selectedDate
                val dateString = DateTimeUtils.formatDate("dd/MMM/yyyy", selectedDate)
                owner.fetchDateData(owner.extraUiState, dateString, true)
                onDone()
            }
        }
    }
}
