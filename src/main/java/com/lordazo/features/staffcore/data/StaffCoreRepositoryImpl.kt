/*
 * Implements StaffCoreRepository on top of StaffCoreApi. Each method passes its argument straight
 * to the matching web call, suspends on await() for the response, and maps each returned item to a
 * domain model. No state is kept beyond the service, and any failure from the call or the mapping
 * reaches the caller unchanged.
 */
package com.lordazo.features.staffcore.data

import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.staffcore.data.remote.StaffCoreApi
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.CostCenter
import com.lordazo.features.staffcore.domain.model.OtherStaffAssignmentRequest

class StaffCoreRepositoryImpl(
    private val webService: StaffCoreApi
) : StaffCoreRepository {

    /**
     * A null selectField is passed through as is, and an empty response maps to an empty list.
     */
    override suspend fun getAssignments(selectField: String?): List<Assignment> {
        return webService.getAssignments(selectField).await().map { it.toAssignment() }
    }

    override suspend fun getOtherStaffAssignments(body: OtherStaffAssignmentRequest): List<Assignment> {
        return webService.getOtherStaffAssignments(body).await().map { it.toAssignment() }
    }

    override suspend fun getCostCenters(costCenterIds: String?): List<CostCenter> {
        return webService.getCostCenters(costCenterIds).await().map { it.toCostCenter() }
    }

    override suspend fun getStaffManagers(): List<Manager> {
        return webService.getStaffManagers().await().map { it.toManager() }
    }
}
