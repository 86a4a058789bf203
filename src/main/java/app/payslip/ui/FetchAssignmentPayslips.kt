/*
 * Looks up the id of the assignment at viewModel.assignmentIndex, fetches that assignment's
 * payslips for the current assignment country and stores the untyped use-case result in resultRef.
 */
package app.payslip.ui

class FetchAssignmentPayslips constructor(
    private val resultRef: kotlin.jvm.internal.Ref.ObjectRef<kotlin.Any?>,
    private val viewModel: app.payslip.ui.PayslipViewModel,
) {
    suspend fun run() {
        // Throws if assignmentIndex is outside getAssignments(); the caller's catch
        // turns that into an error state.
        val assignmentId = (viewModel.getAssignments().get(viewModel.assignmentIndex) as com.lordazo.features.staffcore.domain.model.Assignment).id
        val getPayslipsUseCase = viewModel.staffGetPayslipsUseCase
        val staffAssignmentCountry = viewModel.getCurrentAssignmentCountry()
        // The id is passed as a prefixed string, so an id of 42 becomes "assignmentId:42".
        val staffGetPayslipsUseCase = getPayslipsUseCase.invoke(
            staffAssignmentCountry, "assignmentId:" + assignmentId,
        )
        resultRef.element = staffGetPayslipsUseCase
    }
}
