/*
 * Maps each staff roster, swap, gift and availability endpoint to a Retrofit call, putting dates
 * in query parameters and everything else in a JSON body. Every method returns an unexecuted Call
 * of transport models, so the caller must execute or enqueue it and then turn the response into
 * domain models. Paths starting with a slash resolve from the host root of the base URL, and the
 * others resolve relative to the base URL's path. The two groups therefore reach different places
 * whenever the base URL carries a path.
 */
package com.lordazo.features.staffroster.data.remote

import com.lordazo.features.core.data.remote.model.MessageResponse
import com.lordazo.features.core.data.remote.model.ShiftAvailabilityResponse
import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.lordazo.features.core.data.remote.model.FendaZaResponse
import com.lordazo.features.quararix.data.remote.model.QuaraRixCalendarResponse
import com.lordazo.features.staffroster.data.remote.model.AvailabilityRequestResponse
import com.lordazo.features.staffroster.data.remote.model.GiftShiftPeerResponse
import com.lordazo.features.staffroster.data.remote.model.OpenShiftResponse
import com.lordazo.features.staffroster.data.remote.model.RosterCalendarResponse
import com.lordazo.features.staffroster.data.remote.model.FendaZaAvailableResponse
import com.lordazo.features.staffroster.data.remote.model.TakeOpenShiftResponse
import com.lordazo.features.staffroster.domain.model.AvailabilityRequestsRequest
import com.lordazo.features.staffroster.domain.model.GiftShiftPeerRequest
import com.lordazo.features.staffroster.domain.model.GiftShiftRequest
import com.lordazo.features.staffroster.domain.model.FendaZaAvailableRequest
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import com.lordazo.features.staffroster.domain.model.FendaZaShortcutRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface StaffRosterApi {

    @GET("/rostering/shiftAvailability/associate")
    fun getShiftAvailabilities(
        @Query("date") date: String
    ): Call<List<ShiftAvailabilityResponse>>

    @GET("/rostering/openShifts/associate")
    fun getOpenShifts(
        @Query("date") date: String
    ): Call<List<OpenShiftResponse>>

    @POST("/rostering/takeOpenShift")
    fun postOpenShift(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<TakeOpenShiftResponse>

    @GET("/rostering/calendar/associate")
    fun getRosterCalendar(
        @Query("year") year: String,
        @Query("month") month: String
    ): Call<List<RosterCalendarResponse>>

    /**
     * Shares its path with getSharedRosterCalendar, and the two differ only in the query
     * parameters sent: date here, month and year there.
     */
    @GET("rostering/calendar/associate/sharedRoster")
    fun getSharedRoster(
        @Query("date") date: String
    ): Call<List<RosterCalendarResponse>>

    @GET("rostering/calendar/associate/peers")
    fun getRosterPeersCalendar(
        @Query("date") date: String
    ): Call<List<QuaraRixCalendarResponse>>

    @GET("rostering/calendar/associate/sharedRoster")
    fun getSharedRosterCalendar(
        @Query("month") month: String, @Query("year") year: String
    ): Call<List<RosterCalendarResponse>>

    /**
     * Takes the same request type and returns the same list type as
     * postFendaZaShortcutShiftToSwap; only the endpoint differs.
     */
    @POST("fendaZa/shortCut/getShiftForSwap")
    fun postFendaZaShortcutShiftForSwap(
        @Body body: FendaZaShortcutRequest
    ): Call<List<ShiftResponse>>

    @POST("fendaZa/shortCut/getShiftToSwap")
    fun postFendaZaShortcutShiftToSwap(
        @Body body: FendaZaShortcutRequest
    ): Call<List<ShiftResponse>>

    @POST("fendaZa/submitFendaZaRequest")
    fun postFendaZa(@Body body: FendaZaRequest): Call<FendaZaResponse>

    @POST("fendaZa/getPotentialSwaps")
    fun postFendaZaAvailableOptions(@Body body: FendaZaAvailableRequest): Call<FendaZaAvailableResponse>

    @POST("giftShift/getAssignment")
    fun postGiftShiftPeers(@Body body: GiftShiftPeerRequest): Call<List<GiftShiftPeerResponse>>

    @POST("giftShift/submitGiftShiftRequest")
    fun postGiftShift(@Body body: GiftShiftRequest): Call<ShiftResponse>

    @POST("/rostering/dropShift")
    fun postDropShift(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<MessageResponse>

    /**
     * Uses the fendaZa prefix, unlike postOpenShift, which goes to /rostering/takeOpenShift.
     */
    @POST("fendaZa/takeOpenShift")
    fun postFendaZaWithOpenShift(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<TakeOpenShiftResponse>

    /**
     * Returns a list of availability requests from a POST, sending the request object as a JSON
     * body rather than as query parameters.
     */
    @POST("/availabilityRequest/associate")
    fun postAvailabilityRequests(@Body body: AvailabilityRequestsRequest): Call<List<AvailabilityRequestResponse>>

    @POST("/rostering/shiftAvailability")
    fun postShiftAvailabilities(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<List<ShiftAvailabilityResponse>>

    /**
     * The only PUT here and the only body whose values may be null.
     */
    @PUT("rostering/updateShiftRemarks")
    fun putShiftRemarks(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<ShiftResponse>

}
