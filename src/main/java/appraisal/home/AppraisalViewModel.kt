/*
 * Holds Compose state for unread counts and three appraisal lists and fills them from two use
 * cases. loadAppraisals marks every state as loading, then runs each use case on the IO dispatcher
 * in its own coroutine and writes results back on Main. One appraisals response is split into
 * drafts, non-draft performance reviews and non-draft 360 reviews; a failure is passed to
 * ErrorHandler together with the state it belongs to.
 */
package appraisal.home

import errors.ErrorHandler
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.appraisal.domain.GetAppraisalsUseCase
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UnreadItem
import app.types.ProbationStatus
import app.types.ReviewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppraisalViewModel(private val getAppraisalsUseCase: GetAppraisalsUseCase,
                         private val getUnreadItemsUseCase: GetUnreadItemsUseCase
) : ViewModel() {
    /**
     * Each private mutable state is exposed read-only through the State field declared below it.
     */
    private val _unreadState2 = mutableStateOf(UIState<UnreadItem>())
    val unreadState: State<UIState<UnreadItem>> = _unreadState2

    private val _performanceState = mutableStateOf(UIState<List<Appraisal.AppraisalItem>>())
    val performanceState: State<UIState<List<Appraisal.AppraisalItem>>> = _performanceState

    private val _threeSixtyState = mutableStateOf(UIState<List<Appraisal.AppraisalItem>>())
    val threeSixtyState: State<UIState<List<Appraisal.AppraisalItem>>> = _threeSixtyState

    private val _draftState = mutableStateOf(UIState<List<Appraisal.AppraisalItem>>())
    val draftState: State<UIState<List<Appraisal.AppraisalItem>>> = _draftState

    fun loadAppraisals(appraisalCycle: String) {

        // Loading flags are set synchronously before launching, so the screen shows loading at
        // once; the unread and appraisal requests run independently and can finish in either
        // order.
        _unreadState2.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val notifications = withContext(Dispatchers.IO) {
                    getUnreadItemsUseCase.invoke()
                }
                _unreadState2.value = UIState(isLoading = false, data = notifications)
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, _unreadState2)
            }
        }

        _performanceState.value = UIState(isLoading = true)
        _threeSixtyState.value = UIState(isLoading = true)
        _draftState.value = UIState(isLoading = true)

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val apiResponse = withContext(Dispatchers.IO) { getAppraisalsUseCase.invoke(appraisalCycle) }
                val appraisals = apiResponse.appraisalList

                // Filter data for each category
                val drafts = appraisals.filter {
                    // Drafts are matched on status alone, ignoring case, so a draft of any type
                    // lands here.
                    it.status.contentEquals(ProbationStatus.DRAFT.value, ignoreCase = true)
                }

                val performancea = appraisals.filter {
                    // Performance reviews exclude drafts, so a draft performance item goes only to
                    // drafts; items whose type matches neither review type appear in no list.
                    !it.status.contentEquals(ProbationStatus.DRAFT.value, ignoreCase = true) && it.type.contentEquals(
                        ReviewType.PERFORMANCE_MANAGEMENT.value, ignoreCase = true)
                }

                val ms = appraisals.filter {
                    !it.status.contentEquals(ProbationStatus.DRAFT.value, ignoreCase = true) && it.type.contentEquals(
                        ReviewType.THREE_SIXTY_REVIEW.value, ignoreCase = true)
                }

                // Update corresponding mutable states with filtered data
                _performanceState.value = UIState(isLoading = false, data = performancea)
                _threeSixtyState.value = UIState(isLoading = false, data = ms)
                _draftState.value = UIState(isLoading = false, data = drafts)

            } catch (e: Throwable) {
                // The same exception is written into all three states, so one failed request marks
                // every list as failed.
                ErrorHandler.handleError(e, _performanceState)
                ErrorHandler.handleError(e, _threeSixtyState)
                ErrorHandler.handleError(e, _draftState)
            }
        }


    }





}
