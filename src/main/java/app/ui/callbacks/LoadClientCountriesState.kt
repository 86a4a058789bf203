package app.ui.callbacks

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * refreshProfile's second load: the client countries, fetched on Dispatchers.IO, land in
 * countriesState, the state refreshProfile marks loading just before this launch.
 */
fun LoadClientCountriesState(
    viewModel: StaffProfileViewModel,
    continuation: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    try {
        val countries = withContext(Dispatchers.IO) { viewModel.staffGetClientCountriesUseCase() }
        viewModel.countriesState.value = UIState(false, data = countries)
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.countriesState)
    }
}
