package app.settings.password

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.ResetManagerPasswordUseCase
import com.lordazo.features.settings.domain.ResetStaffPasswordUseCase
import com.lordazo.features.settings.domain.StaffDecryptPayslipPasswordUseCase
import com.lordazo.features.settings.domain.StaffUpdateAssignmentSettingsUseCase
import com.lordazo.features.settings.domain.model.PayslipDecrypt
import app.attachment.SessionStore

/**
 * Each state below starts as an empty UIState, and its matching callback returns it to that value.
 */
class StaffSettingsViewModel(
    val resetStaffPasswordUseCase: ResetStaffPasswordUseCase,
    val resetManagerPasswordUseCase: ResetManagerPasswordUseCase,
    val staffDecryptPayslipPasswordUseCase: StaffDecryptPayslipPasswordUseCase,
    val staffUpdateAssignmentSettingsUseCase: StaffUpdateAssignmentSettingsUseCase,
    val sharedPrefs: SessionStore

) : ViewModel() {

    /**
     * Holds the PayslipDecrypt response of the decrypt use case, written by decryptPayslipPasswordAction.
     */
    @JvmField
    val decryptPayslipState =
        mutableStateOf(UIState<PayslipDecrypt>())
    // Puts the decrypt state back to its initial value
    val decryptPayslipCallback: () -> Unit =
        { decryptPayslipState.value = UIState() }

    /**
     * Holds the Message response of the assignment settings update, written by
     * updateAssignmentSettingsAction.
     */
    @JvmField
    val assignmentSettingsState =
        mutableStateOf(UIState<Message>())

    // Puts the assignment settings state back to its initial value
    val assignmentSettingsCallback: () -> Unit =
        { assignmentSettingsState.value = UIState() }

    @JvmField
    val resetState =
        mutableStateOf(UIState<Message>())

    // Puts the reset state back to its initial value
    val resetCallback: () -> Unit =
        { resetState.value = UIState() }
}
