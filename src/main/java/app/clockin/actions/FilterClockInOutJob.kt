package app.clockin.actions

import com.lordazo.features.core.domain.model.ClockInOut
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import kotlin.jvm.internal.Ref

suspend fun filterClockInOutJob(
    viewModel: StaffViewModel,
    clockInOuts: Ref.ObjectRef<List<ClockInOut>>,
) {
    val inOuts = viewModel.clockInOutConfigUseCase()
    // Read once the answer is in, so a run that overlaps the home's reload filters the list as it stands now.
    // A null timesheet counts as empty, so every ClockInOut is filtered out.
    val assignments = (viewModel.timesheetState.value.data as List<Assignment>?).orEmpty()
    val assignmentIds = assignments.map { it.id }

    val updatedInOuts =
        inOuts.filter { assignmentIds.contains(it.id) }
    // Sorted by id; scroll indices computed later refer to this order.
    clockInOuts.element = updatedInOuts.sortedBy { it.id }

    // Drops assignments that have no ClockInOut, from the same list as above.
    val updatedAssignments = assignments.filter { assignment ->
        clockInOuts.element.map { it.id }.contains(assignment.id)
    }
    // Replaces the whole UIState, so its other fields take their default values.
    viewModel.timesheetState.value = UIState(data = updatedAssignments)
}
