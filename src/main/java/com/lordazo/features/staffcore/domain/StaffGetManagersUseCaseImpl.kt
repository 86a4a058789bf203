/*
 * Returns the staff managers from the repository sorted by lowercased name, so the order ignores
 * letter case.
 */
package com.lordazo.features.staffcore.domain

import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.staffcore.data.StaffCoreRepository

class StaffGetManagersUseCaseImpl(
    private val staffCoreRepository: StaffCoreRepository
) : StaffGetManagersUseCase {
    override suspend fun invoke(): List<Manager> {
        return staffCoreRepository.getStaffManagers().sortedBy { it.name.lowercase() }
    }
}
