/*
 * Publishes a failed state to the view model's state flow when run as a coroutine body, with
 * loading off, the given message and error code 400. It replaces whatever state was there before.
 */
package app.attachment2

import kotlinx.coroutines.CoroutineScope
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState

class ShowErrorStateCoroutine(val viewModel : AttachmentViewModel, val message : String)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
                val uiState  = viewModel.uiState
                val state = UIState<Attachment>(isLoading = false, errorMessage = message, errorCode = 400)
                uiState.value = state
    }

}
