/*
 * Runs the form submission on the IO dispatcher. Both the result and any error are published to
 * unreadState rather than to submitFormState.
 */
package app.form

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RerouteViewModel.submitFormStateCoroutine() {
  try {
    val result =
      withContext(Dispatchers.IO) {
        submitFormCoroutine()
      }
    unreadState.value = UIState(isLoading = false, data = result)
  } catch (e: Throwable) {
    ErrorHandler.handleError(e, unreadState)
  }
}
