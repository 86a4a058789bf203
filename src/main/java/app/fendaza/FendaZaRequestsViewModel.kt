package app.fendaza

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.ErrorHandler
import com.lordazo.features.core.domain.ApproveRejectFendaZaRequestsUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffshiftrequests.domain.GetStaffFendaZaRequestsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val PAGE_SIZE = 25

internal class FendaZaRequestsViewModel(
    val getUnreadItemsUseCase: GetUnreadItemsUseCase,
    val getStaffFendaZaRequestsUseCase: GetStaffFendaZaRequestsUseCase,
    val approveRejectFendaZaRequestsUseCase: ApproveRejectFendaZaRequestsUseCase,
) : ViewModel() {
    val pageCounter = mutableIntStateOf(0)
    val onPageChanged: (Int) -> Unit = { pageCounter.intValue = it }
    val unreadItemsState = mutableStateOf(UIState<Any?>(), structuralEqualityPolicy())
    val swapRequestsState = mutableStateOf(UIState<List<FendaZa.RequestDetails>>(), neverEqualPolicy())
    @JvmField val onSwapRequestsLoaded: (List<FendaZa.RequestDetails>) -> Unit = {
        swapRequestsState.value = swapRequestsState.value.copy(data = it)
    }
    @JvmField val approvalState = mutableStateOf(UIState<Any?>(), neverEqualPolicy())

    // Loads the current page; pages after the first are appended to the loaded list
    fun refreshSwapRequests() {
        if (pageCounter.intValue == 0) {
            swapRequestsState.value = UIState(isLoading = true)
        } else {
            swapRequestsState.value = UIState(
                isLoadingMoreData = true,
                data = swapRequestsState.value.data,
            )
        }
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    getStaffFendaZaRequestsUseCase(pageCounter.intValue, PAGE_SIZE)
                }
                val hasNext = response.isNotEmpty()
                val list =
                    if (pageCounter.intValue == 0) response else (swapRequestsState.value.data
                        ?: emptyList()) + response
                swapRequestsState.value = UIState(
                    isLoading = false,
                    isLoadingMoreData = false,
                    data = list,
                    canLoadMoreData = hasNext,
                )
            } catch (throwable: Throwable) {
                ErrorHandler.handleError(throwable, swapRequestsState)
            }
        }
    }
}
