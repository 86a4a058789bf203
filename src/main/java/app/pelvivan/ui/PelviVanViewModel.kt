/*
 * Keeps the state of the timesheet-report screen, covering staff search, assignments, NRICs and
 * the generated report. The UI-facing slots are Compose snapshot states, and the search text and
 * flag are held in StateFlows. fetchReport and searchStaff each mark their target state as loading
 * right away, then launch a coroutine on the main dispatcher. That coroutine runs
 * AssignmentTimesheetLoader or SearchStaffsTask, and each is handed this view model so it can
 * reach the use cases and states. The reset methods put a state back to a default UIState.
 */
package app.pelvivan.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.ManagerGenerateStaffTimesheetReportUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetStaffAssignmentTimesheetSelectorUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetStaffNricsUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetStaffsWithQueryUseCase
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PelviVanViewModel(
    val generateReportUseCase: ManagerGenerateStaffTimesheetReportUseCase,
    val assignmentSelectorUseCase: ManagerGetStaffAssignmentTimesheetSelectorUseCase,
    val staffNricsUseCase: ManagerGetStaffNricsUseCase,
    val staffsWithQueryUseCase: ManagerGetStaffsWithQueryUseCase
) : ViewModel() {

    /**
     * Each holds a keyword paired with a flag, starting as an empty keyword and false.
     */
    val staffSearchState = MutableStateFlow(Pair("", false))
    val associateSearchState = MutableStateFlow(Pair("", false))

    /**
     * Each starts as a default UIState, which is the same value resetResportState and
     * resetStaffListState write back.
     */
    val staffListState = mutableStateOf(UIState<Any>())
    val assignmentsState = mutableStateOf(UIState<Any>())
    val reportState = mutableStateOf(UIState<Any>())
    val nricsState = mutableStateOf(UIState<Any>())

    // The request state uses a different snapshot mutation policy than the UI states above
    val reportRequestState = mutableStateOf(
        GenerateTimesheetReportRequest(
            monthYear = DateTimeUtils.formatDateOrToday(pattern = ""),
            view = true,
            timezone = OffsetDateTime.now().format(
                DateTimeFormatter.ofPattern("")),
        ),
        androidx.compose.runtime.neverEqualPolicy()
    )

    /**
     * Declared after all the states, so they are already initialized when this instance is handed
     * to the callback.
     */
    val callback = ReportRequestCallback(this)

    fun fetchReport(associateId: String) {
        // Loading is set synchronously, before the launch, so the UI can show progress before the
        // loader runs.
        reportState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            AssignmentTimesheetLoader(this@PelviVanViewModel, associateId).invoke()
        }
    }

    fun currentReportRequest(): GenerateTimesheetReportRequest = reportRequestState.value

    fun resetReportState() {
        reportState.value = UIState()
    }

    fun resetStaffListState() {
        staffListState.value = UIState()
    }

    fun searchStaff(keyword: String, refresh: Boolean) {
        // The list is marked loading before the search task starts, whatever the value of refresh.
        staffListState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            SearchStaffsTask(this@PelviVanViewModel, refresh, keyword).invoke()
        }
    }
}
