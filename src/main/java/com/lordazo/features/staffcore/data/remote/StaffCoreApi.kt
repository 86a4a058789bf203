package com.lordazo.features.staffcore.data.remote

import com.lordazo.features.core.data.remote.model.ManagerResponse
import com.lordazo.features.staffcore.data.remote.model.AssignmentResponse
import com.lordazo.features.staffcore.data.remote.model.CostCenterResponse
import com.lordazo.features.staffcore.domain.model.OtherStaffAssignmentRequest
import fi.J_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call returns J_2 wrapping a list, so an empty server array arrives as an empty list.
 */
interface StaffCoreApi {

    @GET("assignment")
    fun getAssignments(
        @Query("selectField") selectField: String
    ): J_2<List<AssignmentResponse>>

    /**
     * The IDs travel as one query string, so the caller joins them before the call.
     */
    @GET("costCenter/associate")
    fun getCostCenters(
        @Query("costCenterIds") costCenterIds: String
    ): J_2<List<CostCenterResponse>>

    @GET("clientmanager")
    fun getStaffManagers(): J_2<List<ManagerResponse>>

    /**
     * This lookup uses POST so the request object goes as a JSON body, not query parameters.
     */
    @POST("assignment/accessByStaff")
    fun getOtherStaffAssignments(
        @Body body: OtherStaffAssignmentRequest
    ): J_2<List<AssignmentResponse>>
}
