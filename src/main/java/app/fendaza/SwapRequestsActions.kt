package app.fendaza

import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The staff swap-request screen's actions over its view model. The callbacks come from the screen:
 * the first four are FendaZaCallbackAction's ids 0 to 3, onToggleShown runs as the screen's switch
 * shows, onLoading and onRequestsProcessed show and dismiss the loading dialog around a decision
 * (ContextHolderAction's show and dismiss).
 */
internal class SwapRequestsActions(
    @JvmField val viewModel: FendaZaRequestsViewModel,
    val sharedPrefs: SessionStore,
    @JvmField val onApprove: () -> Unit,
    @JvmField val onReject: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onBack: () -> Unit,
    val resources: ((Any?) -> Unit)?,
    @JvmField val onToggleShown: () -> Unit,
    @JvmField val onLoading: () -> Unit,
    @JvmField val onRequestsProcessed: () -> Unit,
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
