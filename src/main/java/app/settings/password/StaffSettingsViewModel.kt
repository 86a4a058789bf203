package app.settings.password

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.ResetManagerPasswordUseCase
import com.lordazo.features.settings.domain.ResetStaffPasswordUseCase
import com.lordazo.features.settings.domain.StaffDecryptPayslipPasswordUseCase
import com.lordazo.features.settings.domain.StaffUpdateAssignmentSettingsUseCase
import prefs.SharedPrefs

/**
 * Each state below starts as an empty UIState, and its matching callback returns it to that value.
 */
class StaffSettingsViewModel(
    val resetStaffPasswordUseCase: ResetStaffPasswordUseCase,
    val resetManagerPasswordUseCase: ResetManagerPasswordUseCase,
    val staffDecryptPayslipPasswordUseCase: StaffDecryptPayslipPasswordUseCase,
    val staffUpdateAssignmentSettingsUseCase: StaffUpdateAssignmentSettingsUseCase,
    val sharedPrefs: SharedPrefs

) : ViewModel() {

    /**
     * Holds the String response of the decrypt use case, written by decryptPayslipPasswordAction.
     */
    val decryptPayslipState =
        mutableStateOf(UIState<String>())
    // Puts the decrypt state back to its initial value
    val decryptPayslipCallback: () -> Unit =
        { decryptPayslipState.value = UIState() }

    /**
     * Holds the String response of the assignment settings update, written by
     * updateAssignmentSettingsAction.
     */
    val assignmentSettingsState =
        mutableStateOf(UIState<String>())

    // Puts the assignment settings state back to its initial value
    val assignmentSettingsCallback: () -> Unit =
        { assignmentSettingsState.value = UIState() }

    val resetState =
        mutableStateOf(UIState<String>())

    // Puts the reset state back to its initial value
    val resetCallback: () -> Unit =
        { resetState.value = UIState() }
}
