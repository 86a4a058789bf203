/*
 * Forwards an associate update request to the repository and returns the resulting staff profile.
 */
package com.lordazo.features.staffprofile.domain

import com.lordazo.features.staffprofile.data.StaffProfileRepository
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile

class StaffUpdateProfileUseCaseImpl(private val staffProfileRepository: StaffProfileRepository) : StaffUpdateProfileUseCase {
  override suspend operator fun invoke(body: AssociateRequest): StaffProfile {
    // Repository exceptions reach the caller unchanged, since nothing here catches them.
    return staffProfileRepository.updateStaffProfile(body)
  }
}
