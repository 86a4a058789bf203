package app.staff.ui

import androidx.lifecycle.viewModelScope
import app.roster.options.RosterFormOptions
import app.types.FeatureModule
import app.types.LocationSource
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun StaffTimesheetEditViewModel.loadTimesheetScreen() {
    try {
        // Keeps only assignments with the timesheet module active, sorted by name ignoring case.
        val assignments = withContext(Dispatchers.IO) {
            staffGetAssignmentsUseCase(RosterFormOptions.rosterFieldList)
                .filter { a -> a.modulesActive.contains(FeatureModule.TIMESHEET.value) }
                .sortedBy { a -> a.assignmentFormatForSelection.lowercase() }
        }
        _assignmentsUiState.value = UIState(isLoading = false, data = assignments)

        loadApprovalDetails()
        // Set before the launch so the UI shows cost centers loading while the background job
        // runs.
        _costCentersUiState.value = UIState(isLoading = true)

        // Runs as a separate job, so this function returns before cost centers load, and their
        // failures go to _costCentersUiState.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Reads back the list published above, which is empty if none matched.
                val assignmentsValue = _assignmentsUiState.value.data.orEmpty()
                // The clock-in configs (one an assignment, by its id) tell which assignments may be
                // picked; the cost centres that the form offers are the tenant's own.
                val clockInConfigs = withContext(Dispatchers.IO) {
                    val assignmentIds = assignmentsValue.map { it.id }
                    staffGetClockInOutButtonConfigUseCase()
                        .filter { it.id in assignmentIds }
                }
                val costCenters = withContext(Dispatchers.IO) { staffGetCostCentersUseCase(null) }.sortedBy { it.name }
                val costCenterIds = clockInConfigs.map { it.id }
                // Assignments that have no clock-in config at all.
                val xcost = assignmentsValue.filter { it.id !in costCenterIds }
                val manualCostCenterIds = clockInConfigs
                    .filter { LocationSource.MANUAL.value in it.gpsClockInModes.mode }
                    .map { it.id }
                // Selectable: assignments without a clock-in config, plus those allowing manual clock-in
                val selectableAssignments = if (manualCostCenterIds.isNotEmpty() || xcost.isNotEmpty()) {
                    // Assignments whose clock-in config allows manual location.
                    val x1cost = assignmentsValue
                        .filter { it.id in manualCostCenterIds }
                    (xcost + x1cost).sortedBy { it.assignmentFormatForSelection.lowercase() }
                } else {
                    emptyList<Assignment>()
                }

                _assignmentsSelectUiState.value = UIState(isLoading = false, data = selectableAssignments)
                _costCentersUiState.value = UIState(isLoading = false, data = costCenters)

            } catch (e: Throwable) {
                handleError(e, _costCentersUiState)
            }
        }
    } catch (e: Throwable) {
        // A failure loading assignments or approval details skips the cost center load.
        handleError(e, _assignmentsUiState)
    }
}
