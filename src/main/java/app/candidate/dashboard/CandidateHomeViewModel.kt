/*
 * Holds the Compose state for a candidate home screen: the selected tab, separate UIState holders
 * for applications, saved posts, notifications and save results, a shared loading state and the
 * saved-posts page. Each loader lambda ends a load by clearing isLoading and storing an optional
 * message on its own state. refresh marks loadingState as loading in a way that depends on the
 * tab, then starts a main-thread coroutine that gets this ViewModel.
 */
package app.candidate.dashboard

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.candidatecore.domain.CandidateSaveJobPostUseCase
import com.lordazo.features.candidatemyapplications.domain.CandidateGetJobApplicationsUseCase
import com.lordazo.features.candidatemyapplications.domain.CandidateGetSavedJobPostsUseCase
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.notifications.domain.GetUnreadNotificationsCountUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CandidateHomeViewModel(
    val getUnreadNotificationsCountUseCase: GetUnreadNotificationsCountUseCase,
    val candidateGetJobApplicationsUseCase: CandidateGetJobApplicationsUseCase,
    val candidateGetSavedJobPostsUseCase: CandidateGetSavedJobPostsUseCase,
    val saveJobPostsUseCase: CandidateSaveJobPostUseCase
) : ViewModel() {

    val selectedTab: MutableIntState = mutableIntStateOf(0)

    /**
     * The lambda reads applicationsState only when it is called, so it can be declared before that
     * field, but it must not run before construction finishes. A null message clears errorMessage.
     */
    val applicationsLoader: (String?) -> Unit = { toastMessage: String? ->
        applicationsState.value = applicationsState.value.copy(
            isLoading = false, errorMessage = toastMessage
        )
    }

    val applicationsState: MutableState<UIState<Any?>> = mutableStateOf(UIState<Any?>())

    val savedPostsState: MutableState<UIState<Any?>> = mutableStateOf(UIState<Any?>())

    /**
     * neverEqualPolicy makes every assignment notify readers, even when the new UIState equals the
     * old one, so repeated refreshes are still observed.
     */
    val loadingState: MutableState<UIState<Any?>> = mutableStateOf(UIState<Any?>(), neverEqualPolicy())

    val savedPostsLoader: (String?) -> Unit = { toastMessage: String? ->
        savedPostsState.value = savedPostsState.value.copy(
            isLoading = false, errorMessage = toastMessage
        )
    }

    val notificationsState: MutableState<UIState<Any?>> = mutableStateOf(UIState<Any?>())

    /** The page of saved job posts that the next load fetches; 0 replaces the list. */
    val savedJobsPage: MutableIntState = mutableIntStateOf(0)

    /** The result of saving or unsaving a job post. */
    val saveJobPostState: MutableState<UIState<Any?>> = mutableStateOf(UIState<Any?>())

    fun refresh() {

        // Tab 0 replaces the whole state, dropping any previous error. Other tabs keep the current
        // state and only set isLoading, which reads as isRefreshing while their data is shown.
        if (selectedTab.intValue == 0) {
            loadingState.value = UIState(isLoading = true)
        } else {
            loadingState.value = loadingState.value.copy(isLoading = true)
        }

        // viewModelScope cancels this coroutine when the ViewModel is cleared, and
        // Dispatchers.Main runs the loader on the main thread.
        viewModelScope.launch(Dispatchers.Main) {

            LoadSavedJobsCoroutine(this@CandidateHomeViewModel).invoke(this)
        }
    }

}
