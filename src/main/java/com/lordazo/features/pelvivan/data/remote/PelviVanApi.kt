/*
 * Declares the Retrofit endpoints this feature calls: associate and assignment lookups, three GET
 * calls on the timesheet path, and four POSTs that send a request object or map as the body. The
 * three timesheet GETs differ only in their fixed and passed query parameters and in the response
 * model they decode. Callers get each decoded body by awaiting its Deferred. The interface keeps
 * no state, so calls need no set order.
 */
package com.lordazo.features.pelvivan.data.remote

import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.pelvivan.data.remote.model.GenerateTimesheetReportResponse
import com.lordazo.features.pelvivan.data.remote.model.SearchAssociatesResponse
import com.lordazo.features.pelvivan.data.remote.model.TimesheetByAssociateResponse
import com.lordazo.features.pelvivan.data.remote.model.TimesheetByShiftResponse
import com.lordazo.features.pelvivan.data.remote.model.TimesheetViewAllResponse
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest
import com.lordazo.features.pelvivan.domain.model.RateTimesheetRequest
import com.lordazo.features.staffcore.data.remote.model.AssignmentResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths are relative to the Retrofit base URL. Each call returns a Deferred wrapping the converted
 * response body.
 */
interface PelviVanApi {
    /**
     * Every entry of queryMap becomes its own query parameter, so the keys the caller passes
     * decide what is searched; an empty map requests the bare path.
     */
    @GET("associate")
    fun getAssociates(@QueryMap queryMap: Map<String, String>): Deferred<SearchAssociatesResponse>

    /**
     * Uses the same query-map mechanism as getAssociates, but the body decodes as a plain list of
     * strings.
     */
    @GET("nric")
    fun getNric(@QueryMap queryMap: Map<String, String>): Deferred<List<String>>

    /**
     * The fixed selector=true stays in the URL, and Retrofit adds associateId after it, e.g.
     * assignment?selector=true&associateId=A1.
     */
    @GET("assignment?selector=true")
    fun getAssignmentTimesheetSelector(@Query("associateId") associateId: String): Deferred<List<AssignmentResponse>>

    /**
     * perPage defaults to 25 and sortBy to clockInTime, but sortOrder follows them with no
     * default, so a caller relying on those defaults must pass sortOrder by name; unlike
     * getTimesheetsByShift, no clientManagerQueryBy is sent.
     */
    @GET("timesheet")
    fun getTimesheetsByAssociate(
        @Query("clientManagerQueryType") queryType: String,
        @Query("queryString") queryString: String,
        @Query("page") page: Int,
        @Query("numTimesheetPerPage") perPage: Int = 25,
        @Query("sortBy") sortBy: String = "clockInTime",
        @Query("sortOrder") sortOrder: String
    ): Deferred<List<TimesheetByAssociateResponse>>

    /**
     * Differs from getTimesheetsByAssociate only by the fixed clientManagerQueryBy=shift parameter
     * and the response type it decodes.
     */
    @GET("timesheet?clientManagerQueryBy=shift")
    fun getTimesheetsByShift(
        @Query("clientManagerQueryType") queryType: String,
        @Query("queryString") queryString: String,
        @Query("page") page: Int,
        @Query("numTimesheetPerPage") perPage: Int = 25,
        @Query("sortBy") sortBy: String = "clockInTime",
        @Query("sortOrder") sortOrder: String
    ): Deferred<List<TimesheetByShiftResponse>>

    /**
     * Same path as the paged calls but sends no page, size or sort parameters.
     */
    @GET("timesheet")
    fun getTimesheetsByRange(
        @Query("clientManagerQueryType") queryType: String,
        @Query("queryString") queryString: String
    ): Deferred<List<TimesheetViewAllResponse>>

    @POST("timesheet/rating")
    fun postRateTimesheet(@Body body: RateTimesheetRequest): Deferred<TimesheetResponse>

    @POST("timesheets/approve")
    fun postApproveRejectTimesheet(@Body body: Map<String, @JvmSuppressWildcards Any>): Deferred<List<TimesheetResponse>>

    /**
     * The response stays an untyped map, so callers must read and cast its values themselves.
     */
    @POST("timesheet/reRoute")
    fun postRerouteTimesheet(@Body body: RerouteRequest): Deferred<Map<String, Any>>

    @POST("timesheet/report/pdf")
    fun postGenerateTimesheetReport(@Body body: GenerateTimesheetReportRequest): Deferred<GenerateTimesheetReportResponse>
}
