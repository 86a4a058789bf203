/*
 * Renders one row of a list by switching on caseIndex, then casting the item at the given index
 * and the shared extra value to the types that kind expects. Kinds 0 and 1 draw an assignment
 * header or a shift card followed by a divider. Kinds 2 and 3 draw calendar month buttons and
 * weekday labels. Kind 6 draws a collapsible group of shifts looked up by key, and the remaining
 * kinds hand the row to their own row classes. A caseIndex that does not match the items and extra
 * fails with a ClassCastException at the cast.
 */
package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.calendar.CalendarAction
import app.listing.ShiftSelectHandler
import app.navigation.routes.NavActionHandler
import app.navigation2.RouteCallback
import app.roster.ShiftGroupContent
import app.roster.StringResourceNotifier
import app.roster.ui.ToggleBooleanAction
import app.roster.ui5.assignmentHeader
import androidx.compose.runtime.saveable.rememberSaveable
import app.ui.screens3.TrueSupplier
import app.ui.calendar.CalendarComposables
import app.ui.common.QuizItems
import app.ui5.StaffUi
import app.util.ShiftCard
import app.util2.CommonHelpers
import app.util3.ShiftsHeader
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.stafftraining.domain.Quiz
import java.time.LocalDate

// Renders one item of a lazy list or grid; caseIndex selects the kind of item. Kind 4 (an
// announcement) stands in AnnouncementRow, kind 5 (a quiz)
// stands in QuizRow, kinds 7 and 8 (a label) in LabelRow, the last kind (a manager open shift) in
// ManagerOpenShiftRow.
class ListItemRenderer(
    val items: List<*>,
    val extra: Any?,
    val caseIndex: Int
) {
    /**
     * The casts to generic types such as MutableState<LocalDate> and Map cannot be checked at run
     * time, so a wrong element type only fails later, where a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Any.Render(index: Int) {
        when (caseIndex) {
            0 -> {
                val assignment = items[index] as Assignment
                assignmentHeader(extra as SessionStore, assignment, currentComposer, 0)
                StaffUi.Divider()
            }
            1 -> {
                val shift = items[index] as Shift
                ShiftCard(shift, extra as ShiftSelectHandler)
                StaffUi.Divider()
            }
            2 -> {
                val monthState = extra as MutableState<LocalDate>
                val stringResource = CommonHelpers.getStringResource(items[index] as Int)
                // Month buttons are laid out in calendar order, so the button at index i is
                // selected when the state's month is i + 1; with a state in March (monthValue 3),
                // the button at index 2 is selected.
                val selected = monthState.value.monthValue - 1 == index
                // The click action is remembered per index, so recomposition reuses it instead of
                // building a new one each time.
                val onClick = remember(index) { CalendarAction(index, 0, monthState as MutableState<Any?>) }
                CalendarComposables.drawMonthButton(Modifier.padding(top = 15.dp), stringResource, selected, onClick)
            }
            3 -> {
                val stringResource = CommonHelpers.getStringResource(items[index] as Int)
                // The weekday label shows whether the UI state is still loading.
                val loading = (extra as UIState<*>).isLoading
                CalendarComposables.drawWeekdayLabel(Modifier.padding(bottom = 15.dp), stringResource, loading)
            }
            4 -> AnnouncementRow(items, extra as RouteCallback).Render(index)
            5 -> QuizRow(items, extra as NavActionHandler).Render(index)
            6 -> {
                // Each item is a group key, and extra maps each key to its list of shifts; only
                // the first shift in that list supplies the header values.
                val key = items[index] as String
                val init = remember { TrueSupplier.INSTANCE }
                // Expanded state is kept by rememberSaveable and starts from the value TrueSupplier
                // gives.
                val expandedState = rememberSaveable(init = init as () -> Any) as MutableState<Boolean>
                val map = extra as Map<*, *>
                val list = map[key] as List<*>?
                val shift = if (list != null) list.firstOrNull() as Shift? else null
                // Role, openings and the confirmed count stay null when the key has no list or its
                // list is empty.
                val role = shift?.role
                val openings = shift?.openings
                // Confirmed shifts that were not dropped.
                val confirmedCount = shift?.confirmedShifts
                    ?.filter { !it.status.equals("Dropped", true) }
                    ?.size
                var patternName: String? = null
                val list2 = map[key] as List<*>?
                if (list2 != null) {
                    val shift2 = list2.firstOrNull() as Shift?
                    if (shift2 != null) {
                        patternName = shift2.shiftPatternName
                    }
                }
                // A missing group or a missing pattern name gives an empty header title instead of
                // null.
                if (patternName == null) {
                    patternName = ""
                }
                // The subtitle shows role, confirmed count and openings; a role of Nurse with 3
                // confirmed of 5 openings reads "Nurse [3/5]". The Dropped check ignores case.
                val title = "$role [$confirmedCount/$openings]"
                val expanded = expandedState.value
                // The toggle is remembered per expandedState, so each click flips the same saved
                // flag.
                val onToggle = remember(expandedState) { ToggleBooleanAction(expandedState, 5) }
                ShiftsHeader(
                    title = patternName,
                    subtitle = title,
                    expanded = expanded,
                    onClick = onToggle
                ) {
                    // The expanded body draws the group's shifts from the same map and key as the
                    // header.
                    ShiftGroupContent(6, map, key).invoke(currentComposer, 0)
                }
                StaffUi.Divider()
            }
            7 -> LabelRow(items, extra as StringResourceNotifier).Render(index)
            8 -> LabelRow(items, extra as StringResourceNotifier).Render(index)
            else -> ManagerOpenShiftRow(items, extra as String?).Render(index)
        }
    }
}
