package app.roster.calendar

import forms.FormNavigator
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.delay

/**
 * Refreshes the roster view. With the calendar expanded, it notifies the date callback and selects
 * the first visible date. After a short delay it finishes [onRefreshed] and resets the day index,
 * shift visibility, assignments and [StaffRosterViewModel.giftState].
 */
suspend fun RosterRefreshJob(
    viewModel: StaffRosterViewModel,
    onRefreshed: FormNavigator,
) {
    // With the calendar expanded, the date callback runs before the selection is replaced by a
    // single date, the first visible one.
    if (viewModel.isCalendarExpanded()) {
        viewModel.onDateSelectedCallback()
        viewModel.selectedDates.value = listOf(viewModel.visibleDates()[0])
    }
    delay(500L)
    onRefreshed.dismiss()
    // These resets run only after the delay and finish().
    viewModel.selectedDayIndex.set(0)
    viewModel.isShiftsVisible.value = false
    viewModel.assignments.value = emptyList()
    viewModel.giftState.value = UIState()
}
