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
            getAssignmentsUseCase(RosterFormOptions.rosterFieldList)
                .filter { a -> a.modulesActive.contains(FeatureModule.TIMESHEET.value) }
                .sortedBy { a -> a.fullName.lowercase() }
        }
        assignmentsUiState.value = UIState(isLoading = false, data = assignments)

        loadApprovalDetails()
        // Set before the launch so the UI shows cost centers loading while the background job
        // runs.
        costCentersUiState.value = UIState(isLoading = true)

        // Runs as a separate job, so this function returns before cost centers load, and their
        // failures go to costCentersUiState.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Reads back the list published above, which is empty if none matched.
                val assignmentsValue = assignmentsUiState.value.data.orEmpty()
                val costCenters = withContext(Dispatchers.IO) {
                    val assignmentIds = assignmentsValue.map { it.id }
                    getClockInOutButtonConfigUseCase()
                        .filter { it.id in assignmentIds }
                        .sortedBy { it.scCostLocation }
                }
                val costCenterIds = costCenters.map { it.id }
                // Assignments that have no clock-in config at all.
                val xcost = assignmentsValue.filter { it.id !in costCenterIds }
                val manualCostCenterIds = costCenters
                    .filter { LocationSource.MANUAL.value in it.gpsClockInModes.mode }
                    .map { it.id }
                // Selectable: assignments without a clock-in config, plus those allowing manual clock-in
                val selectableAssignments = if (manualCostCenterIds.isNotEmpty() || xcost.isNotEmpty()) {
                    // Assignments whose clock-in config allows manual location.
                    val x1cost = assignmentsValue
                        .filter { it.id in manualCostCenterIds }
                    (xcost + x1cost).sortedBy { it.fullName.lowercase() }
                } else {
                    emptyList<Assignment>()
                }

                assignmentsSelectUiState.value = UIState(isLoading = false, data = selectableAssignments)
                costCentersUiState.value = UIState(isLoading = false, data = costCenters)

            } catch (e: Throwable) {
                handleError(e, costCentersUiState)
            }
        }
    } catch (e: Throwable) {
        // A failure loading assignments or approval details skips the cost center load.
        handleError(e, assignmentsUiState)
    }
}
