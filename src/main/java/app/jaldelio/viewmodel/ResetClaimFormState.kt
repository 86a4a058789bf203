/*
 * Returns the claim form to its starting state. It scrolls the form to the page held in the view
 * model's assignment index, clears the selection and turns off the loading flag. After a 500 ms
 * pause it resets the navigator and writes default values into the view model's fields. All of
 * this happens in one suspend call, so the caller must run it in a coroutine, and the view model
 * keeps its old values until the pause ends.
 */
package app.jaldelio.viewmodel

import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.UIState
import app.types.ExchangeRateSource
import kotlinx.coroutines.delay

class ResetClaimFormState(
    private val formState: FormState,
    private val viewModel: JaldeLioViewModel,
    private val navigator: FormNavigator,
    private val isLoading: MutableState<Boolean>
) {

    suspend fun run() {
        val index = viewModel._assignmentIndex.value
        formState.scrollToPage(index)
        viewModel.clearSelection()
        isLoading.value = false
        // Everything after this pause runs 500 ms later. If the coroutine is cancelled during the
        // pause, the navigator and the fields below keep their old values.
        delay(500L)
        navigator.reset()
        viewModel.staffIdFilter = ""
        viewModel.assignmentPosition.intValue = 0
        viewModel.selectedAssignmentPosition.intValue = 0
        viewModel._selectedCostCentre.value = ""
        viewModel.selectedClaimIndex.intValue = 0
        viewModel.selectedSubClaimIndex.intValue = 0
        viewModel._selectedCurrency.value = "SGD"
        viewModel.setAmount("0")
        viewModel._currencyMode.value = ExchangeRateSource.XE
        viewModel._exchangeRate.value = ""
        viewModel.setSearchQuery("0")
        viewModel._claimDate.value = ""
        viewModel._costCenters.value = emptyList()
        viewModel._claimTypeList.value = emptyList()
        viewModel._costCentresUiState.value = UIState()
        viewModel._convertUiState.value = UIState()
        viewModel._claimConfigUiState.value = UIState()
        viewModel.pendingAttachments = ArrayList()
        viewModel.savedAttachments = ArrayList()
        viewModel._showTotalAmount.value = false
        viewModel._totalAmount.value = "0.00"
        viewModel._isReceiptRequired.value = false
        viewModel._claimDescription.value = ""
        viewModel._isSupportDocumentRequired.value = false
        viewModel._supportDocumentState.value = null
        viewModel._gstRate.value = ""
        viewModel._isDocumentRequired.value = false
        viewModel._documentFile.value = null
        viewModel.claimIdFilter = ""
        viewModel._locationAddress.value = ""
        viewModel._selectedAssignment.value = null
        viewModel._assignmentsUiState.value = UIState()
    }
}
