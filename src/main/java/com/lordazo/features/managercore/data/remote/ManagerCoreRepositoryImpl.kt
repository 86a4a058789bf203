/*
 * Implements the repository by calling ManagerCoreApi, suspending on each Deferred with await,
 * then turning the response objects into domain models. List results are mapped element by
 * element, so an empty response gives an empty list. Nothing is cached or retried, and failures
 * are not caught.
 */
package com.lordazo.features.managercore.data.remote

import okhttp3.ResponseBody
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.managercore.domain.model.OrgChartRequest
import com.lordazo.features.managercore.domain.model.StaffEvent

class ManagerCoreRepositoryImpl(
    private val webService: ManagerCoreApi
) : ManagerCoreRepository {

    override suspend fun getManagerPeers(): List<Manager> {
        // await throws whatever exception the Deferred completed with, so a failed request throws
        // here instead of returning an empty list.
        return webService.getManagerPeers().await().map { it.toManager() }
    }

    override suspend fun getManagerProfile(): ManagerProfile {
        return webService.getManagerProfile().await().toManagerProfile()
    }

    override suspend fun updateManagerProfile(body: ManagerRequest): ManagerProfile {
        return webService.putManagerProfile(body).await().toManagerProfile()
    }

    override suspend fun getStaffBirthdays(): List<StaffEvent> {
        return webService.getStaffBirthdays().await().map { it.toStaffEvent() }
    }

    override suspend fun getStaffWorkAnniversaries(): List<StaffEvent> {
        return webService.getStaffWorkAnniversaries().await().map { it.toStaffEvent() }
    }

    override suspend fun getOrgStructure(body: OrgChartRequest): ResponseBody {
        // The body is passed through without mapping; closing it is left to the caller.
        return webService.postOrgStructure(body).await()
    }
}
