/*
 * Holds the state of the staff timesheet edit form in Compose state holders and loads its data
 * through use cases; each load runs on viewModelScope, makes its call on Dispatchers.IO and writes
 * a loading, data or error UIState back on the main thread. A timesheet to edit is put in
 * sourceTimesheet and copied into the form by populateFromTimesheet, which needs the assignment
 * lists loaded first, because the assignment index and the break fields it fills come from
 * getSelectedAssignment. getSelectedAssignment clears the clock and edited times of all three
 * breaks whenever the selected assignment has a duration break, so reading it changes state.
 * validateBreaks, the reset methods and the getters work over these same fields.
 */
package app.staff.ui

import com.lordazo.R

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import text.matchesIgnoreCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.StaffGetCostCentersUseCase
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.CostCenter
import com.lordazo.features.stafftimesheet.domain.StaffDeleteTimesheetUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGenerateTimesheetReportUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetClockInOutButtonConfigUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetApprovalDetailsUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetDefaultBreakDurationUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetOffInLieuBalanceUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetOvertimeDurationUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetWorkDayInfoUseCase
import com.lordazo.features.stafftimesheet.domain.StaffSubmitTimesheetsUseCase
import com.lordazo.features.stafftimesheet.domain.StaffUpdateTimesheetUseCase
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalanceRequest
import errors.handleError
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The use cases are called like functions inside withContext(Dispatchers.IO). Every result or
 * error lands in one of the UIState holders below, and the screen reads it from there.
 */
