/*
 * Updates client attachments by handing the request body straight to the repository and returning
 * its attachment list as is, with no validation or mapping in between.
 */
package com.lordazo.features.staffprofile.domain

import com.lordazo.features.staffprofile.data.StaffProfileRepository
import com.lordazo.features.staffprofile.domain.model.ClientAttachmentRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile

class StaffUpdateClientAttachmentsUseCaseImpl(private val staffProfileRepository: StaffProfileRepository) : StaffUpdateClientAttachmentsUseCase {
  override suspend operator fun invoke(body: ClientAttachmentRequest): List<StaffProfile.ClientAttachment> {
    return staffProfileRepository.updateClientAttachments(body)
  }
}
