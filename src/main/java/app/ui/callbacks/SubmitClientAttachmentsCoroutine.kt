/*
 * Uploads a ClientAttachmentRequest on the IO dispatcher and stores the result in
 * clientAttachmentsState.
 */
package app.ui.callbacks

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.ClientAttachmentRequest
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StaffProfileViewModel.submitClientAttachmentsCoroutine(request: ClientAttachmentRequest) {
    try {
        this.clientAttachmentsState.value = UIState(false, data = withContext(Dispatchers.IO) { uploadClientAttachmentsCoroutine(request) })
    } catch (th: Throwable) {
        ErrorHandler.handleError(th, this.clientAttachmentsState)
    }
}
