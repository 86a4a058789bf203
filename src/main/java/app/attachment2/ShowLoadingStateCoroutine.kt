/*
 * Publishes a plain loading state to the view model's state flow. setAttachment launches it on the
 * IO dispatcher and then stores the new attachment without waiting for it.
 */
package app.attachment2

import kotlinx.coroutines.CoroutineScope
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState

class ShowLoadingStateCoroutine (val  viewModel: AttachmentViewModel)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
                val uiState  = viewModel.uiState
                val state = UIState<Attachment>(isLoading = true)
                uiState.value = state
    }
}
