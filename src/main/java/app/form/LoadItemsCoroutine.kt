/*
 * Fetches the submissions for formId on the IO dispatcher. On success, formSubmissionsState
 * receives the data with loading cleared. Any thrown error goes through ErrorHandler to the same
 * state.
 */
package app.form

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RerouteViewModel.loadItemsCoroutine(formId: String) {
  try {
    val result =
      withContext(Dispatchers.IO) {
        fetchItemsCoroutine(formId)
      }
    formSubmissionsState.value = UIState(isLoading = false, data = result)
  } catch (e: Throwable) {
    ErrorHandler.handleError(e, formSubmissionsState)
  }
}
