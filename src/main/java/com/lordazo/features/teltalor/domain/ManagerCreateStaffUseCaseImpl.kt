/*
 * Creates a staff member by passing the AssociateRequest straight to
 * TeltaLorRepository.createStaff and returning its StaffProfile; nothing is validated or caught
 * here.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.teltalor.data.TeltaLorRepository
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile

class ManagerCreateStaffUseCaseImpl(
    private val teltaLorRepository: TeltaLorRepository
) : ManagerCreateStaffUseCase {
    override suspend fun invoke(body: AssociateRequest): StaffProfile {
        return teltaLorRepository.createStaff(body)
    }
}
