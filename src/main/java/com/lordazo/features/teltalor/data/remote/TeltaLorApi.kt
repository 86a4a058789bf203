/*
 * Retrofit endpoints for staff assignments, associates, client templates and bank data, plus two
 * POST calls that assign a shift and create an associate. Each method returns a coroutine Deferred
 * that the caller awaits for the result. Some calls return a raw ResponseBody instead of a typed
 * model, which leaves parsing to the caller.
 */
package com.lordazo.features.teltalor.data.remote

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.GET
import okhttp3.ResponseBody

import com.lordazo.features.core.data.remote.model.BankResponse
import com.lordazo.features.teltalor.data.remote.model.ClientTemplateListResponse
import com.lordazo.features.teltalor.data.remote.model.MyAssociateResponse
import com.lordazo.features.quararix.data.remote.model.ManagerAssignShiftResponse
import com.lordazo.features.staffcore.data.remote.model.AssignmentResponse
import com.lordazo.features.staffprofile.data.remote.model.StaffProfileResponse
import com.lordazo.features.staffprofile.domain.model.AssociateRequest

import kotlinx.coroutines.Deferred

interface TeltaLorApi {

    @GET("assignment")
    fun getStaffAssignments(@Query("associateId") staffId: String): Deferred<List<AssignmentResponse>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than the base
     * URL's path. The fixed query asks for page 0 with 1000 records and an empty search, so at
     * most one page of associates comes back.
     */
    @GET("/assignment/associates?searchString=&numRecordsPerPage=1000&page=0")
    fun getStaffs(): Deferred<List<MyAssociateResponse>>

    @GET("clientTemplate/clientList")
    fun getClients(): Deferred<List<ClientTemplateListResponse>>

    /**
     * The body is returned unparsed, so the caller must read and close it.
     */
    @GET("clientTemplate")
    fun getClientTemplates(@Query("clientId") clientId: String): Deferred<ResponseBody>

    /**
     * The typed and raw variants hit the same URL; pick the raw one when the caller needs the
     * untouched JSON.
     */
    @GET("/assignment/associates?noFormat=true")
    fun getExistingAssignments(): Deferred<List<AssignmentResponse>>
    @GET("/assignment/associates?noFormat=true")
    fun getRawExistingAssignments(): Deferred<ResponseBody>

    @GET("bank")
    fun getBankData(@Query("country") country: String): Deferred<List<BankResponse>>

    @POST("/rostering/assignShift/manager")
    fun postAssignShift(@Body body: Map<String, @JvmSuppressWildcards Any>): Deferred<ManagerAssignShiftResponse>

    @POST("associate")
    fun postAssociate(@Body body: AssociateRequest): Deferred<StaffProfileResponse>
}
