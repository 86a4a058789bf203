/*
 * Holds the Compose state for the roster screens and loads roster calendar data through the
 * injected use cases. Most selectable values pair a MutableState with a lambda that writes it, so
 * the UI reads the state and calls the lambda. Loads follow one pattern: mark a state as loading,
 * launch on viewModelScope with the main dispatcher, then write the use case's result as data.
 * fetchDateData keeps one job per target state and cancels the previous job, so the newest result
 * wins for overlapping fetches of the same state. The other loads do not track their jobs.
 */
package app.roster

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.ManagerAssignStaffShiftUseCase
import com.lordazo.features.quararix.domain.ManagerDropStaffShiftUseCase
import com.lordazo.features.quararix.domain.ManagerGetRosterCalendarByDateUseCase
import com.lordazo.features.quararix.domain.ManagerGetRosterCalendarByMonthYearUseCase
import com.lordazo.features.quararix.domain.ManagerGetStaffsForRosteringUseCase
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.quararix.domain.model.Associate
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import com.lordazo.features.stafftimesheet.domain.StaffSubmitTimesheetsUseCase
import com.lordazo.features.stafftimesheet.domain.StaffUpdateTimesheetUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.ui.dialog.DateTimeUtils
import java.time.LocalDate

class RosterViewModel(
    val staffsUseCase: ManagerGetStaffsForRosteringUseCase,
    val rosterByDateUseCase: ManagerGetRosterCalendarByDateUseCase,
    val rosterByMonthUseCase: ManagerGetRosterCalendarByMonthYearUseCase,
    val assignShiftUseCase: ManagerAssignStaffShiftUseCase,
    val dropShiftUseCase: ManagerDropStaffShiftUseCase,
    val submitTimesheetsUseCase: StaffSubmitTimesheetsUseCase,
    val updateTimesheetUseCase: StaffUpdateTimesheetUseCase,
    val unreadItemsUseCase: GetUnreadItemsUseCase,
) : ViewModel() {

    /**
     * Starts empty. The change lambda replaces the whole query with the new text, and
     * getSearchQuery reads the current value.
     */
    val searchQueryState = mutableStateOf("")
    val onSearchQueryChange: (String) -> Unit = { searchQueryState.value = it }

    fun getSearchQuery(): String = searchQueryState.value

    val selectedTabState = mutableStateOf(RosterMode.ROSTER)
    val onTabSelected: (RosterMode) -> Unit = { selectedTabState.value = it }
    /** The roster's mode under the name that ShiftStateUpdater kind 3 writes. */
    val rosterModeState get() = selectedTabState

    val selectedStaffState = mutableStateOf<Associate?>(null)
    val onStaffSelected: (Associate?) -> Unit = { selectedStaffState.value = it }
    val selectedShiftState = mutableStateOf<Shift?>(null)
    val onShiftSelected: (Shift?) -> Unit = { selectedShiftState.value = it }
    /** The selected shift under the name that ShiftStateUpdater kind 5 writes. */
    val selectedSiteState get() = selectedShiftState
    /** The site name (ShiftStateUpdater's last kind), the month picked in the month picker (kind 8) and a shared picture (kind 4). */
    val siteNameState = mutableStateOf("")
    /** The clock action that a shift's detail offers (its next clock in, break or clock out). */
    val clockActionState = mutableStateOf("")
    val onClockActionChange: (String) -> Unit = { clockActionState.value = it }
    val monthSelectionState = mutableStateOf(LocalDate.now())
    val bitmapState = mutableStateOf<android.graphics.Bitmap?>(null)
    val staffsUiState = mutableStateOf(UIState<Any>())
    val rosterUiState = mutableStateOf(UIState<Any>())

    val selectedDateState = mutableStateOf(LocalDate.now())
    val onDateSelected: (LocalDate) -> Unit = { selectedDateState.value = it }
    val secondDateState = mutableStateOf(LocalDate.now())
    val onSecondDateSelected: (LocalDate) -> Unit = { secondDateState.value = it }

    /**
     * Day 1 of the month that is current at construction. loadRoster passes only the year and
     * month, so it ignores any day that onMonthSelected stores here.
     */
    val monthStartState = mutableStateOf(LocalDate.now().withDayOfMonth(1))
    val onMonthSelected: (LocalDate) -> Unit = { monthStartState.value = it }

    /**
     * Read by loadRoster to fill rangeEndUiState.
     */
    val endDateState = mutableStateOf(LocalDate.now())
    val onEndDateSelected: (LocalDate) -> Unit = { endDateState.value = it }

    val updateUiState = mutableStateOf(UIState<Any>())

    val startDateUiState = mutableStateOf(UIState<List<QuaraRixCalendar>>())
    val secondDateUiState = mutableStateOf(UIState<List<QuaraRixCalendar>>())
    val monthUiState = mutableStateOf(UIState<List<QuaraRixCalendar>>())
    val rangeEndUiState = mutableStateOf(UIState<List<QuaraRixCalendar>>())

    /**
     * Filled only by fetches that target it, such as DateSelectionLambda's second kind, which also
     * sets push.
     */
    val extraUiState = mutableStateOf(UIState<List<QuaraRixCalendar>>())
    val shiftDropUiState = mutableStateOf(UIState<Any>())
    val dismissUiState = mutableStateOf(UIState<Any>())
    val timesheetUiState = mutableStateOf(UIState<Any>())
    /**
     * Holds the date string of the latest push fetch that completed without being cancelled.
     */
    val rosterFilterState = mutableStateOf("")
    val onRosterFilterChange: (String) -> Unit = { rosterFilterState.value = it }

    /**
     * Holds one job per target state. An entry stays after its job ends. The next fetch for the
     * same state cancels that job and replaces the entry.
     */
    private val fetchJobs = mutableMapOf<MutableState<UIState<List<QuaraRixCalendar>>>, Job>()

    fun getSecondDate(): LocalDate = secondDateState.value

    /**
     * Starts five independent requests. They run concurrently and can finish in any order. The
     * dates go as dd/MMM/yyyy.
     */
    fun loadRoster() {
        // updateUiState receives the selected date's roster through its own launch, which the
        // fetchJobs map does not track.
        updateUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val result = rosterByDateUseCase(DateTimeUtils.formatDate("dd/MMM/yyyy", getSelectedDate()))
            updateUiState.value = UIState(data = result)
        }

        // Each date is read and formatted at call time, so a date that changes later needs a new
        // fetch.
        fetchDateData(
            startDateUiState,
            DateTimeUtils.formatDate("dd/MMM/yyyy", getSelectedDate()),
            false
        )
        fetchDateData(
            secondDateUiState,
            DateTimeUtils.formatDate("dd/MMM/yyyy", getSecondDate()),
            false
        )
        fetchDateData(
            rangeEndUiState,
            DateTimeUtils.formatDate("dd/MMM/yyyy", endDateState.value),
            false
        )
        // The year and month are sent as plain decimal strings without padding, for example month
        // 3 rather than 03.
        loadMonthData(
            monthStartState.value.year.toString(),
            monthStartState.value.monthValue.toString(),
            monthUiState
        )
    }

    fun getSelectedDate(): LocalDate = selectedDateState.value

    /** A roster screen's notice reloads the roster; the notifier shows the message's toast. */
    fun onRefresh(message: String?) = loadRoster()

    fun dropShift(shiftId: String, associateId: String, reasonForDroppingShift: String) {
        shiftDropUiState.value = UIState(isLoading = true)
        // Launching on Dispatchers.Main means the result is written to Compose state on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            // The body names the associate, the confirmed shift and the reason.
            val result = dropShiftUseCase(
                mapOf(
                    QuaraRixBodyRequest.ASSOCIATE_ID.value to associateId,
                    QuaraRixBodyRequest.CONFIRMED_SHIFT_ID.value to shiftId,
                    QuaraRixBodyRequest.REASON_FOR_DROPPING_SHIFT.value to reasonForDroppingShift,
                )
            )
            shiftDropUiState.value = UIState(data = result)
        }
    }

    fun fetchDateData(
        uiData: MutableState<UIState<List<QuaraRixCalendar>>>,
        date: String,
        push: Boolean,
    ) {
        // Loading is set before the launch, so the UI changes at once. If two calls target the
        // same state and overlap, only the latest one writes its result.
        uiData.value = UIState(isLoading = true)
        fetchJobs[uiData]?.cancel()
        fetchJobs[uiData] = viewModelScope.launch(Dispatchers.Main) {
            val result = rosterByDateUseCase(date)
            // Checks again after the use case returns, so a job cancelled while the request was
            // running does not overwrite the state that the newer fetch now owns.
            if (!isActive) return@launch
            val dd = result
            uiData.value = UIState(data = dd)
            // rosterFilterState changes only after the result has been written. A cancelled push
            // fetch leaves it unchanged.
            if (push)
                rosterFilterState.value = date
        }
    }

    fun loadMonthData(year: String, month: String, uiData: MutableState<UIState<List<QuaraRixCalendar>>>) {
        uiData.value = UIState(isLoading = true)
        // Nothing cancels an earlier month load for the same state, so when two loads overlap, the
        // one that finishes last writes its result.
        viewModelScope.launch(Dispatchers.Main) {
            val result =
                rosterByMonthUseCase(year, month)
            uiData.value = UIState(data = result)
        }
    }

    /**
     * Each reset writes a fresh default UIState, replacing whatever loading flag or result the
     * state held.
     */
    fun resetCancelState() {
        dismissUiState.value = UIState()
    }

    fun resetShiftDropState() {
        shiftDropUiState.value = UIState()
    }

    fun resetStaffState() {
        staffsUiState.value = UIState()
        rosterUiState.value = UIState()
    }
}
