/*
 * Holds the candidate home screen's data as Compose snapshot state and starts the coroutines that
 * change it. Each state can be read from outside but assigned only inside this class. The public
 * methods launch coroutines in viewModelScope on the main dispatcher and hand the work to small
 * action objects. Those objects receive this ViewModel and call its use-case fields, which is why
 * those fields are public. Work launched this way is cancelled when the ViewModel is cleared.
 */
package app.candidate.coroutines

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import com.lordazo.features.candidatecore.domain.CandidateGetJobPostsUseCase
import com.lordazo.features.candidatecore.domain.CandidateGetJobSubCategoriesUseCase
import com.lordazo.features.candidatecore.domain.CandidateGetProfileUseCase
import com.lordazo.features.candidatecore.domain.CandidateSaveJobPostUseCase
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatehome.domain.CandidateGetCarouselsUseCase
import com.lordazo.features.candidatehome.domain.CandidateUpdateCarouselTotalClicksUseCase
import com.lordazo.features.candidatehome.domain.CandidateUpdateCarouselTotalViewsUseCase
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.notifications.domain.GetUnreadNotificationsCountUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every dependency arrives through the constructor; nothing is created here.
 */
class CandidateHomeViewModel(
    val sharedPrefs: SessionStore,
    val getUnreadNotificationsCountUseCase: GetUnreadNotificationsCountUseCase,
    val candidateGetCarouselsUseCase: CandidateGetCarouselsUseCase,
    val candidateUpdateCarouselTotalClicksUseCase: CandidateUpdateCarouselTotalClicksUseCase,
    val candidateUpdateCarouselTotalViewsUseCase: CandidateUpdateCarouselTotalViewsUseCase,
    val candidateGetJobSubCategoriesUseCase: CandidateGetJobSubCategoriesUseCase,
    val candidateGetJobPostsUseCase: CandidateGetJobPostsUseCase,
    val candidateSaveJobPostUseCase: CandidateSaveJobPostUseCase,
    val candidateGetProfileUseCase: CandidateGetProfileUseCase
) : ViewModel() {
    /**
     * With the default structural-equality policy, assigning a value equal to the current one does
     * not notify readers.
     */
    public var carouselsState = mutableStateOf(UIState<Any?>())
        private set

    // Never equal: the explore opens and closes a category in place, so its new list equals the old.
    public var categoriesState = mutableStateOf(UIState<Any?>(), androidx.compose.runtime.neverEqualPolicy())
        private set

    public var jobPostsState = mutableStateOf(UIState<Any?>())
        private set

    public var profileState = mutableStateOf(UIState<CandidateProfile?>())
        private set

    // Uses a different snapshot policy from the other states.
    public var searchState = mutableStateOf(UIState<Map<SortOrder, List<Job>>>(), androidx.compose.runtime.neverEqualPolicy())
        private set

    public var savedJobsState = mutableStateOf(UIState<Job?>())
        private set

    public var unreadNotificationsCountState = mutableStateOf(UIState<Int>())
        private set

    /** Keeps the candidate's recent searches (newest first) in the session, where the home reads them. */
    val recentSearchesListener: (List<String>) -> Unit = { sharedPrefs.setCandidateRecentSearches(it) }

    fun updateCarouselTotalViews(carouselId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // The action catches its own exceptions, so a failed view update never reaches this
            // coroutine.
            UpdateCarouselViewsAction(carouselId, this@CandidateHomeViewModel).run()
        }
    }

    fun updateCarouselTotalClicks(carouselId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            UpdateCarouselClicksContinuation(carouselId, this@CandidateHomeViewModel).invoke()
        }
    }

    /**
     * Returns right after launching; the outcome arrives later through searchState.
     */
    fun search(category: SortOrder, query: String, filter: String): kotlin.Unit {
        // Assigned synchronously before the launch, so readers see it at once. Because searchState
        // uses neverEqualPolicy, even a value equal to the current one notifies them.
        this.searchState.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            ReloadJobCountContinuation(this@CandidateHomeViewModel, category, query, filter).invoke()
        }
        return kotlin.Unit
    }
}
