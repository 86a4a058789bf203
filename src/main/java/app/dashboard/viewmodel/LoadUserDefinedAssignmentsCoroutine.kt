package app.dashboard.viewmodel

import com.lordazo.features.staffcore.domain.model.Assignment
import app.roster.options.RosterFormOptions
import kotlin.jvm.internal.Ref
import app.types.ExportFormat

/** Loads the assignments whose payslip password is user defined; runs on the IO dispatcher. */
suspend fun loadUserDefinedAssignmentsCoroutine(
    assignmentsRef: Ref.ObjectRef<List<Assignment>?>,
    viewModel: DashboardViewModel,
) {
    // Entries match when their payslip password equals the user-defined value, ignoring case. If
    // nothing matches, the ref gets an empty list.
    val list = viewModel.staffGetAssignmentsUseCase(RosterFormOptions.rosterFieldList)
        .filter { it.payslipPassword.equals(ExportFormat.USER_DEFINED.value, ignoreCase = true) }
    assignmentsRef.element = list
}
