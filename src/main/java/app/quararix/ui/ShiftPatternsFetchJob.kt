package app.quararix.ui

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null date fails the use case's non-null date with a NullPointerException. Any Throwable,
 * cancellation included, goes to ErrorHandler.
 */
internal suspend fun fetchShiftPatterns(viewModel: QuaraRixViewModel, siteId: String, date: LocalDate?) {
    try {
        val result = withContext(Dispatchers.IO) { viewModel.managerGetShiftPatternsUseCase(siteId, date!!) }
        viewModel.shiftPatternsState.value = UIState(data = result, isLoading = false)
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, viewModel.shiftPatternsState)
    }
}
