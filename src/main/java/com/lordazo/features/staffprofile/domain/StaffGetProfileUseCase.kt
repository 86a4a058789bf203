/*
 * Suspending contract that loads a staff profile for a nullable associate ID.
 */
package com.lordazo.features.staffprofile.domain

import com.lordazo.features.staffprofile.domain.model.StaffProfile

interface StaffGetProfileUseCase {
  suspend operator fun invoke(associateId: String?): StaffProfile
}
