/*
 * Declares a suspending create-staff call that takes an AssociateRequest and returns a
 * StaffProfile.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile

interface ManagerCreateStaffUseCase {
    suspend operator fun invoke(body: AssociateRequest): StaffProfile
}
