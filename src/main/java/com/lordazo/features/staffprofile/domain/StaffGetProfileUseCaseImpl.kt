/*
 * Loads a staff profile by forwarding the associate ID unchanged to the repository; a null ID is
 * passed through without any check here.
 */
package com.lordazo.features.staffprofile.domain

import com.lordazo.features.staffprofile.data.StaffProfileRepository
import com.lordazo.features.staffprofile.domain.model.StaffProfile

class StaffGetProfileUseCaseImpl(private val staffProfileRepository: StaffProfileRepository) : StaffGetProfileUseCase {
  override suspend operator fun invoke(associateId: String?): StaffProfile {
    return staffProfileRepository.getStaffProfile(associateId)
  }
}
