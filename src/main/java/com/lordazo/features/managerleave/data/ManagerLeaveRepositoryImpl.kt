/*
 * Implements the manager leave repository on top of the remote API: each method awaits the
 * deferred reply, and leave responses are converted into domain Leave objects.
 */
package com.lordazo.features.managerleave.data

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.managerleave.data.remote.ManagerLeaveApi

class ManagerLeaveRepositoryImpl(private val webService: ManagerLeaveApi) : ManagerLeaveRepository {

    override suspend fun getLeaves(queryType: String, queryString: String): List<Leave> {
        // await suspends until the request finishes and rethrows any failure, so errors reach the
        // caller unchanged.
        return webService.getLeaves(queryType, queryString).await().map { it.toLeave() }
    }

    override suspend fun approveRejectLeave(body: Map<String, Any>): Leave {
        return webService.postApproveRejectLeave(body).await().toLeave()
    }

    override suspend fun rerouteLeave(body: RerouteRequest): Map<String, Any> {
        return webService.postRerouteLeave(body).await()
    }
}
