/*
 * Runs the decrypt use case for a request on the IO dispatcher inside the ViewModel's scope. It
 * puts the outcome in decryptPayslipState: on success the response becomes the data with loading
 * off, and on failure the state goes to ErrorHandler.
 */
package app.settings.password

import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.model.PayslipDecryptRequest
import errors.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun StaffSettingsViewModel.decryptPayslipPasswordAction(request: PayslipDecryptRequest) {
    viewModelScope.launch {
        try {
            val response = withContext(Dispatchers.IO) {
                staffDecryptPayslipPasswordUseCase(request)
            }

            decryptPayslipState.value = UIState(isLoading = false, data = response)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope stops the coroutine instead of being reported
            // as an error.
            throw e
        } catch (e: Throwable) {
            // Every other throwable from the use case is passed to ErrorHandler, which gets the decrypt
            // state.
            ErrorHandler.handleError(e, decryptPayslipState)
        }
    }
}
