package app.dashboard.viewmodel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.attachment.SessionStore
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.ContactUsUseCase
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.model.Assignment

/**
 * The view model of the settings screen: the language and font size picked, the switches kept in
 * the session store, the assignments whose payslips take a user-defined password, and the contact
 * us request. SettingsUiState reads it; SettingsActions and SettingsToggle change it. The states
 * are fields, so the Java lambdas reach them as they are.
 */
class DashboardViewModel(
    val contactUsUseCase: ContactUsUseCase,
    val staffGetAssignmentsUseCase: StaffGetAssignmentsUseCase,
    @JvmField val sharedPrefs: SessionStore,
) : ViewModel() {

    @JvmField
    val uiState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The assignments whose payslip password is user defined. */
    @JvmField
    val contactUiState: MutableState<UIState<List<Assignment>>> = mutableStateOf(UIState())

    /** The answer to the contact us request. */
    @JvmField
    val assignmentsUiState: MutableState<UIState<Any>> = mutableStateOf(UIState())

    /** The index of the language picked (0 is English). */
    @JvmField
    val unreadCount: MutableIntState = mutableIntStateOf(0)

    /** The index of the font size picked (0 is small). */
    @JvmField
    val pendingCount: MutableIntState = mutableIntStateOf(0)

    /** Takes the index of the language picked (SettingsActions' tag 0). */
    @JvmField
    val unreadCountUpdater: (Any?) -> Unit = SettingsActions(this, 0)

    /** Takes the index of the font size picked (SettingsActions' tag 1). */
    @JvmField
    val pendingCountUpdater: (Any?) -> Unit = SettingsActions(this, 1)

    var currentAssignment: Assignment? = null

    @JvmField
    val biometricEnabledState: MutableState<Boolean> = mutableStateOf(sharedPrefs.isBiometricEnabled)

    @JvmField
    val inAppNotificationsState: MutableState<Boolean> =
        mutableStateOf(sharedPrefs.prefs.getBoolean("isInAppNotificationsEnabled", true))

    /** Whether times show on a 12-hour clock. */
    @JvmField
    val settingsFlagState: MutableState<Boolean> = mutableStateOf(sharedPrefs.isTimeDisplayAs12Hours())

    @JvmField
    val notificationsEnabledState: MutableState<Boolean> = mutableStateOf(false)
}
