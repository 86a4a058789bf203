/*
 * Loads unread items on the IO dispatcher into formsState, not into a state named for unread
 * items. Failures are routed through ErrorHandler to formsState.
 */
package app.form

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RerouteViewModel.loadUnreadItemsCoroutine() {
  try {
    val result =
      withContext(Dispatchers.IO) {
        fetchUnreadItemsCoroutine()
      }
    formsState.value = UIState(isLoading = false, data = result)
  } catch (e: Throwable) {
    ErrorHandler.handleError(e, formsState)
  }
}
