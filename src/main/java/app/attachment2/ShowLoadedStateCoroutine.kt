/*
 * Publishes a finished state to the view model's state flow. It carries whatever attachment the
 * view model holds when the coroutine actually runs, not when it was launched.
 */
package app.attachment2

import kotlinx.coroutines.CoroutineScope
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState

class ShowLoadedStateCoroutine (val viewModel : AttachmentViewModel)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
                val uiState  = viewModel.uiState
                val state = UIState<Attachment>(isLoading = false, data = viewModel.attachment)
                uiState.value = state
    }
}
