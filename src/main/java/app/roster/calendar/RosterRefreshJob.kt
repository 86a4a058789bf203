package app.roster.calendar

import forms.FormNavigator
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.delay

/**
 * Refreshes the roster view. With the calendar expanded, it collapses it and keeps only the first
 * selected date. After a short delay it finishes [onRefreshed] and resets the day index,
 * shift visibility, assignments and [StaffRosterViewModel.giftState].
 */
suspend fun RosterRefreshJob(
    viewModel: StaffRosterViewModel,
    onRefreshed: FormNavigator,
) {
    // With the calendar expanded, the calendar collapses before the selection is replaced by a
    // single date, the first selected one.
    if (viewModel.isCalendarExpanded.value) {
        viewModel.onCalendarExpandedToggle()
        viewModel.selectedDates.value = listOf(viewModel.selectedDates.value[0])
    }
    delay(500L)
    onRefreshed.dismiss()
    // These resets run only after the delay and finish().
    viewModel.updateSelectedDayIndex(0)
    viewModel.isShiftsVisible.value = false
    viewModel.assignments.value = emptyList()
    viewModel.giftState.value = UIState()
}
