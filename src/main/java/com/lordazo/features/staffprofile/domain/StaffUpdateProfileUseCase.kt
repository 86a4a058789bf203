/*
 * Suspending contract that applies an associate update request and returns the resulting staff
 * profile.
 */
package com.lordazo.features.staffprofile.domain

import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile

interface StaffUpdateProfileUseCase {
  suspend operator fun invoke(body: AssociateRequest): StaffProfile
}
