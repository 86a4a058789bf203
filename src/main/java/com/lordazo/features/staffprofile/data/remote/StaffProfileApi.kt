package com.lordazo.features.staffprofile.data.remote

import Ak.a_2
import Ak.f_2
import Ak.p_2
import Ak.t_2
import com.lordazo.features.staffprofile.data.remote.model.ClientAttachmentResponse
import com.lordazo.features.staffprofile.data.remote.model.StaffProfileResponse
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.ClientAttachmentRequest
import kotlinx.coroutines.Deferred

interface StaffProfileApi {
    /**
     * associateId is bound through t_2 rather than written into the path string.
     */
    @f_2(value = "associate")
    fun getStaffProfile(
        @t_2("associateId") associateId: String,
    ): Deferred<StaffProfileResponse>

    @f_2(value = "country")
    fun getClientCountries(): Deferred<List<String>>

    /**
     * This shares the "associate" path with getStaffProfile, and only the p_2 annotation separates
     * them. The body is nullable here, though the repository always passes a value.
     */
    @p_2(value = "associate")
    fun putStaffProfile(
        @a_2 body: AssociateRequest?,
    ): Deferred<StaffProfileResponse>

    @p_2(value = "associate/clientAttachments")
    fun putClientAttachments(
        @a_2 body: ClientAttachmentRequest?,
    ): Deferred<List<ClientAttachmentResponse>>
}
