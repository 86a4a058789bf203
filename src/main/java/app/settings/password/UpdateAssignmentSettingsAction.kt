/*
 * Sends an assignment settings request through the update use case off the main thread and stores
 * the Message it returns in assignmentSettingsState.
 */
package app.settings.password

import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.model.AssignmentSettingsRequest
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun StaffSettingsViewModel.updateAssignmentSettingsAction(request: AssignmentSettingsRequest){
    viewModelScope.launch {
        try {
            val response = withContext(Dispatchers.IO){
                staffUpdateAssignmentSettingsUseCase(request)
            }
            assignmentSettingsState.value = UIState(isLoading = false, data = response)
        }catch (t: Throwable){
            // Every throwable from the launched block goes to ErrorHandler along with the
            // assignment state.
            ErrorHandler.handleError(t,assignmentSettingsState)
        }
    }
}
