/*
 * Builds the items of the roster lazy list from the screen state and callbacks that the
 * constructor receives. Each call adds a schedule header item and then a section item with
 * filters. After those it adds either an edit-mode header or the items for the current rosterMode.
 * Items are added in call order, so the order of the statements below is the order of the rows on
 * screen. The builder keeps no state of its own: each field is only passed on to the item lambda
 * that needs it.
 */
package app.roster.ui

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import app.actions.ScheduleContent
import app.roster.calendar.ShiftSection
import app.ui.list.ListItemsLambda
import availability.AvailabilityItems
import ci.q_2
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import java.time.LocalDate
import navigation.NavigationHelper
import app.ui.callbacks.ScreenLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Invoked with a LazyListScope as the content of a lazy list, so it runs again whenever the list
 * content is rebuilt.
 */
internal class RosterListBuilder(
    val isEditable: Boolean,
    val rosterMode: ShiftSection,
    val calendars: List<RosterCalendar>,
    val headerItems: List<Any?>,
    val isReadOnly: Boolean,
    val filters: List<Any?>,
    val selectedDate: LocalDate,
    val isRefreshing: Boolean,
    val onCalendarNavigate: (Any?) -> Unit,
    val calendarState: MutableState<Any?>,
    val onShiftClick: (Any?) -> Unit,
    val onChooseDate: () -> Unit,
    val onCustomTemplate: () -> Unit,
    val onFilterClick: () -> Unit,
    val dialogState: MutableState<Any?>,
    val filterState: MutableState<Any?>,
    val onShiftAction: (Any?, Any?) -> Unit,
    val filterOptions: List<Any?>,
    val calendar: RosterCalendar,
    val onToggle: (Any?) -> Unit,
    val shiftSlots: List<Any?>,
    val openShifts: List<Any?>,
    val onOpenShiftClick: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p0: LazyListScope) {
        val scheduleItems = ScheduleContent(headerItems, isReadOnly, rosterMode, filters, selectedDate, isEditable, isRefreshing,
                onCalendarNavigate, calendarState, onShiftClick, onChooseDate, onCustomTemplate, onFilterClick, dialogState, filterState)
        // Each item lambda is wrapped with its own fixed integer key, and no two items here share
        // a key.
        NavigationHelper.addItem(p0, composableLambdaInstance(-792567109, true, scheduleItems))
        val filterItem = RosterSectionContent(rosterMode, isReadOnly, calendarState, onFilterClick, onShiftAction, filters, filterOptions)
        NavigationHelper.addItem(p0, composableLambdaInstance(1782517988, true, filterItem))
        // This check and the one below are exact opposites, so the edit header never appears
        // together with any of the mode-specific sections.
        if (isEditable) {
            val header = EditModeItem(onShiftAction)
            NavigationHelper.addItem(p0, composableLambdaInstance(-294248128, true, header))
        }
        if (!isEditable) {
            val shared = ShiftSection.SHARED_ROSTER
            val toggle = onToggle
            // Every mode except SHARED_ROSTER gets this calendar section. For SHIFT_AVAILABILITY
            // and OPEN_SHIFTS, their own items then follow below it.
            if (rosterMode != shared) {
                val calendarItem = RosterSectionContent(calendar, isReadOnly, rosterMode, dialogState, filterState, filters, toggle)
                NavigationHelper.addItem(p0, composableLambdaInstance(1008099630, true, calendarItem))
            }
            // rosterMode can match at most one of these equality checks, so at most one mode block
            // adds items.
            if (rosterMode == ShiftSection.SHIFT_AVAILABILITY) {
                val availabilityItem = AvailabilityItems(shiftSlots, filterState, onShiftAction, 1)
                NavigationHelper.addItem(p0, composableLambdaInstance(-1691456361, true, availabilityItem))
            }
            if (rosterMode == ShiftSection.OPEN_SHIFTS) {
                val openItem = ScreenLambda(4, dialogState, openShifts, toggle, onOpenShiftClick)
                NavigationHelper.addItem(p0, composableLambdaInstance(-1459787850, true, openItem))
            }
            if (rosterMode == shared) {
                // Shifts of the first calendar, without the dropped ones
                val list = if (calendars.isEmpty()) calendars else calendars[0].shifts.filter { !q_2.R(it.status, "Dropped", true) }
                // For example, one calendar whose three shifts are all filtered out gives an empty
                // list, and the single placeholder item below is added instead of any rows.
                if (!list.isEmpty()) {
                    val shifts = calendars[0].shifts.filter { !q_2.R(it.status, "Dropped", true) }
                    val size = shifts.size
                    val listItems = ListItemsLambda(4, shifts)
                    val detail = SharedShiftItem(0, shifts)
                    // The key is null, so rows are keyed by their position, with one row for each
                    // remaining shift.
                    p0.items(size, null, listItems, composableLambdaInstance(-632812321, true, detail))
                } else {
                    NavigationHelper.addItem(p0, RosterListItems.emptyShiftsItem)
                }
            }
        }
    }
}
