package app.forms.ui

import androidx.compose.runtime.Composable
import app.payslip.ui.PayslipViewModel
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator

/**
 * Handles a chosen payslip URI. Closes the navigator, forwards the URI, dismisses, then calls the
 * download state picked by index.
 */
internal class ActionLambda(
    private val holder: FormNavigator,
    private val onSubmit: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val controller: PayslipViewModel,
    private val index: Int
) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(
        payslipUriString: String
    ): Unit = run {
        holder.dismiss()
        onSubmit(payslipUriString)
        onDismiss()
        // Index 0 clears the payslip download state, any other index the payroll one
        when (index) {
            0 -> controller.resetPayslipDownloadState()
            else -> { controller.payrollDownloadUiState.value = UIState() }
        }
    }
}
