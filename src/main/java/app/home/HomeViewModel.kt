package app.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.roster.options.RosterFormOptions
import errors.handleError
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UnreadItem
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.model.Assignment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the Compose state of the staff home screen: the staff member's assignments, newest start
 * date first, and the unread counts behind the header badges. loadData reloads both; the screen
 * calls it on ON_START and on pull to refresh.
 */
class HomeViewModel(
    val staffGetAssignmentsUseCase: StaffGetAssignmentsUseCase,
    val getUnreadItemsUseCase: GetUnreadItemsUseCase
) : ViewModel() {

    var assignmentsUiState = mutableStateOf(UIState<List<Assignment>>())
        private set

    var unreadItemsUiState = mutableStateOf(UIState<UnreadItem>())
        private set

    fun loadData() {
        loadAssignments()
        loadUnreadItems()
    }

    fun loadAssignments() {
        // The data already shown is kept while loading, so a refresh shows the spinner over it.
        assignmentsUiState.value = UIState(isLoading = true, data = assignmentsUiState.value.data)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val assignments = withContext(Dispatchers.IO) {
                    staffGetAssignmentsUseCase(RosterFormOptions.rosterFieldList)
                }
                assignmentsUiState.value = UIState(data = assignments.sortedWith(StartDateComparator(1)))
            } catch (e: Throwable) {
                handleError(e, assignmentsUiState)
            }
        }
    }

    fun loadUnreadItems() {
        unreadItemsUiState.value = UIState(isLoading = true, data = unreadItemsUiState.value.data)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                unreadItemsUiState.value = UIState(data = withContext(Dispatchers.IO) { getUnreadItemsUseCase() })
            } catch (e: Throwable) {
                handleError(e, unreadItemsUiState)
            }
        }
    }

    fun getAssignments(): List<Assignment> {
        return assignmentsUiState.value.data ?: emptyList()
    }
}
