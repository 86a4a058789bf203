package com.lordazo.features.staffprofile.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import com.lordazo.features.staffprofile.data.remote.model.ClientAttachmentResponse
import com.lordazo.features.staffprofile.data.remote.model.StaffProfileResponse
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.ClientAttachmentRequest
import kotlinx.coroutines.Deferred

interface StaffProfileApi {
    /**
     * associateId is bound through @Query rather than written into the path string.
     */
    @GET(value = "associate")
    fun getStaffProfile(
        @Query("associateId") associateId: String?,
    ): Deferred<StaffProfileResponse>

    @GET(value = "country")
    fun getClientCountries(): Deferred<List<String>>

    /**
     * This shares the "associate" path with getStaffProfile, and only the @PUT annotation separates
     * them. The body is nullable here, though the repository always passes a value.
     */
    @PUT(value = "associate")
    fun putStaffProfile(
        @Body body: AssociateRequest?,
    ): Deferred<StaffProfileResponse>

    @PUT(value = "associate/clientAttachments")
    fun putClientAttachments(
        @Body body: ClientAttachmentRequest?,
    ): Deferred<List<ClientAttachmentResponse>>
}
