package com.lordazo.features.staffcore.data

import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.CostCenter
import com.lordazo.features.staffcore.domain.model.OtherStaffAssignmentRequest

/**
 * Every call suspends until the service answers and returns domain models. The String parameters
 * reach the service exactly as given, with no parsing or splitting on the way.
 */
interface StaffCoreRepository {
    /**
     * Get assignments
     * @param selectField select field passed to the service
     */
    suspend fun getAssignments(selectField: String?): List<Assignment>

    /**
     * Get assignments for other staff members
     * @param body Request body for other staff assignments
     */
    suspend fun getOtherStaffAssignments(body: OtherStaffAssignmentRequest): List<Assignment>

    /**
     * Get cost centres
     * @param costCenterIds cost centre IDs passed to the service
     */
    suspend fun getCostCenters(costCenterIds: String?): List<CostCenter>

    /**
     * Get managers for staff
     */
    suspend fun getStaffManagers(): List<Manager>
}
