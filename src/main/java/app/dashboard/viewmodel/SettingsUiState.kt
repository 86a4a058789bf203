/*
 * Every field is copied once, at construction, from the view model's state holders and the session
 * store. Later changes show up only in a new instance, and isReadOnly is the only value the caller
 * supplies.
 */
package app.dashboard.viewmodel

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import app.attachment.SessionStore

/** Aggregated settings state snapshot consumed by the settings screen. */
class SettingsUiState(
    viewModel: DashboardViewModel,
    sharedPrefs: SessionStore,
    val isReadOnly: Boolean,
) {
    /**
     * These map uiState, contactUiState and assignmentsUiState to pendingState, loadingState and
     * saveState.
     */
    val pendingState: UIState<*> = viewModel.uiState.value
    val loadingState: UIState<*> = viewModel.contactUiState.value
    val saveState: UIState<*> = viewModel.assignmentsUiState.value
    /**
     * These read unreadCount and pendingCount, which SettingsActions writes when a language or
     * font size is picked.
     */
    val languageIndex: Int = viewModel.unreadCount.intValue
    val fontSizeIndex: Int = viewModel.pendingCount.intValue
    val selectedAssignment: Assignment? = viewModel.currentAssignment
    val isBiometricEnabled: Boolean = viewModel.biometricEnabledState.value
    val isInAppNotificationsEnabled: Boolean = viewModel.inAppNotificationsState.value
    val isSettingsFlagEnabled: Boolean = viewModel.settingsFlagState.value
    val userRole: String = viewModel.sharedPrefs.activeRole
    val isNotificationsEnabled: Boolean = viewModel.notificationsEnabledState.value
    val isRememberMe: Boolean = sharedPrefs.isCandidateRole()
    /**
     * A null availableRoles becomes an empty list.
     */
    val assignments: List<String> = viewModel.sharedPrefs.availableRoles.orEmpty().toList()
    /**
     * This is true only when the active token is non-null and non-empty.
     */
    val hasPassword: Boolean = sharedPrefs.activeToken.orEmpty().isNotEmpty()
    val staffProfile: StaffProfile? = sharedPrefs.staffProfile
    val hasChatModule: Boolean = sharedPrefs.hasChatModule()
}
