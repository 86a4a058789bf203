/*
 * Publishes a finished state to the view model's state flow when run as a coroutine body. The
 * state carries the attachment given at construction, not the one the view model currently holds.
 */
package app.attachment2

import kotlinx.coroutines.CoroutineScope
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState

class ShowAttachmentStateCoroutine(val viewModel : AttachmentViewModel,
                                   val attachment : Attachment)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
                val uiState  = viewModel.uiState
                val state = UIState<Attachment>(isLoading = false, data = attachment)
                uiState.value = state
    }
}
