package com.lordazo.features.teltalor.data.remote

import retrofit.Body
import retrofit.POST
import retrofit.Query
import retrofit.GET
import response.RawResponse

import com.lordazo.features.core.data.remote.model.BankResponse
import com.lordazo.features.teltalor.data.remote.model.ClientTemplateListResponse
import com.lordazo.features.teltalor.data.remote.model.MyAssociateResponse
import com.lordazo.features.quararix.data.remote.model.ManagerAssignShiftResponse
import com.lordazo.features.staffcore.data.remote.model.AssignmentResponse
import com.lordazo.features.staffprofile.data.remote.model.StaffProfileResponse
import com.lordazo.features.staffprofile.domain.model.AssociateRequest

import call.ResultCall

interface TeltaLorApi {

    @GET("assignment")
    fun getStaffAssignments(@Query("associateId") staffId: String): ResultCall<List<AssignmentResponse>>

    /**
     * A leading slash resolves against the host root, not the base URL path. Only page 0 with up
     * to 1000 records is requested, so associates past that are not returned.
     */
    @GET("/assignment/associates?searchString=&numRecordsPerPage=1000&page=0")
    fun getStaffs(): ResultCall<List<MyAssociateResponse>>

    @GET("clientTemplate/clientList")
    fun getClients(): ResultCall<List<ClientTemplateListResponse>>

    @GET("clientTemplate")
    fun getClientTemplates(@Query("clientId") clientId: String): ResultCall<RawResponse>

    /**
     * Same endpoint as getRawExistingAssignments; this one decodes into typed assignments, the
     * other keeps the raw body.
     */
    @GET("/assignment/associates?noFormat=true")
    fun getExistingAssignments(): ResultCall<List<AssignmentResponse>>
    @GET("/assignment/associates?noFormat=true")
    fun getRawExistingAssignments(): ResultCall<RawResponse>

    @GET("bank")
    fun getBankData(@Query("country") country: String): ResultCall<List<BankResponse>>

    /**
     * The body is an untyped map, so the keys and value types are not checked before sending.
     */
    @POST("/rostering/assignShift/manager")
    fun postAssignShift(@Body body: Map<String, Any>): ResultCall<ManagerAssignShiftResponse>

    @POST("associate")
    fun postAssociate(@Body body: AssociateRequest): ResultCall<StaffProfileResponse>
}
