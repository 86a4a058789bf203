/*
 * Declares the Retrofit endpoints a client manager uses for rostering: calendar reads by date or
 * by month, shift patterns for an assignment, the associates on a shift pattern, paged confirmed
 * shifts over a date range, and assigning or dropping a shift. Each method only builds a `Call`,
 * so nothing goes over the network until the caller executes or enqueues it. Responses are decoded
 * into the `*Response` models, which the callers convert into domain objects.
 */
package com.lordazo.features.quararix.data.remote

import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.lordazo.features.quararix.data.remote.model.ManagerAssignShiftResponse
import com.lordazo.features.quararix.data.remote.model.ManagerAssociatesResponse
import com.lordazo.features.quararix.data.remote.model.QuaraRixCalendarResponse
import com.lordazo.features.quararix.data.remote.model.ManagerStaffShiftByRangeResponse
import com.lordazo.features.quararix.data.remote.model.ShiftPatternResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QuaraRixApi {
    @GET("/rostering/calendar/clientManager")
    fun getRosterCalendarByDate(
        @Query("date") date: String,
    ): Call<List<QuaraRixCalendarResponse>>

    @GET("/rostering/calendar/clientManager/nonDroppedShifts")
    fun getRosterCalendarByMonthYear(
        @Query("year") year: String,
        @Query("month") month: String,
    ): Call<List<QuaraRixCalendarResponse>>

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path, while
     * slash-prefixed paths resolve from the host root.
     */
    @GET("shiftPattern/byAssignment")
    fun getShiftPatterns(
        @Query("assignmentId") assignmentId: String,
    ): Call<List<ShiftPatternResponse>>

    @GET("/rostering/shift/manager")
    fun getAssociates(
        @Query("shiftPatternId") shiftPatternId: String,
    ): Call<ManagerAssociatesResponse>

    /**
     * Paging is set by `page` and `numRecordsPerPage`, and a null `searchString` leaves that query
     * parameter out of the request.
     */
    @GET("rostering/confirmedShifts/clientManager")
    fun getStaffShiftsByRange(
        @Query("page") page: Int,
        @Query("numRecordsPerPage") numRecordsPerPage: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("searchString") searchString: String?,
    ): Call<ManagerStaffShiftByRangeResponse>

    @POST("/rostering/assignShift/manager")
    fun postAssignShift(
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Call<ManagerAssignShiftResponse>

    @POST("/rostering/dropShift/manager")
    fun postDropShift(
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Call<ShiftResponse>
}
