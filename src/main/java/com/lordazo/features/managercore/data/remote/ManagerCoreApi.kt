/*
 * Declares the Retrofit endpoints for manager profile data, peers, staff birthdays, work
 * anniversaries and the org structure. Paths are relative to the Retrofit base URL. Every method
 * returns a Deferred, so the Retrofit instance needs a coroutine call adapter, and callers must
 * await the result.
 */
package com.lordazo.features.managercore.data.remote

import okhttp3.ResponseBody
import com.lordazo.features.auth.data.remote.model.ManagerProfileResponse
import com.lordazo.features.core.data.remote.model.ManagerResponse
import com.lordazo.features.managercore.data.remote.model.StaffBirthdayResponse
import com.lordazo.features.managercore.data.remote.model.StaffWorkAnniversaryResponse
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.managercore.domain.model.OrgChartRequest
import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface ManagerCoreApi {

    @GET("clientmanager/byManager")
    fun getManagerPeers(): Deferred<List<ManagerResponse>>

    @GET("clientmanager")
    fun getManagerProfile(): Deferred<ManagerProfileResponse>

    /**
     * The ManagerRequest is serialized as the request body by the converter registered on
     * Retrofit. The updated profile comes back in the response.
     */
    @PUT("clientmanager")
    fun putManagerProfile(@Body body: ManagerRequest): Deferred<ManagerProfileResponse>

    @GET("associate/birthday")
    fun getStaffBirthdays(): Deferred<List<StaffBirthdayResponse>>

    @GET("assignment/workAnniversaries")
    fun getStaffWorkAnniversaries(): Deferred<List<StaffWorkAnniversaryResponse>>

    /**
     * Returns an unparsed ResponseBody, so whoever reads it must also close it to release the
     * connection.
     */
    @POST("client/orgStructure")
    fun postOrgStructure(@Body body: OrgChartRequest): Deferred<ResponseBody>
}
