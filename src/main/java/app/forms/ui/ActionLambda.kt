package app.forms.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
) : (String, Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(payslipUriString: String, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(payslipUriString) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(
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
