/*
 * Suspending contract that submits a client attachment request and returns a list of
 * StaffProfile.ClientAttachment entries.
 */
package com.lordazo.features.staffprofile.domain

import com.lordazo.features.staffprofile.domain.model.ClientAttachmentRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile

interface StaffUpdateClientAttachmentsUseCase {
  suspend operator fun invoke(body: ClientAttachmentRequest): List<StaffProfile.ClientAttachment>
}
