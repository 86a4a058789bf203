/*
 * Domain-facing contract over the manager web calls. Every method suspends and returns domain
 * models, except the org structure call, which returns the raw response body.
 */
package com.lordazo.features.managercore.data.remote

import okhttp3.ResponseBody
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.managercore.domain.model.OrgChartRequest
import com.lordazo.features.managercore.domain.model.StaffEvent

interface ManagerCoreRepository {
    suspend fun getManagerPeers(): List<Manager>
    suspend fun getManagerProfile(): ManagerProfile
    suspend fun updateManagerProfile(body: ManagerRequest): ManagerProfile
    suspend fun getStaffBirthdays(): List<StaffEvent>
    suspend fun getStaffWorkAnniversaries(): List<StaffEvent>
    /**
     * The caller owns the returned body and must read and close it.
     */
    suspend fun getOrgStructure(body: OrgChartRequest): ResponseBody
}
