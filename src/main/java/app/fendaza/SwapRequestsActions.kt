package app.fendaza

import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import contextholder.ContextHolderAction
import errors.ErrorHandler
import app.navigation.NavigateToModuleHandler
import app.navigation3.NavigationActions
import app.staff.sections.ShiftState
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SwapRequestsActions(
    val viewModel: FendaZaRequestsViewModel,
    val sharedPrefs: SessionStore,
    shiftState: ShiftState?,
    val navigator: Function0<Unit>?,
    val dateFormatter: NavigationActions?,
    val timeFormatter: NavigationActions?,
    val resources: NavigateToModuleHandler?,
    val colors: Function0<Unit>?,
    val approveHandler: ContextHolderAction?,
    val rejectHandler: ContextHolderAction?,
) {
    // Resets paging, then reloads the unread items and the swap requests
    fun reloadAll() {
        viewModel.onPageChanged(0)
        viewModel.unreadItemsState.value = UIState(isLoading = true)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            try {
                val data = withContext(Dispatchers.IO) { viewModel.getUnreadItemsUseCase() }
                viewModel.unreadItemsState.value = UIState(isLoading = false, data = data)
            } catch (throwable: Throwable) {
                ErrorHandler.handleError(throwable, viewModel.unreadItemsState)
            }
        }
        viewModel.refreshSwapRequests()
    }

    // Submits the approve/reject decision carried by the request
    fun approveSwapRequest(request: FendaZaRequest) {
        viewModel.approvalState.value = UIState(isLoading = true)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    viewModel.approveRejectFendaZaRequestsUseCase(request)
                }
                viewModel.approvalState.value = UIState(isLoading = false, data = response)
            } catch (throwable: Throwable) {
                ErrorHandler.handleError(throwable, viewModel.approvalState)
            }
        }
    }
}
