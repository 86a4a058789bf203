/*
 * Routes one value from a roster screen into the view model, and the integer fixed at construction
 * chooses the target. Because the class implements (Any) -> Unit, each instance can be passed
 * wherever a one-argument callback is expected. Cases 0 to 5 first store a date through the view
 * model's own handler properties, which are instances of this class with cases 7 and 11 to 15.
 * Only then do they start a load that reads the stored value, so the order of the two steps
 * matters.
 */
package app.roster.calendar

import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.staffroster.domain.model.ViewShift
import java.time.LocalDate

// Callback shared by the roster screens; caseIndex selects which action it performs.
class RosterActionHandler2(
   private val viewModel: RosterViewModel,
   private val caseIndex: Int,
) : (Any) -> Unit {
   /**
    * Needed for the List<AvailabilityRequest> cast in case 10, whose element type cannot be
    * checked at runtime; every other cast throws ClassCastException at once if the value has
    * another type.
    */
   @Suppress("UNCHECKED_CAST")
   override fun invoke(value: Any) {
      when (caseIndex) {
         0 -> {
            val date = value as LocalDate
            viewModel.onAvailabilityDateSelected(date)
            viewModel.loadOpenShifts()
         }
         1 -> {
            val date = value as LocalDate
            // The selected date moves to the first of its month, so a value on the 17th stores the
            // 1st, while the month handler below receives the unchanged date.
            viewModel.onAvailabilityDateSelected(date.withDayOfMonth(1))
            viewModel.onAvailabilityMonthChange(date)
            viewModel.refreshSection(ShiftSection.OPEN_SHIFTS)
            viewModel.loadOpenShifts()
         }
         2 -> {
            val date = value as LocalDate
            viewModel.onOpenShiftDateSelected(date)
            viewModel.loadAvailabilityRequests()
         }
         3 -> {
            val date = value as LocalDate
            viewModel.onOpenShiftDateSelected(date.withDayOfMonth(1))
            viewModel.onRosterMonthChange(date)
            viewModel.loadSharedRosterCalendar()
            viewModel.loadAvailabilityRequests()
         }
         4 -> {
            val date = value as LocalDate
            viewModel.onDateSelected(date)
            viewModel.loadRosterCalendar()
         }
         5 -> {
            val date = value as LocalDate
            viewModel.onDateSelected(date.withDayOfMonth(1))
            viewModel.onVisibleMonthChange(date)
            viewModel.refreshSection(ShiftSection.SHIFT_AVAILABILITY)
            viewModel.loadRosterCalendar()
         }
         6 -> {
            viewModel.updateSelectedDayIndex(value as Int)
         }
         7 -> {
            viewModel.updateRosterMonth(value as LocalDate)
         }
         8 -> {
            viewModel.selectedShift = value as ViewShift
         }
         9 -> {
            viewModel.updateShiftsVisible(value as Boolean)
         }
         10 -> {
            viewModel.updateAssignments(value as List<AvailabilityRequest>)
         }
         11 -> {
            viewModel.onDateSelectedCallback(value as LocalDate)
         }
         12 -> {
            viewModel.updateVisibleMonth(value as LocalDate)
         }
         13 -> {
            viewModel.updateAvailabilityDate(value as LocalDate)
         }
         14 -> {
            viewModel.updateAvailabilityMonth(value as LocalDate)
         }
         15 -> {
            viewModel.updateOpenShiftDate(value as LocalDate)
         }
         else -> {
            // Every index outside 0 to 15, negatives included, lands here, and the value must then
            // be a String.
            viewModel.searchGiftPeers(value as String)
         }
      }
   }
}
