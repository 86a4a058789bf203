/*
 * Declares the suspending leave operations the manager use cases call: fetching leaves by query,
 * deciding on one leave, and rerouting one.
 */
package com.lordazo.features.managerleave.data

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.RerouteRequest

interface ManagerLeaveRepository {
    suspend fun getLeaves(queryType: String, queryString: String): List<Leave>
    suspend fun approveRejectLeave(body: Map<String, Any>): Leave
    suspend fun rerouteLeave(body: RerouteRequest): Map<String, Any>
}