class StaffTimesheetEditViewModel(
    val staffGetAssignmentsUseCase: StaffGetAssignmentsUseCase,
    val staffGetCostCentersUseCase: StaffGetCostCentersUseCase,
    val staffGetClockInOutButtonConfigUseCase: StaffGetClockInOutButtonConfigUseCase,
    val staffGetTimesheetWorkDayInfoUseCase: StaffGetTimesheetWorkDayInfoUseCase,
    val staffGetTimesheetDefaultBreakDurationUseCase: StaffGetTimesheetDefaultBreakDurationUseCase,
    val staffGetTimesheetOvertimeDurationUseCase: StaffGetTimesheetOvertimeDurationUseCase,
    val staffGetTimesheetOffInLieuBalanceUseCase: StaffGetTimesheetOffInLieuBalanceUseCase,
    val staffSubmitTimesheetsUseCase: StaffSubmitTimesheetsUseCase,
    val staffUpdateTimesheetUseCase: StaffUpdateTimesheetUseCase,
    val staffDeleteTimesheetUseCase: StaffDeleteTimesheetUseCase,
    val staffGetTimesheetApprovalDetailsUseCase: StaffGetTimesheetApprovalDetailsUseCase,
    val staffGenerateTimesheetReportUseCase: StaffGenerateTimesheetReportUseCase,
    val getUnreadItemsUseCase: GetUnreadItemsUseCase
) : ViewModel() {

    /**
     * Starts empty and is set only by populateFromTimesheet. Together with manualTimesheet it
     * decides which assignment list getSelectedAssignment indexes. It is also the id that
     * saveTimesheet and deleteTimesheet send.
     */
    var timesheetId = ""
    var status = ""
    var allowUserEdit = false
    var canShowPerformanceReview = false
    var timesheetRating: Timesheet.TimesheetRating? = null
    var rating: Double? = null
    var incentive: Double? = null
    /**
     * Starts true; populateFromTimesheet sets it to the opposite of isGpsTimesheet. It also drives
     * hasSingleRemark, and while it is true the clock-record getters return null.
     */
    var manualTimesheet = true
    /**
     * Copied as is from the timesheet's approved list; its element type is not fixed here.
     */
    var approvedAssignments: List<*> = emptyList<Any?>()
    var rejectionRemarks: String = ""

    /**
     * A position in whichever list getSelectedAssignment picks. A value at or past the list's end
     * makes that method return null. It must not be negative, because the bounds check there only
     * guards the upper end.
     */
    val _assignmentIndex = mutableIntStateOf(0)
    /**
     * The handler numbers given here have no repeats within each class: FieldSetter uses 1 to 29,
     * TimesheetFieldUpdater 0 to 20 and ScreenActionLambda 2 to 11. The same number can recur
     * across the three classes.
     */
    val onAssignmentIndexChanged = FieldSetter(this, 1)
    /**
     * costCenterIndex looks this name up in the cost centre list, ignoring case.
     */
    val _costCenterName = mutableStateOf("")
    val onCostCenterChanged = FieldSetter(this, 3)
    /**
     * Defaults to the time the view model was built. populateFromTimesheet also falls back to the
     * current time when the timesheet's clock-in cannot be parsed.
     */
    val _clockInTime = mutableStateOf<LocalTime?>(LocalTime.now())
    val onClockInTimeChanged = FieldSetter(this, 13)
    /**
     * Null means no edited time. populateFromTimesheet leaves it null when the edited text does
     * not parse, and resetClockInEdit sets it back to null.
     */
    val _clockInTimeEdited = mutableStateOf<LocalTime?>(null)
    val onClockInTimeEditedChanged = FieldSetter(this, 23)
    val _clockInRemarksEdited = mutableStateOf("")
    val onClockInRemarksEditedChanged = TimesheetFieldUpdater(this, 4)
    /**
     * Filled only by populateFromTimesheet, from the timesheet's admin edit. The time is null when
     * the admin field is empty or unparseable. The remarks are always written as "[by] remarks",
     * for example "[Admin] late".
     */
    val _clockInAdminTimeState = mutableStateOf<LocalTime?>(null)
    val _clockInAdminRemarksState = mutableStateOf("")
    val onClockInAdminTimeChanged = ScreenActionLambda(this, 9)
    val _clockOutTime = mutableStateOf<LocalTime?>(LocalTime.now())
    val onClockOutTimeChanged = TimesheetFieldUpdater(this, 14)
    val _clockOutTimeEdited = mutableStateOf<LocalTime?>(null)
    val onClockOutTimeEditedChanged = TimesheetFieldUpdater(this, 15)
    val _clockOutRemarksEdited = mutableStateOf("")
    val onClockOutRemarksEditedChanged = TimesheetFieldUpdater(this, 16)
    val _clockOutAdminTimeState = mutableStateOf<LocalTime?>(null)
    val _clockOutAdminRemarksState = mutableStateOf("")
    val onClockOutAdminTimeChanged = ScreenActionLambda(this, 10)

    /**
     * Unlike clock-in and clock-out, all break times start null. getSelectedAssignment nulls them
     * again for duration-break assignments.
     */
    val _breakClockInTime = mutableStateOf<LocalTime?>(null)
    val onBreakClockInTimeChanged = FieldSetter(this, 10)
    val _breakClockInTimeEdited = mutableStateOf<LocalTime?>(null)
    val onBreakClockInTimeEditedChanged = FieldSetter(this, 19)
    val _breakClockInRemarksEdited = mutableStateOf("")
    val onBreakClockInRemarksEditedChanged = FieldSetter(this, 29)
    val _breakInAdminTimeState = mutableStateOf<LocalTime?>(null)
    val _breakInAdminRemarksState = mutableStateOf("")
    val onBreakInAdminTimeChanged = ScreenActionLambda(this, 8)
    val _breakClockOutTime = mutableStateOf<LocalTime?>(null)
    val onBreakClockOutTimeChanged = TimesheetFieldUpdater(this, 17)
    val _breakClockOutTimeEdited = mutableStateOf<LocalTime?>(null)
    val onBreakClockOutTimeEditedChanged = TimesheetFieldUpdater(this, 18)
    val _breakClockOutRemarks = mutableStateOf("")
    val onBreakClockOutRemarksChanged = TimesheetFieldUpdater(this, 19)
    val _breakOutAdminTimeState = mutableStateOf<LocalTime?>(null)
    val _breakOutAdminRemarksState = mutableStateOf("")
    val onBreakOutAdminRemarksChanged = ScreenActionLambda(this, 11)

    /**
     * Only populateFromTimesheet sets this, and only to true, when the assignment has more than
     * one break. Nothing in this class sets it back to false.
     */
    val _hasSecondBreak = mutableStateOf(false)
    val onHasSecondBreakChanged = TimesheetFieldUpdater(this, 20)
    val _secondBreakClockInTime = mutableStateOf<LocalTime?>(null)
    val onSecondBreakClockInTimeChanged = FieldSetter(this, 2)
    val _secondBreakClockInTimeEdited = mutableStateOf<LocalTime?>(null)
    val onSecondBreakClockInTimeEditedChanged = FieldSetter(this, 4)
    val _secondBreakClockInRemarksEdited = mutableStateOf("")
    val onSecondBreakClockInRemarksChanged = FieldSetter(this, 5)
    val _secondBreakInAdminTimeState = mutableStateOf<LocalTime?>(null)
    val _secondBreakInAdminRemarksState = mutableStateOf("")
    val onSecondBreakInAdminTimeChanged = ScreenActionLambda(this, 2)
    val _secondBreakClockOutTime = mutableStateOf<LocalTime?>(null)
    val onSecondBreakClockOutTimeChanged = FieldSetter(this, 6)
    val _secondBreakClockOutTimeEdited = mutableStateOf<LocalTime?>(null)
    val onSecondBreakClockOutTimeEditedChanged = FieldSetter(this, 7)
    val _secondBreakClockOutRemarks = mutableStateOf("")
    val onSecondBreakClockOutRemarksChanged = FieldSetter(this, 8)
    val _secondBreakOutAdminTimeState = mutableStateOf<LocalTime?>(null)
    val _secondBreakOutAdminRemarksState = mutableStateOf("")
    val onSecondBreakOutAdminTimeChanged = ScreenActionLambda(this, 3)

    /**
     * Set true by populateFromTimesheet when the assignment has more than two breaks.
     */
    val _hasThirdBreak = mutableStateOf(false)
    val onHasThirdBreakChanged = FieldSetter(this, 9)
    val _thirdBreakClockInTime = mutableStateOf<LocalTime?>(null)
    val onThirdBreakClockInTimeChanged = FieldSetter(this, 11)
    val _thirdBreakClockInTimeEdited = mutableStateOf<LocalTime?>(null)
    val onThirdBreakClockInTimeEditedChanged = FieldSetter(this, 12)
    val _thirdBreakClockInRemarksEdited = mutableStateOf("")
    val onThirdBreakClockInRemarksChanged = FieldSetter(this, 14)
    val _thirdBreakInAdminTimeState = mutableStateOf<LocalTime?>(null)
    val _thirdBreakInAdminRemarksState = mutableStateOf("")
    val onThirdBreakInAdminTimeChanged = ScreenActionLambda(this, 4)
    val _thirdBreakClockOutTime = mutableStateOf<LocalTime?>(null)
    val onThirdBreakClockOutTimeChanged = FieldSetter(this, 15)
    val _thirdBreakClockOutTimeEdited = mutableStateOf<LocalTime?>(null)
    val onThirdBreakClockOutTimeEditedChanged = FieldSetter(this, 16)
    val _thirdBreakClockOutRemarks = mutableStateOf("")
    val onThirdBreakClockOutRemarksChanged = FieldSetter(this, 17)
    val _thirdBreakOutAdminTimeState = mutableStateOf<LocalTime?>(null)
    val _thirdBreakOutAdminRemarksState = mutableStateOf("")
    val onThirdBreakOutAdminTimeChanged = ScreenActionLambda(this, 5)

    /**
     * An index into RosterFormOptions.breakDurationOptions(). When it points at the last option,
     * _breakDurationFallbackIndex holds the matching index into breakMinuteOptions().
     */
    val _breakDurationIndex = mutableIntStateOf(0)
    val onBreakDurationIndexChanged = FieldSetter(this, 18)
    val _breakDurationFallbackIndex = mutableIntStateOf(0)
    val onBreakDurationFallbackChanged = FieldSetter(this, 20)
    /**
     * Null means no edited duration. resetBreakDurationEdit clears it together with its fallback
     * and remarks.
     */
    val _breakDurationEditedIndex = mutableStateOf<Int?>(null)
    val onBreakDurationEditedChanged = FieldSetter(this, 21)
    val _breakDurationEditedFallbackIndex = mutableStateOf<Int?>(null)
    val onBreakDurationEditedFallbackChanged = FieldSetter(this, 22)
    val _breakDurationRemarks = mutableStateOf("")
    val onBreakDurationRemarksChanged = FieldSetter(this, 24)
    /**
     * The admin's edited duration uses the same index scheme as the user's, but only
     * populateFromTimesheet writes it, and it writes the states directly.
     */
    val _breakDurationEditedAdminIndex = mutableStateOf<Int?>(null)
    val _breakDurationEditedAdminFallbackIndex = mutableStateOf<Int?>(null)
    val _breakDurationRemarksAdmin = mutableStateOf("")
    val onBreakDurationEditedAdminChanged = ScreenActionLambda(this, 6)

    /**
     * The single remark of a manual timesheet. singleRemark and onSingleRemarkChange expose this
     * same state.
     */
    val _remarks = mutableStateOf("")
    val onRemarksChanged = FieldSetter(this, 25)
    /**
     * The per-clock remarks of a GPS timesheet. populateFromTimesheet turns an empty remark into
     * null.
     */
    val _clockInRemarks = mutableStateOf<String?>(null)
    val onClockInRemarksChanged = FieldSetter(this, 26)
    val _clockOutRemarks = mutableStateOf<String?>(null)
    val onClockOutRemarksChanged = FieldSetter(this, 27)
    val _breakInRemarks = mutableStateOf<String?>(null)
    val onBreakInRemarksChanged = FieldSetter(this, 28)
    val _breakOutRemarks = mutableStateOf<String?>(null)
    val onBreakOutRemarksChanged = TimesheetFieldUpdater(this, 0)
    val _breakInRemarks2 = mutableStateOf<String?>(null)
    val onBreakInRemarks2Changed = TimesheetFieldUpdater(this, 1)
    val _breakOutRemarks2 = mutableStateOf<String?>(null)
    val onBreakOutRemarks2Changed = TimesheetFieldUpdater(this, 2)
    val _breakInRemarks3 = mutableStateOf<String?>(null)
    val onBreakInRemarks3Changed = TimesheetFieldUpdater(this, 3)
    val _breakOutRemarks3 = mutableStateOf<String?>(null)
    val onBreakOutRemarks3Changed = TimesheetFieldUpdater(this, 5)
    val _hasToil = mutableStateOf(false)
    val onToilEnabledChanged = ScreenActionLambda(this, 7)

    /**
     * With neverEqualPolicy every write notifies readers, even when the new list equals the old
     * one. That way, reassigning a list with the same content still triggers recomposition.
     */
    val _dates = mutableStateOf(listOf(LocalDate.now()), neverEqualPolicy())
    val onDatesChanged = TimesheetFieldUpdater(this, 6)
    /**
     * The first day of the current month. loadApprovalDetails sends its year and month.
     */
    val _selectedMonthStart = mutableStateOf(LocalDate.now().withDayOfMonth(1))
    val onSelectedMonthChanged = TimesheetFieldUpdater(this, 7)
    var selectedTimesheet: Timesheet? = null
    val onApprovalStateChanged = TimesheetFieldUpdater(this, 8)
    /**
     * The timesheet waiting to be copied into the form. populateFromTimesheet does nothing while
     * this is null and sets it back to null when done, so the copy happens once for each timesheet
     * assigned here.
     */
    var sourceTimesheet: Timesheet? = null
    val onTimesheetStateChanged = TimesheetFieldUpdater(this, 9)

    /**
     * Filled by loadAllData. costCenterIndex reads _costCentersUiState, not this state.
     */
    val _costCentersListUiState = mutableStateOf(UIState<List<CostCenter>>())
    /**
     * getSelectedAssignment indexes this list for a timesheet with an id that is not manual, and
     * _assignmentsSelectUiState otherwise. populateFromTimesheet applies the same rule.
     */
    val _assignmentsUiState = mutableStateOf(UIState<List<Assignment>>())
    val _assignmentsSelectUiState = mutableStateOf(UIState<List<Assignment>>())
    val _timesheetUiState = mutableStateOf(UIState<Timesheet>())
    val _costCentersUiState = mutableStateOf(UIState<List<CostCenter>>())
    /**
     * Holds the work day info that loadApprovalDetails fetches. loadAllData also sets it to
     * loading.
     */
    val _approvalUiState = mutableStateOf<UIState<*>>(UIState<Any?>())
    val _submitUiState = mutableStateOf<UIState<*>>(UIState<Any?>())
    /** _submitUiState for callers that write a plain UIState() into it (UIState is covariant, so any value it holds reads back). */
    @Suppress("UNCHECKED_CAST")
    val submitUiState: MutableState<UIState<Any?>> get() = _submitUiState as MutableState<UIState<Any?>>
    val claimTimeOffInLieuState = mutableStateOf(UIState<Any?>())
    val _updateUiState = mutableStateOf<UIState<*>>(UIState<Any?>())
    val _deleteUiState = mutableStateOf<UIState<*>>(UIState<Any?>())
    val _unreadItemsUiState = mutableStateOf<UIState<*>>(UIState<Any?>())
    val _reportUiState = mutableStateOf<UIState<*>>(UIState<Any?>())
    /**
     * Holds the approval details written by saveTimesheet. neverEqualPolicy makes each write by
     * listItemAction notify readers, even if the rebuilt state compares equal.
     */
    val _saveUiState = mutableStateOf<UIState<*>>(UIState<Any?>(), neverEqualPolicy())
    val onSaveStateChanged = TimesheetFieldUpdater(this, 10)
    /**
     * Opens or closes one level of the timesheet's approval log (the form's second page): the
     * approval details in _saveUiState get a new list in which only that level's isExpanded changes.
     */
    val listItemAction: (com.lordazo.features.core.domain.model.ApproverLevel, Boolean) -> Unit = { level, expanded ->
        val levels = _saveUiState.value.data as? List<*>
        if (levels != null) {
            // The match uses identity (===), so only the exact level object held in the list is
            // replaced. If the list has been reloaded in the meantime, or data is not a list,
            // nothing changes. The new UIState is built with isLoading false and carries no error.
            _saveUiState.value = UIState(false, data = levels.map { if (it === level) level.copy(isExpanded = expanded) else it })
        }
    }
    /**
     * Filled by refreshToilBalance with the balance for the selected assignment's id.
     */
    val _toilBalanceUiState = mutableStateOf<UIState<*>>(UIState<Any?>())
    val _toilUiState = mutableStateOf(UIState<com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration>())
    /**
     * Starts false. refreshToilBalance(true) resets this and _useTimeOffInLieu to false, and
     * populateFromTimesheet copies both from the timesheet.
     */
    val _claimTimeOffInLieu = mutableStateOf<Boolean?>(false)
    val onClaimChanged = TimesheetFieldUpdater(this, 11)
    val _useTimeOffInLieu = mutableStateOf<Boolean?>(false)
    val onUseTimeOffInLieuChanged = TimesheetFieldUpdater(this, 12)
    val _durationTimeOffInLieu = mutableStateOf<Double?>(null)
    val onDurationTimeOffInLieuChanged = TimesheetFieldUpdater(this, 13)

    /** The time off in lieu hours as typed: a number, or none when the field holds none. */
    fun onDurationTimeOffInLieuChange(text: String) {
        _durationTimeOffInLieu.value = text.toDoubleOrNull()
    }

    val dates get() = _dates.value

    /**
     * Matches _costCenterName against _costCentersUiState, ignoring case. With names Main and
     * North, "north" gives 1. Both "South" and an empty or missing list give 0, so an unmatched
     * name shows the first cost centre.
     */
    val costCenterIndex: Int
        get() {
            val centers = _costCentersUiState.value.data.orEmpty()
            val index = centers.indexOfFirst { it.name.equals(_costCenterName.value, ignoreCase = true) }
            return if (index != -1) index else 0
        }

    /**
     * Each getter reads a state's value, so a composable that calls it subscribes to that state.
     */
    val timesheetClockInTime get() = _clockInTime.value
    val timesheetClockInTimeEdited get() = _clockInTimeEdited.value
    val timesheetClockInAdminTime get() = _clockInAdminTimeState.value
    val timesheetClockOutTime get() = _clockOutTime.value
    val timesheetClockOutTimeEdited get() = _clockOutTimeEdited.value
    val timesheetClockOutAdminTime get() = _clockOutAdminTimeState.value
    val timesheetBreakClockInTime get() = _breakClockInTime.value
    val timesheetBreakClockInTimeEdited get() = _breakClockInTimeEdited.value
    val timesheetBreakInAdminTime get() = _breakInAdminTimeState.value
    val timesheetBreakClockOutTime get() = _breakClockOutTime.value
    val timesheetBreakClockOutTimeEdited get() = _breakClockOutTimeEdited.value
    val timesheetBreakOutAdminTime get() = _breakOutAdminTimeState.value
    val hasSecondBreak get() = _hasSecondBreak.value
    val timesheetSecondBreakClockInTime get() = _secondBreakClockInTime.value
    val timesheetSecondBreakClockInTimeEdited get() = _secondBreakClockInTimeEdited.value
    val timesheetSecondBreakInAdminTime get() = _secondBreakInAdminTimeState.value
    val timesheetSecondBreakClockOutTime get() = _secondBreakClockOutTime.value
    val timesheetSecondBreakClockOutTimeEdited get() = _secondBreakClockOutTimeEdited.value
    val timesheetSecondBreakOutAdminTime get() = _secondBreakOutAdminTimeState.value
    val hasThirdBreak get() = _hasThirdBreak.value
    val timesheetThirdBreakClockInTime get() = _thirdBreakClockInTime.value
    val timesheetThirdBreakClockInTimeEdited get() = _thirdBreakClockInTimeEdited.value
    val timesheetThirdBreakInAdminTime get() = _thirdBreakInAdminTimeState.value
    val timesheetThirdBreakClockOutTime get() = _thirdBreakClockOutTime.value
    val timesheetThirdBreakClockOutTimeEdited get() = _thirdBreakClockOutTimeEdited.value
    val timesheetThirdBreakOutAdminTime get() = _thirdBreakOutAdminTimeState.value
    val timesheetBreakDurationIndex get() = _breakDurationIndex.intValue
    val timesheetBreakDurationFallbackIndex get() = _breakDurationFallbackIndex.intValue
    val timesheetBreakDurationEditedIndex get() = _breakDurationEditedIndex.value
    val timesheetBreakDurationEditedAdminIndex get() = _breakDurationEditedAdminIndex.value
    val isToilEnabled get() = _hasToil.value
    val costCentersUiState: State<UIState<List<CostCenter>>> get() = _costCentersUiState
    val durationTimeOffInLieu: MutableState<Double?> get() = _durationTimeOffInLieu

    /**
     * Picks the list with the same rule populateFromTimesheet uses, then returns the entry at
     * _assignmentIndex, or null when the list is missing or too short. It has a side effect: a
     * duration-break assignment clears the break times. validateBreaks, refreshToilBalance,
     * recalculateWorkedHours and populateFromTimesheet all call it, so each of them clears those
     * times too.
     */
    fun getSelectedAssignment(): Assignment? {
        // Existing GPS timesheets pick from the assignments list, all others from the selectable list
        val list = if (timesheetId.isNotEmpty() && !manualTimesheet) {
            _assignmentsUiState.value.data
        } else {
            _assignmentsSelectUiState.value.data
        } ?: emptyList()

        // With three assignments, index 2 returns the last one and index 3 returns null.
        return if (list.size > _assignmentIndex.intValue) {
            val assignment = list[_assignmentIndex.intValue]
            // Assignments with a duration break keep no actual break times
            if (assignment.hasDurationBreak()) {
                // Only the actual and edited times of the three breaks are cleared. The admin
                // times and every remark are kept.
                _breakClockInTime.value = null
                _breakClockInTimeEdited.value = null
                _breakClockOutTime.value = null
                _breakClockOutTimeEdited.value = null
                _secondBreakClockInTime.value = null
                _secondBreakClockInTimeEdited.value = null
                _secondBreakClockOutTime.value = null
                _secondBreakClockOutTimeEdited.value = null
                _thirdBreakClockInTime.value = null
                _thirdBreakClockInTimeEdited.value = null
                _thirdBreakClockOutTime.value = null
                _thirdBreakClockOutTimeEdited.value = null
            }
            assignment
        } else {
            null
        }
    }

    /**
     * The loading state is set before the coroutine starts, so the screen sees it at once. The approval
     * details of timesheetId, or the error, then replace it.
     */
    fun saveTimesheet(context: Context) {
        _saveUiState.value = UIState<Any?>(isLoading = true)
        // The launch runs on Main, so the result or the error is written on the main thread, while
        // the use case runs on IO. timesheetId is read when the IO block runs, not when
        // saveTimesheet is called.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                _saveUiState.value = UIState(false, data = withContext(Dispatchers.IO) { staffGetTimesheetApprovalDetailsUseCase(timesheetId, context) })
            } catch (e: Throwable) {
                handleError(e, _saveUiState)
            }
        }
    }

    /**
     * Deletes the timesheet of timesheetId (the form's Delete, once confirmed): the deleted
     * timesheet that comes back, or the error, lands in _reportUiState.
     */
    fun deleteTimesheet() {
        _reportUiState.value = UIState<Any?>(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The ObjectRef's element starts null. If the fetch returns without storing a
                // result, the state ends with null data and no error.
                val deleted = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO) {
                    DeleteTimesheetFetcher(deleted, this@StaffTimesheetEditViewModel,
                        com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest.TimesheetDetailRequest(timesheetId = timesheetId)).fetch()
                }
                // This runs on Main after withContext returns, so it is never reached when the
                // fetch throws.
                _reportUiState.value = UIState(false, data = deleted.element)
            } catch (e: Throwable) {
                handleError(e, _reportUiState)
            }
        }
    }

    /**
     * Runs on viewModelScope, so the load stops when the view model is cleared. It fetches the work
     * day info of the selected month.
     */
    fun loadApprovalDetails() {
        _approvalUiState.value = UIState<Any?>(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The month is read inside the coroutine, so a change to _selectedMonthStart made
                // before the coroutine runs is the one sent.
                val start = _selectedMonthStart.value
                // The year and monthValue (1 to 12) go with the device's current offset in "Z"
                // form, such as "+0530", taken at call time.
                _approvalUiState.value = UIState(false, data = withContext(Dispatchers.IO) { staffGetTimesheetWorkDayInfoUseCase("", start.year, start.monthValue, OffsetDateTime.now().format(DateTimeFormatter.ofPattern("Z"))) })
            } catch (e: Throwable) {
                handleError(e, _approvalUiState)
            }
        }
    }

    // Copies the pending source timesheet into the edit state, then clears it
    fun populateFromTimesheet() {
        val ts = sourceTimesheet ?: return
        // The plain fields come first because the assignment lookup below depends on timesheetId
        // and manualTimesheet, which are set here. Reversing the order would index the wrong list.
        timesheetId = ts.timesheetId
        status = ts.status
        allowUserEdit = ts.allowUserEdit
        approvedAssignments = ts.approved
        manualTimesheet = !ts.isGpsTimesheet
        rejectionRemarks = ts.rejectionRemarks
        canShowPerformanceReview = ts.canShowPerformanceReviewInStaffEdit()
        timesheetRating = ts.timesheetRating
        rating = ts.rating
        incentive = ts.incentive

        // The index is looked up by id, ignoring case, in the same list that getSelectedAssignment
        // indexes. A missing list gives 0, and an id that is not found (-1) also gives 0.
        val assignmentIndex = try {
            // When the lists have not loaded yet, this gives 0. getSelectedAssignment then returns
            // null, and every break and duration block below is skipped.
            val indexList = if (timesheetId.isNotEmpty() && !manualTimesheet) _assignmentsUiState.value.data else _assignmentsSelectUiState.value.data
            val index = indexList?.indexOfFirst { it.id.equals(ts.assignmentId, ignoreCase = true) } ?: 0
            if (index == -1) 0 else index
        } catch (e: Exception) {
            0
        }
        _assignmentIndex.intValue = assignmentIndex
        _costCenterName.value = ts.costCenterName

        // A GPS timesheet fills the per-clock remarks and a manual one fills _remarks. Whichever
        // set is not written keeps its earlier values.
        if (ts.isGpsTimesheet) {
            _clockInRemarks.value = ts.clockInRemarks.ifEmpty { null }
            _clockOutRemarks.value = ts.clockOutRemarks.ifEmpty { null }
            _breakInRemarks.value = ts.breakInRemarks.ifEmpty { null }
            _breakOutRemarks.value = ts.breakOutRemarks.ifEmpty { null }
            _breakInRemarks2.value = ts.breakInRemarks2.ifEmpty { null }
            _breakOutRemarks2.value = ts.breakOutRemarks2.ifEmpty { null }
            _breakInRemarks3.value = ts.breakInRemarks3.ifEmpty { null }
            _breakOutRemarks3.value = ts.breakOutRemarks3.ifEmpty { null }
        } else {
            _remarks.value = ts.remarks
        }

        // A clock time that fails to parse becomes the current time. An edited time that fails to
        // parse becomes null.
        _clockInTime.value = try { DateTimeUtils.parseTime(ts.clockInTime) } catch (e: Exception) { LocalTime.now() }
        _clockInTimeEdited.value = try { DateTimeUtils.parseTime(ts.clockInTimeEdited) } catch (e: Exception) { null }
        setClockInEditedRemarks(ts.clockInTimeEditedRemarks)

        // An empty admin time gives null without parsing; a non-empty one that fails to parse also
        // gives null.
        _clockInAdminTimeState.value = if (ts.clockInEditedAdmin.isNotEmpty()) try { DateTimeUtils.parseTime(ts.clockInEditedAdmin) } catch (e: Exception) { null } else null
        // Written even when both parts are empty, so the state is never left with an older
        // timesheet's text.
        _clockInAdminRemarksState.value = "[${ts.clockInEditedRemarksAdminBy}] ${ts.clockInEditedRemarksAdmin}"

        _clockOutTime.value = try { DateTimeUtils.parseTime(ts.clockOutTime) } catch (e: Exception) { LocalTime.now() }
        _clockOutTimeEdited.value = try { DateTimeUtils.parseTime(ts.clockOutTimeEdited) } catch (e: Exception) { null }
        setClockOutEditedRemarks(ts.clockOutTimeEditedRemarks)

        _clockOutAdminTimeState.value = if (ts.clockOutEditedAdmin.isNotEmpty()) try { DateTimeUtils.parseTime(ts.clockOutEditedAdmin) } catch (e: Exception) { null } else null
        _clockOutAdminRemarksState.value = "[${ts.clockOutEditedRemarksAdminBy}] ${ts.clockOutEditedRemarksAdmin}"

        // Break times are read only for an assignment with actual-time breaks, and totalBreaks
        // decides how many. With 2 breaks, the first and second are filled and the third keeps its
        // earlier values.
        val selected = getSelectedAssignment()
        if (selected != null && selected.hasActualTimeBreak()) {
            val breaks = getSelectedAssignment()?.totalBreaks ?: 0

            if (breaks > 0) {
                _breakClockInTime.value = try { DateTimeUtils.parseTime(ts.breakClockInTime) } catch (e: Exception) { null }
                _breakClockInTimeEdited.value = try { DateTimeUtils.parseTime(ts.breakClockInTimeEdited) } catch (e: Exception) { null }
                setBreakClockInEditedRemarks(ts.breakClockInTimeEditedRemarks)

                _breakInAdminTimeState.value = if (ts.breakInEditedAdmin.isNotEmpty()) try { DateTimeUtils.parseTime(ts.breakInEditedAdmin) } catch (e: Exception) { null } else null
                _breakInAdminRemarksState.value = "[${ts.breakInEditedRemarksAdminBy}] ${ts.breakInEditedRemarksAdmin}"

                _breakClockOutTime.value = try { DateTimeUtils.parseTime(ts.breakClockOutTime) } catch (e: Exception) { null }
                _breakClockOutTimeEdited.value = try { DateTimeUtils.parseTime(ts.breakClockOutTimeEdited) } catch (e: Exception) { null }
                setBreakClockOutEditedRemarks(ts.breakClockOutTimeEditedRemarks)

                _breakOutAdminTimeState.value = if (ts.breakOutEditedAdmin.isNotEmpty()) try { DateTimeUtils.parseTime(ts.breakOutEditedAdmin) } catch (e: Exception) { null } else null
                _breakOutAdminRemarksState.value = "[${ts.breakOutEditedRemarksAdminBy}] ${ts.breakOutEditedRemarksAdmin}"
            }

            // The second-break flag is turned on here but never off. With fewer breaks, a true
            // left from earlier stays.
            if (breaks > 1) {
                _hasSecondBreak.value = true
                _secondBreakClockInTime.value = try { DateTimeUtils.parseTime(ts.breakClockInTime2) } catch (e: Exception) { null }
                _secondBreakClockInTimeEdited.value = try { DateTimeUtils.parseTime(ts.breakClockInTimeEdited2) } catch (e: Exception) { null }
                setSecondBreakClockInEditedRemarks(ts.breakClockInTimeEditedRemarks2)

                _secondBreakInAdminTimeState.value = if (ts.breakInEditedAdmin2.isNotEmpty()) try { DateTimeUtils.parseTime(ts.breakInEditedAdmin2) } catch (e: Exception) { null } else null
                _secondBreakInAdminRemarksState.value = "[${ts.breakInEditedRemarksAdmin2By}] ${ts.breakInEditedRemarksAdmin2}"

                _secondBreakClockOutTime.value = try { DateTimeUtils.parseTime(ts.breakClockOutTime2) } catch (e: Exception) { null }
                _secondBreakClockOutTimeEdited.value = try { DateTimeUtils.parseTime(ts.breakClockOutTimeEdited2) } catch (e: Exception) { null }
                setSecondBreakClockOutRemarks(ts.breakClockOutTimeEditedRemarks2)

                _secondBreakOutAdminTimeState.value = if (ts.breakOutEditedAdmin2.isNotEmpty()) try { DateTimeUtils.parseTime(ts.breakOutEditedAdmin2) } catch (e: Exception) { null } else null
                _secondBreakOutAdminRemarksState.value = "[${ts.breakOutEditedRemarksAdmin2By}] ${ts.breakOutEditedRemarksAdmin2}"
            }

            if (breaks > 2) {
                _hasThirdBreak.value = true
                _thirdBreakClockInTime.value = try { DateTimeUtils.parseTime(ts.breakClockInTime3) } catch (e: Exception) { null }
                _thirdBreakClockInTimeEdited.value = try { DateTimeUtils.parseTime(ts.breakClockInTimeEdited3) } catch (e: Exception) { null }
                setThirdBreakClockInEditedRemarks(ts.breakClockInTimeEditedRemarks3)

                _thirdBreakInAdminTimeState.value = if (ts.breakInEditedAdmin3.isNotEmpty()) try { DateTimeUtils.parseTime(ts.breakInEditedAdmin3) } catch (e: Exception) { null } else null
                _thirdBreakInAdminRemarksState.value = "[${ts.breakInEditedRemarksAdmin3By}] ${ts.breakInEditedRemarksAdmin3}"

                _thirdBreakClockOutTime.value = try { DateTimeUtils.parseTime(ts.breakClockOutTime3) } catch (e: Exception) { null }
                _thirdBreakClockOutTimeEdited.value = try { DateTimeUtils.parseTime(ts.breakClockOutTimeEdited3) } catch (e: Exception) { null }
                setThirdBreakClockOutRemarks(ts.breakClockOutTimeEditedRemarks3)

                _thirdBreakOutAdminTimeState.value = if (ts.breakOutEditedAdmin3.isNotEmpty()) try { DateTimeUtils.parseTime(ts.breakOutEditedAdmin3) } catch (e: Exception) { null } else null
                _thirdBreakOutAdminRemarksState.value = "[${ts.breakOutEditedRemarksAdmin3By}] ${ts.breakOutEditedRemarksAdmin3}"
            }
        }

        // Durations are handled only for a duration-break assignment, looked up again here.
        val mandatoryBreak = getSelectedAssignment()
        if (mandatoryBreak != null && mandatoryBreak.hasDurationBreak()) {
            // Text that matches "minutes" is used as is. Other text is read as a whole number,
            // passed through DateTimeUtils.padTwoDigits and followed by " Minutes". Text that is
            // not an integer, such as "30.5" or "abc", is kept unchanged.
            val breakDurationText = if (ts.breakDuration.matchesIgnoreCase("minutes")) {
                ts.breakDuration
            } else {
                try { "${DateTimeUtils.padTwoDigits(ts.breakDuration.toInt())} Minutes" } catch (e: Exception) { ts.breakDuration }
            }

            // The text is first looked for in breakDurationOptions. If it is missing there but
            // found in breakMinuteOptions, the index points at the last duration option and the
            // fallback holds the minute position. For example, with 5 duration options and a
            // minute match at 3, the indices are 4 and 3. If it is found nowhere, the index is 0
            // and the fallback is left unchanged.
            val matchedIndex = RosterFormOptions.breakDurationOptions().indexOfFirst { it.matchesIgnoreCase(breakDurationText) }
            if (matchedIndex == -1) {
                val fallbackIndex = RosterFormOptions.breakMinuteOptions().indexOfFirst { it.matchesIgnoreCase(breakDurationText) }
                if (fallbackIndex == -1) {
                    setBreakDurationIndex(0)
                } else {
                    setBreakDurationIndex(RosterFormOptions.breakDurationOptions().size - 1)
                    setBreakDurationFallbackIndex(fallbackIndex)
                }
            } else {
                setBreakDurationIndex(matchedIndex)
            }

            // The text is built even when the edited duration is empty, but it is only used by the
            // block below.
            val editedBreakDurationText = if (ts.breakDurationEdited.matchesIgnoreCase("minutes")) {
                ts.breakDurationEdited
            } else {
                try { "${DateTimeUtils.padTwoDigits(ts.breakDurationEdited.toInt())} Minutes" } catch (e: Exception) { ts.breakDurationEdited }
            }

            // An empty edited duration leaves the edited indices and remarks as they were.
            if (ts.breakDurationEdited.isNotEmpty()) {
                val editedMatchedIndex = RosterFormOptions.breakDurationOptions().indexOfFirst { it.matchesIgnoreCase(editedBreakDurationText) }
                if (editedMatchedIndex == -1) {
                    val editedFallbackIndex = RosterFormOptions.breakMinuteOptions().indexOfFirst { it.matchesIgnoreCase(editedBreakDurationText) }
                    if (editedFallbackIndex == -1) {
                        // No match in either list clears both edited indices, so no edited
                        // duration shows.
                        setBreakDurationEditedIndex(null)
                        _breakDurationEditedFallbackIndex.value = null
                    } else {
                        setBreakDurationEditedIndex(RosterFormOptions.breakDurationOptions().size - 1)
                        _breakDurationEditedFallbackIndex.value = editedFallbackIndex
                    }
                } else {
                    setBreakDurationEditedIndex(editedMatchedIndex)
                }
                setBreakDurationRemarks(ts.breakDurationRemarks)
            }

            // The admin duration goes through the same conversion and lookup, but its results go
            // straight into the admin states.
            val editedAdminDurationText = if (ts.breakDurationEditedAdmin.matchesIgnoreCase("minutes")) {
                ts.breakDurationEditedAdmin
            } else {
                try { "${DateTimeUtils.padTwoDigits(ts.breakDurationEditedAdmin.toInt())} Minutes" } catch (e: Exception) { ts.breakDurationEditedAdmin }
            }

            if (ts.breakDurationEditedAdmin.isNotEmpty()) {
                val editedAdminMatchedIndex = RosterFormOptions.breakDurationOptions().indexOfFirst { it.matchesIgnoreCase(editedAdminDurationText) }
                if (editedAdminMatchedIndex == -1) {
                    val editedAdminFallbackIndex = RosterFormOptions.breakMinuteOptions().indexOfFirst { it.matchesIgnoreCase(editedAdminDurationText) }
                    if (editedAdminFallbackIndex == -1) {
                        _breakDurationEditedAdminIndex.value = null
                        _breakDurationEditedAdminFallbackIndex.value = null
                    } else {
                        _breakDurationEditedAdminIndex.value = RosterFormOptions.breakDurationOptions().size - 1
                        _breakDurationEditedAdminFallbackIndex.value = editedAdminFallbackIndex
                    }
                } else {
                    _breakDurationEditedAdminIndex.value = editedAdminMatchedIndex
                }
                _breakDurationRemarksAdmin.value = ts.breakDurationRemarksAdmin
            }
        }

        // The time off in lieu values are copied for every timesheet, whatever its break type.
        _useTimeOffInLieu.value = ts.useTimeOffInLieu
        _claimTimeOffInLieu.value = ts.claimTimeOffInLieu
        _durationTimeOffInLieu.value = ts.durationTimeOffInLieu

        sourceTimesheet = null
    }

    /**
     * Returns true or false. On failure, onValidationChecked gets exactly one message, the first
     * rule broken. When isAnyBreakExceed is true, only equal clock-in and clock-out times fail.
     * When it is false, the checks cover the second and third breaks; the first break is not
     * checked here. A break time counts as set if any of its actual, edited or admin values is
     * present. Calling getSelectedAssignment can clear break times first.
     */
    fun validateBreaks(context: Context, isAnyBreakExceed: Boolean, onValidationChecked: (String) -> Unit): Boolean {
        when {
            // LocalTime? equality is true when both times are equal, and also when both are null.
            isAnyBreakExceed && timesheetClockInTime == timesheetClockOutTime -> {
                onValidationChecked(context.getString(R.string.error_breaks_time_greater))
                return false
            }

            !isAnyBreakExceed -> {
                // The second-break flags are computed here from _secondBreak* states and the
                // third-break flags from _thirdBreak* states, whatever the local names say.
                val totalBreaks = getSelectedAssignment()?.totalBreaks ?: 0
                val hasBreakClockInTime = timesheetSecondBreakClockInTime != null || timesheetSecondBreakClockInTimeEdited != null || timesheetSecondBreakInAdminTime != null
                val hasBreakClockOutTime = timesheetSecondBreakClockOutTime != null || timesheetSecondBreakClockOutTimeEdited != null || timesheetSecondBreakOutAdminTime != null
                val isAnyBreakTimeSet = hasBreakClockInTime && hasBreakClockOutTime
                val hasSecondBreakClockInTime = timesheetThirdBreakClockInTime != null || timesheetThirdBreakClockInTimeEdited != null || timesheetThirdBreakInAdminTime != null
                val hasSecondBreakClockOutTime = timesheetThirdBreakClockOutTime != null || timesheetThirdBreakClockOutTimeEdited != null || timesheetThirdBreakOutAdminTime != null
                val isSecondBreakTimeSet = hasSecondBreakClockInTime && hasSecondBreakClockOutTime

                when {
                    // With more than one break, the second break needs both its in and out times,
                    // or neither.
                    totalBreaks > 1 && !hasBreakClockInTime && hasBreakClockOutTime -> {
                        onValidationChecked(context.getString(R.string.error_breaks_in_time_add2))
                        return false
                    }

                    totalBreaks > 1 && hasBreakClockInTime && !hasBreakClockOutTime -> {
                        onValidationChecked(context.getString(R.string.error_breaks_out_time_add))
                        return false
                    }

                    // With more than two breaks, the same both-or-neither rule applies to the
                    // third break.
                    totalBreaks > 2 && !hasSecondBreakClockInTime && hasSecondBreakClockOutTime -> {
                        onValidationChecked(context.getString(R.string.error_breaks_in_time_add3))
                        return false
                    }

                    totalBreaks > 2 && hasSecondBreakClockInTime && !hasSecondBreakClockOutTime -> {
                        onValidationChecked(context.getString(R.string.error_breaks_out_time_add2))
                        return false
                    }

                    // A complete third break alongside an incomplete second one fails. For
                    // example, with 3 breaks, no second-break times and both third-break times
                    // set, this message is chosen.
                    totalBreaks > 2 && !isAnyBreakTimeSet && isSecondBreakTimeSet -> {
                        onValidationChecked(context.getString(R.string.error_breaks_time_add1))
                        return false
                    }
                }
            }
        }
        return true
    }

    fun setBreakDurationIndex(value: Int) {
        _breakDurationIndex.intValue = value
    }

    fun setBreakDurationEditedIndex(value: Int?) {
        _breakDurationEditedIndex.value = value
    }

    fun setBreakDurationRemarks(value: String) {
        _breakDurationRemarks.value = value
    }

    /**
     * Writes _breakClockOutRemarks, the state that onBreakClockOutRemarksChanged is declared next
     * to.
     */
    fun setBreakClockOutEditedRemarks(value: String) {
        _breakClockOutRemarks.value = value
    }

    fun setSecondBreakClockOutRemarks(value: String) {
        _secondBreakClockOutRemarks.value = value
    }

    fun setThirdBreakClockOutRemarks(value: String) {
        _thirdBreakClockOutRemarks.value = value
    }

    fun setClockOutEditedRemarks(value: String) {
        _clockOutRemarksEdited.value = value
    }

    fun setBreakClockInEditedRemarks(value: String) {
        _breakClockInRemarksEdited.value = value
    }

    fun setSecondBreakClockInEditedRemarks(value: String) {
        _secondBreakClockInRemarksEdited.value = value
    }

    /**
     * Does nothing unless the selected assignment shows the TOIL UI; all states then stay as they
     * were. A true argument also resets the claim and use flags to false. The assignment is taken
     * before the launch, so the id sent is the one selected at call time.
     */
    fun refreshToilBalance(shouldToggleLoading: Boolean) {
        val assignment = getSelectedAssignment()
        if (assignment != null && assignment.showToilUI()) {
            if (shouldToggleLoading) {
                _claimTimeOffInLieu.value = false
                _useTimeOffInLieu.value = false
            }
            // Loading is shown before the fetch, and the balance or the error replaces it.
            _toilBalanceUiState.value = UIState<Any?>(isLoading = true)
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    _toilBalanceUiState.value = UIState(false, data = withContext(Dispatchers.IO) { staffGetTimesheetOffInLieuBalanceUseCase(TimesheetOffInLieuBalanceRequest(assignmentId = assignment.id)) })
                } catch (e: Throwable) {
                    handleError(e, _toilBalanceUiState)
                }
            }
        }
    }

    fun setThirdBreakClockInEditedRemarks(value: String) {
        _thirdBreakClockInRemarksEdited.value = value
    }

    fun loadAllData() {
        // The cost centre list and loadTimesheetScreen run as separate coroutines, so their
        // results can arrive in either order.
        _costCentersListUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                _costCentersListUiState.value = UIState(false, data = withContext(Dispatchers.IO) { staffGetCostCentersUseCase(null) })
            } catch (e: Throwable) {
                handleError(e, _costCentersListUiState)
            }
        }

        _assignmentsUiState.value = UIState(isLoading = true)
        _approvalUiState.value = UIState<Any?>(isLoading = true)
        // The timesheet assignments, then the ones that a manual timesheet may pick and the cost
        // centres (loadTimesheetScreen, which also fetches the approval details).
        viewModelScope.launch(Dispatchers.Main) { loadTimesheetScreen() }
    }

    fun setClockInEditedRemarks(value: String) {
        _clockInRemarksEdited.value = value
    }

    fun setBreakDurationFallbackIndex(value: Int) {
        _breakDurationFallbackIndex.intValue = value
    }

    /**
     * getStartTime and getEndTime use these, so both throw when the state holds null.
     */
    val clockInTime: LocalTime get() = _clockInTime.value!!
    val clockOutTime: LocalTime get() = _clockOutTime.value!!

    fun loadNotifications() {
        // The unread items, or the error, replace the loading state.
        _unreadItemsUiState.value = UIState<Any?>(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                _unreadItemsUiState.value = UIState(false, data = withContext(Dispatchers.IO) { getUnreadItemsUseCase() })
            } catch (e: Throwable) {
                handleError(e, _unreadItemsUiState)
            }
        }
    }

    // Each reset drops an edited value with its remarks, as ScreenActionLambda's cases 2 to 11 do.
    fun resetClockInEdit() { _clockInTimeEdited.value = null; setClockInEditedRemarks("") }
    fun resetClockOutEdit() { _clockOutTimeEdited.value = null; setClockOutEditedRemarks("") }
    fun resetBreakClockInEdit() { _breakClockInTimeEdited.value = null; setBreakClockInEditedRemarks("") }
    fun resetBreakClockOutEdit() { _breakClockOutTimeEdited.value = null; setBreakClockOutEditedRemarks("") }
    fun resetSecondBreakClockInEdit() { _secondBreakClockInTimeEdited.value = null; setSecondBreakClockInEditedRemarks("") }
    fun resetSecondBreakClockOutEdit() { _secondBreakClockOutTimeEdited.value = null; setSecondBreakClockOutRemarks("") }
    fun resetThirdBreakClockInEdit() { _thirdBreakClockInTimeEdited.value = null; setThirdBreakClockInEditedRemarks("") }
    fun resetThirdBreakClockOutEdit() { _thirdBreakClockOutTimeEdited.value = null; setThirdBreakClockOutRemarks("") }
    /**
     * The admin duration states are not touched.
     */
    fun resetBreakDurationEdit() { setBreakDurationEditedIndex(null); _breakDurationEditedFallbackIndex.value = null; setBreakDurationRemarks("") }

    // What the timesheet form (app.schedule.ui.TimesheetScreen) reads and writes, over the fields above.
    val toilUiState: State<UIState<com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration>> get() = _toilUiState
    /**
     * Exposed as MutableState, so the screen can also write the balance state.
     */
    val toilBalanceUiState: MutableState<UIState<*>> get() = _toilBalanceUiState
    val rejectionReason: String get() = rejectionRemarks
    fun getSelectedDates(): List<LocalDate> = dates

    // The planned times are the clock-in and clock-out; a GPS timesheet's are its clock records, which
    // its edited (actual) times correct.
    fun getStartTime(): LocalTime = clockInTime
    fun getEndTime(): LocalTime = clockOutTime
    /**
     * A manual timesheet has no clock record, so these return null for it.
     */
    fun getStartClockRecord(): LocalTime? = if (manualTimesheet) null else _clockInTime.value
    fun getEndClockRecord(): LocalTime? = if (manualTimesheet) null else _clockOutTime.value
    fun getActualStartTime(): LocalTime? = _clockInTimeEdited.value
    fun getActualEndTime(): LocalTime? = _clockOutTimeEdited.value

    // A typed HH:mm time replaces the time; other text leaves it as it was.
    fun onStartTimeEntered(text: String, onTimeChanged: () -> Unit) = enterTime(text, _clockInTime, onTimeChanged)
    fun onEndTimeEntered(text: String, onTimeChanged: () -> Unit) = enterTime(text, _clockOutTime, onTimeChanged)
    /**
     * The text is trimmed and parsed with RosterFormOptions.timePattern(). If parsing fails, the
     * method returns early without touching the state or calling back. onTimeChanged runs after
     * every successful parse, even if the time did not change.
     */
    private fun enterTime(text: String, time: MutableState<LocalTime?>, onTimeChanged: () -> Unit) {
        val parsed = try { LocalTime.parse(text.trim(), DateTimeFormatter.ofPattern(RosterFormOptions.timePattern())) } catch (e: Exception) { null } ?: return
        time.value = parsed
        onTimeChanged()
    }

    // The worked hours are the server's; changed times refresh the time off in lieu that they earn:
    // the balance, and the overtime of the entered times that a claim sends (TimesheetRequestBuilder2).
    fun recalculateWorkedHours() {
        // Passing false keeps the claim and use flags as they are.
        refreshToilBalance(false)
        // The builder is launched only when the selected assignment shows the TOIL UI.
        // getSelectedAssignment is read again here, with its side effect.
        if (getSelectedAssignment()?.showToilUI() == true) viewModelScope.launch(Dispatchers.Main) { TimesheetRequestBuilder2(this@StaffTimesheetEditViewModel).build() }
    }

    // A manual timesheet keeps one free-text remark; a GPS one names the people of its shift.
    val hasSingleRemark: Boolean get() = manualTimesheet
    val singleRemark: MutableState<String> get() = _remarks
    val onSingleRemarkChange: (String) -> Unit = { _remarks.value = it }
    /**
     * Each name starts null. After any change through its handler it holds a string, so the
     * matching getter below becomes non-null.
     */
    val peerName = mutableStateOf<String?>(null)
    val onPeerNameChange: (String) -> Unit = { peerName.value = it }
    val reliefName = mutableStateOf<String?>(null)
    val onReliefNameChange: (String) -> Unit = { reliefName.value = it }
    val teamLeadName = mutableStateOf<String?>(null)
    val onTeamLeadNameChange: (String) -> Unit = { teamLeadName.value = it }
    val shiftLeadName = mutableStateOf<String?>(null)
    val onShiftLeadNameChange: (String) -> Unit = { shiftLeadName.value = it }
    val teamLeadBackupName = mutableStateOf<String?>(null)
    val onTeamLeadBackupNameChange: (String) -> Unit = { teamLeadBackupName.value = it }
    val shiftLeaderName = mutableStateOf<String?>(null)
    val onShiftLeaderNameChange: (String) -> Unit = { shiftLeaderName.value = it }
    val teamLeaderName = mutableStateOf<String?>(null)
    val onTeamLeaderNameChange: (String) -> Unit = { teamLeaderName.value = it }
    val assignedLeaderName = mutableStateOf<String?>(null)
    val onAssignedLeaderNameChange: (String) -> Unit = { assignedLeaderName.value = it }
    // A shift's optional roles show once a name is held for them (neither the timesheet nor the
    // assignment names them).
    fun getReliefBuddy(): String? = reliefName.value
    fun getTeamLead(): String? = teamLeadName.value
    fun getShiftLead(): String? = shiftLeadName.value
    fun getTeamLeadBackup(): String? = teamLeadBackupName.value
    fun getShiftLeader(): String? = shiftLeaderName.value
    fun getTeamLeader(): String? = teamLeaderName.value

    // The allowance and the expense allocated to the staff member, when a timesheet carries them.
    var allowanceAmount: java.math.BigDecimal? = null
    var expenseAmount: Double? = null
    /**
     * The check is for presence, not size, so an allowance of zero still shows the expenses.
     */
    val showExpenses: Boolean get() = allowanceAmount != null || expenseAmount != null
}
