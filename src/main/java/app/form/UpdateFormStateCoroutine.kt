/*
 * Runs the form update on the IO dispatcher. Both the result and any error go to submitFormState,
 * not to a state named for updates.
 */
package app.form

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RerouteViewModel.updateFormStateCoroutine() {
  try {
    val result =
      withContext(Dispatchers.IO) {
        updateFormCoroutine()
      }
    submitFormState.value = UIState(isLoading = false, data = result)
  } catch (e: Throwable) {
    ErrorHandler.handleError(e, submitFormState)
  }
}
