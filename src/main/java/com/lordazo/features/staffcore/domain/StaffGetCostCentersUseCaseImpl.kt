/*
 * Loads cost centers for the given ids from the repository and returns them sorted by lowercased
 * name, so "alpha" comes before "Beta".
 */
package com.lordazo.features.staffcore.domain

import com.lordazo.features.staffcore.data.StaffCoreRepository
import com.lordazo.features.staffcore.domain.model.CostCenter

class StaffGetCostCentersUseCaseImpl(
    private val staffCoreRepository: StaffCoreRepository
) : StaffGetCostCentersUseCase {
    override suspend fun invoke(costCenterIds: String?): List<CostCenter> {
        return staffCoreRepository.getCostCenters(costCenterIds).sortedBy { it.name.lowercase() }
    }

}
