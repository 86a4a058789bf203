/*
 * Retrofit endpoints for the staff-core data layer: GET calls for assignments, cost centers and
 * managers, and one POST call that sends its request object as the JSON body. Callers await each
 * Deferred to get the list or the call's failure.
 */
package com.lordazo.features.staffcore.data.remote

import com.lordazo.features.core.data.remote.model.ManagerResponse
import com.lordazo.features.staffcore.data.remote.model.AssignmentResponse
import com.lordazo.features.staffcore.data.remote.model.CostCenterResponse
import com.lordazo.features.staffcore.domain.model.OtherStaffAssignmentRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call returns Deferred wrapping a list, so an empty server array arrives as an empty list.
 */
interface StaffCoreApi {

    /**
     * Retrofit leaves a null selectField out of the URL, so getAssignments(null) requests plain
     * assignment.
     */
    @GET("assignment")
    fun getAssignments(
        @Query("selectField") selectField: String?
    ): Deferred<List<AssignmentResponse>>

    @GET("costCenter/associate")
    fun getCostCenters(
        @Query("costCenterIds") costCenterIds: String?
    ): Deferred<List<CostCenterResponse>>

    @GET("clientmanager")
    fun getStaffManagers(): Deferred<List<ManagerResponse>>

    @POST("assignment/accessByStaff")
    fun getOtherStaffAssignments(
        @Body body: OtherStaffAssignmentRequest
    ): Deferred<List<AssignmentResponse>>
}
