/*
 * Dispatches a settings screen request to the view model held in the Lazy, with the selector
 * choosing the request type: 0 for payslip decryption, 1 for a password change, 2 for assignment
 * settings, and any other value for a contact-us request. Each of the three StaffSettingsViewModel
 * branches first sets its matching state to UIState(true) and then starts the work. The password
 * change is launched in viewModelScope, while the other two call extension actions on the view
 * model. The Lazy's content type is not checked at construction, so a view model of the wrong
 * class throws ClassCastException only when invoke runs.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import app.settings.password.decryptPayslipPasswordAction
import app.settings.password.StaffSettingsViewModel
import app.settings.password.SubmitPasswordChangeCoroutine
import app.settings.password.updateAssignmentSettingsAction
import app.ui.compose3.ContactUsViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.model.AssignmentSettingsRequest
import com.lordazo.features.settings.domain.model.ChangePasswordRequest
import com.lordazo.features.settings.domain.model.ContactUsRequest
import com.lordazo.features.settings.domain.model.PayslipDecryptRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsActionHandler(
    private val viewModelLazy: Lazy<*>,
    private val selector: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        if (selector != 0) {
            if (selector != 1) {
                if (selector != 2) {
                    val contactUs = obj as ContactUsRequest
                    (viewModelLazy.value as ContactUsViewModel).submitRequest(contactUs)
                } else {
                    val assignmentSettings = obj as AssignmentSettingsRequest
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentSettings, "it")
                    val staffSettingsViewModel = viewModelLazy.value as StaffSettingsViewModel
                    // Setting the state first means it already holds UIState(true) when
                    // updateAssignmentSettingsAction starts.
                    staffSettingsViewModel.assignmentSettingsState.value = UIState(true)
                    val scope = staffSettingsViewModel.viewModelScope
                    staffSettingsViewModel.updateAssignmentSettingsAction(assignmentSettings)
                }
            } else {
                val changePasswordRequest = obj as ChangePasswordRequest
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changePasswordRequest, "it")
                val staffSettingsViewModel2 = viewModelLazy.value as StaffSettingsViewModel
                staffSettingsViewModel2.resetState.value = UIState(true)
                val scope2 = staffSettingsViewModel2.viewModelScope
                // The launched coroutine runs SubmitPasswordChangeCoroutine on the main
                // dispatcher. invoke returns before it completes, and the job is cancelled along
                // with viewModelScope when the view model is cleared.
                scope2.launch(Dispatchers.Main) { SubmitPasswordChangeCoroutine(staffSettingsViewModel2, changePasswordRequest).invoke() }
            }
        } else {
            val payslipDecryptRequest = obj as PayslipDecryptRequest
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payslipDecryptRequest, "it")
            val staffSettingsViewModel3 = viewModelLazy.value as StaffSettingsViewModel
            staffSettingsViewModel3.decryptPayslipState.value = UIState(true)
            val scope3 = staffSettingsViewModel3.viewModelScope
            staffSettingsViewModel3.decryptPayslipPasswordAction(payslipDecryptRequest)
        }
    }
}
