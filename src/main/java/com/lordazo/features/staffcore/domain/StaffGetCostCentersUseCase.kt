/*
 * Declares a suspending call that returns cost centers for an optional costCenterIds string.
 */
package com.lordazo.features.staffcore.domain

import com.lordazo.features.staffcore.domain.model.CostCenter

interface StaffGetCostCentersUseCase {
    suspend operator fun invoke(costCenterIds: String?): List<CostCenter>
}
