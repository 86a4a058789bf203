package app.payslip.ui

class FetchAssignmentPayslips constructor(
    private val resultRef: kotlin.jvm.internal.Ref.ObjectRef<kotlin.Any?>,
    private val viewModel: app.payslip.ui.PayslipViewModel,
) {
    suspend fun run() {
        // Throws if assignmentIndex.current() is outside getAssignments(); the caller's catch
        // turns that into an error state.
        val assignmentId = (viewModel.getAssignments().get(viewModel.assignmentIndex.current()) as com.lordazo.features.staffcore.domain.model.Assignment).id
        val getPayslipsUseCase = viewModel.getPayslipsUseCase
        val staffAssignmentCountry = app.payslip.ui.PayslipViewModel.currentAssignmentCountry(viewModel)
        val staffGetPayslipsUseCase = getPayslipsUseCase.invoke(
            staffAssignmentCountry, app.util5.StringHelpers.concat("assignmentId:", assignmentId),
        )
        // The result is handed back through resultRef, not returned, for
        // LoadAssignmentPayslipsState to publish.
        resultRef.element = staffGetPayslipsUseCase
    }
}
