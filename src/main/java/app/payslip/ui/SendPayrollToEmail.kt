/*
 * Emails the given payroll request through the view model's use case, using the selected
 * assignment country, and stores the use-case result in resultRef.
 */
package app.payslip.ui

class SendPayrollToEmail constructor(
    private val resultRef: kotlin.jvm.internal.Ref.ObjectRef<kotlin.Any?>,
    private val viewModel: app.payslip.ui.PayslipViewModel,
    private val request: com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollsRequest,
) {
    suspend fun run() {
        resultRef.element = viewModel.staffSendPayrollToEmailUseCase.invoke(
            viewModel.getSelectedAssignmentCountry(), request,
        )
    }
}
