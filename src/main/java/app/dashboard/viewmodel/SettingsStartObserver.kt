/*
 * Reacts only to ON_START. It reads the stored language and font size from the shared session
 * store and turns them into the picker indexes held in the view model's int states. It then marks
 * two states as loading and starts their loads on viewModelScope. The view model comes through
 * ClaimState, so this observer and the settings screen work on the same states.
 */
package app.dashboard.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.types.AppLanguage
import app.types.TextScale
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.launch

/**
 * LifecycleEventHandler's kind 1: each time the owner reaches ON_START the settings show the stored
 * language and text size, load the staff's assignments (LoadDashboardCoroutine) and the assignments
 * whose payslip password is user defined.
 */
class SettingsStartObserver(private val state: ClaimState) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_START) return
        val viewModel = state.viewModel
        val sharedPrefs = viewModel.sharedPrefs
        val language = sharedPrefs.language
        // A value equal to KOREAN's gives 6. Any value that matches none of the six languages
        // gives 0, the first option.
        val index = if (language == AppLanguage.JAPANESE.value) 1 else if (language == AppLanguage.THAILAND.value) 2 else if (language == AppLanguage.CHINESE_SIMPLIFIED.value) 3 else if (language == AppLanguage.CHINESE_TRADITIONAL.value) 4 else if (language == AppLanguage.INDONESIAN.value) 5 else if (language == AppLanguage.KOREAN.value) 6 else 0
        viewModel.unreadCount.intValue = index
        val appFontSize = sharedPrefs.appFontSize
        viewModel.pendingCount.intValue = if (appFontSize == TextScale.LARGE.value) 2 else if (appFontSize == TextScale.MEDIUM.value) 1 else 0
        // This is set before the launch so the screen shows loading until LoadDashboardCoroutine
        // publishes data or an error.
        viewModel.uiState.value = UIState(true)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main, block = LoadDashboardCoroutine(viewModel))
        viewModel.contactUiState.value = UIState(true)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) { loadAssignmentsCoroutine(viewModel) }
    }
}
