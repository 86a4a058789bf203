/*
 * Returns the repository's list of leaves as is, with no filtering or sorting here.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.data.StaffLeaveRepository

class StaffGetLeavesUseCaseImpl(private val staffLeaveRepository: StaffLeaveRepository) :
    StaffGetLeavesUseCase {

    override suspend operator fun invoke(): List<Leave> {
        return staffLeaveRepository.getLeaves()
    }
}
