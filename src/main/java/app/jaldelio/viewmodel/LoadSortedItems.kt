package app.jaldelio.viewmodel

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JaldeLioViewModel.loadSortedItems(csId: String) {
    try {
        val data =
            withContext(
                Dispatchers.IO
            ) {
                getCostCentersUseCase
                    .invoke(csId)
            }
        costCentersState.value = UIState(
            false,
            data = data.sortedWith(
                EntitlementSortComparator(3)
            )
        )
    } catch (th: Throwable) {
        ErrorHandler.handleError(th, costCentersState)
    }
}
