package app.payslip.ui

import androidx.compose.runtime.Composable
import app.navigation3.NavigationActions
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator

/**
 * The payroll download's result (PayslipScreenContent's third state, kind 16): the loading dialog
 * shows while it runs; the downloaded file's path becomes the selected value, the state is cleared
 * and [onOpen] opens it, as PayslipPasswordCheck does for one payslip.
 */
class PayrollDownloadHandler(
    private val formState: FormNavigator,
    private val viewModel: PayslipViewModel,
    private val onOpen: NavigationActions,
    private val kind: Int,
) : @Composable (Boolean, String?) -> Unit {

    @Composable
    override fun invoke(isLoading: Boolean, path: String?) {
        if (isLoading) {
            formState.show()
        }
        if (path != null) {
            formState.dismiss()
            viewModel.onSelectedValueChange(path)
            viewModel.payrollDownloadUiState.value = UIState()
            onOpen.invoke()
        }
    }
}
