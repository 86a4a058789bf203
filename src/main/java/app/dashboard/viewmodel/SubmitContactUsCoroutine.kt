/*
 * The result lands in assignmentsUiState. The e-mail fill-in changes the caller's request object
 * itself, and every throwable, including cancellation, goes to ErrorHandler with that same state.
 */
package app.dashboard.viewmodel

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.model.ContactUsRequest
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fills in a missing e-mail, sends the contact-us request on the IO dispatcher and publishes the result. */
suspend fun submitContactUsCoroutine(
    request: ContactUsRequest,
    viewModel: DashboardViewModel,
) {
    try {
        // Only a null e-mail is replaced; an empty string is kept as it is.
        if (request.email == null) {
            request.email = viewModel.sharedPrefs.getActiveEmail()
        }
        val result = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            contactUsCoroutine(
                resultRef = result,
                viewModel = viewModel,
                request = request,
            )
        }
        // This runs after withContext returns, so the state write happens back on the calling
        // dispatcher.
        viewModel.assignmentsUiState.value = UIState(false, data = result.element)
    } catch (throwable: Throwable) {
        ErrorHandler.handleError(throwable, viewModel.assignmentsUiState)
    }
}
