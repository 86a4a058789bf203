/*
 * Loads the roster calendar for one section. It reads that section's month, fetches the calendar
 * on the IO dispatcher, and stores either the result or the failure, through ErrorHandler, in that
 * section's own state.
 */
package app.roster.calendar

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StaffRosterViewModel.rosterSectionLoad(
    section: ShiftSection
) {
    try {

        // SHIFT_AVAILABILITY reads visibleMonth and OPEN_SHIFTS reads availabilityMonth, so the
        // month below must come from the same source for each section.
        val year = when (section) {
            ShiftSection.SHIFT_AVAILABILITY ->
                visibleMonth.value.year
            ShiftSection.OPEN_SHIFTS ->
                availabilityMonth.value.year
            ShiftSection.SHARED_ROSTER ->
                rosterMonth.year
        }

        val month = when (section) {
            ShiftSection.SHIFT_AVAILABILITY ->
                visibleMonth.value.monthValue
            ShiftSection.OPEN_SHIFTS ->
                availabilityMonth.value.monthValue
            ShiftSection.SHARED_ROSTER ->
                rosterMonth.monthValue
        }

        // The numbers become plain strings, so month 3 is sent as "3", not "03".
        val result = withContext(Dispatchers.IO) {
            rosterCalendarFetch(
                year.toString(),
                month.toString()
            )
        }

        when (section) {
            ShiftSection.SHIFT_AVAILABILITY ->
                availabilityState.value = UIState(false, data = result)
            ShiftSection.OPEN_SHIFTS ->
                openShiftsState.value = UIState(false, data = result)

            ShiftSection.SHARED_ROSTER ->
                sharedRosterState.value = UIState(false, data = result)

        }

    } catch (t: Throwable) {
        // Errors go to the same state that the success branch would have set.
        when (section) {
            ShiftSection.SHIFT_AVAILABILITY ->
                ErrorHandler.handleError(t, availabilityState)
            ShiftSection.OPEN_SHIFTS ->
                ErrorHandler.handleError(t, openShiftsState)

            ShiftSection.SHARED_ROSTER ->
                ErrorHandler.handleError(t, sharedRosterState)

        }
    }
}
