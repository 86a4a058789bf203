/*
 * Passes a ClientAttachmentRequest to staffUpdateClientAttachmentsUseCase and returns its result
 * as Any.
 */
package app.ui.callbacks

import com.lordazo.features.staffprofile.domain.model.ClientAttachmentRequest

internal suspend fun StaffProfileViewModel.uploadClientAttachmentsCoroutine(request: ClientAttachmentRequest): Any {
    return this.staffUpdateClientAttachmentsUseCase.invoke(request)
}
