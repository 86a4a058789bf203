package app.quararix.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.ManagerAssignStaffShiftUseCase
import com.lordazo.features.quararix.domain.ManagerDropStaffShiftUseCase
import com.lordazo.features.quararix.domain.ManagerGetShiftPatternsUseCase
import com.lordazo.features.quararix.domain.ManagerGetStaffShiftsByRangeUseCase
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import com.lordazo.features.quararix.domain.model.ShiftPattern
import com.lordazo.features.staffroster.domain.model.ViewShift
import kotlinx.coroutines.launch
import app.ui.dialog.DateTimeUtils
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Holds the roster screen's Compose state. Staff shifts use neverEqualPolicy, so every write
 * notifies readers even when the new UIState equals the old. The other states skip equal writes.
 */
class QuaraRixViewModel(
    val managerGetStaffShiftsByRangeUseCase: ManagerGetStaffShiftsByRangeUseCase,
    val managerGetShiftPatternsUseCase: ManagerGetShiftPatternsUseCase,
    val managerAssignStaffShiftUseCase: ManagerAssignStaffShiftUseCase,
    val managerDropStaffShiftUseCase: ManagerDropStaffShiftUseCase
) : ViewModel() {

    // 1️⃣ Staff shifts
    val staffShiftsState = mutableStateOf(UIState<List<ManagerStaffShiftByRange.Assignment>>(), neverEqualPolicy())

    // 2️⃣ Shift patterns
    val shiftPatternsState = mutableStateOf(UIState<List<ShiftPattern>>())

    // 3️⃣ Actions
    val actionState = mutableStateOf(UIState<Any>())

    // 4️⃣ Assign shift
    val assignState = mutableStateOf(UIState<Any>())

    /**
     * Clears only actionState. The assign, staff shift and pattern states keep their values.
     */
    fun reset() {
        actionState.value = UIState()
    }

    /** Shows [assignments] in place of the roster's (a row of the weekly roster opened or closed). */
    fun reloadAction(assignments: List<ManagerStaffShiftByRange.Assignment>) {
        staffShiftsState.value = staffShiftsState.value.copy(data = assignments)
    }

    /**
     * Loads [page] of the staff's shifts from [startDate] to [endDate] (dd/MM/yyyy), a week that
     * starts on [weekStartingDay], for [search]: the first page replaces the shifts shown, a later
     * one adds to them.
     */
    fun loadStaffShifts(page: Int, weekStartingDay: String, startDate: String, endDate: String, search: String) {
        staffShiftsState.value = UIState(isLoading = page == 0, isLoadingMoreData = page > 0,
            data = if (page == 0) null else staffShiftsState.value.data)
        viewModelScope.launch { mergeStaffShifts(this@QuaraRixViewModel, page, weekStartingDay, startDate, endDate, search) }
    }

    /**
     * Assigns [pattern] to [assignment] on [date] (the weekly roster's assign sheet): a rest or off
     * day pattern as such, a working one with its shift day of that weekday; the answer goes to
     * actionState.
     */
    fun confirmAssignment(assignment: ManagerStaffShiftByRange.Assignment, date: LocalDate, pattern: ShiftPattern) {
        actionState.value = UIState(isLoading = true)
        val weekday = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        val shiftDayId = pattern.shiftDays.firstOrNull { it.day.equals(weekday, ignoreCase = true) }?.id.orEmpty()
        viewModelScope.launch {
            AssignShiftLambda(assignment.assignmentId, DateTimeUtils.formatDate("dd/MM/yyyy", date), pattern.isRestDay,
                pattern.isOffDay, shiftDayId, pattern.id, this@QuaraRixViewModel)
        }
    }

    /**
     * Drops [shift] for its staff member (the shift view's confirm): the request's state goes to
     * assignState, loading until the answer comes.
     */
    fun dropShift(shift: ViewShift?) {
        assignState.value = UIState(isLoading = true)
        viewModelScope.launch {
            DropShiftLambda(shift?.associateId.orEmpty(), shift?.confirmedShiftId.orEmpty(), "", this@QuaraRixViewModel)
        }
    }

}
