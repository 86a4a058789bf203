/*
 * Declares the Retrofit HTTP endpoints for the settings feature: FAQ lookup, contact messages,
 * assignment settings, password changes and payslip decryption. Each method returns a Deferred
 * that the caller awaits for the parsed body. Request bodies are domain models sent as they are,
 * while responses arrive as remote models.
 */
package com.lordazo.features.settings.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import com.lordazo.features.core.data.remote.model.MessageResponse
import com.lordazo.features.settings.data.remote.model.FaqCategoryResponse
import com.lordazo.features.settings.data.remote.model.PayslipDecryptResponse
import com.lordazo.features.settings.domain.model.AssignmentSettingsRequest
import com.lordazo.features.settings.domain.model.ChangePasswordRequest
import com.lordazo.features.settings.domain.model.ContactUsRequest
import com.lordazo.features.settings.domain.model.PayslipDecryptRequest

import kotlinx.coroutines.Deferred

interface SettingsApi {

    @GET("faqs")
    fun getFaqs(): Deferred<List<FaqCategoryResponse>>

    /**
     * Uses the same path as the no-argument overload. Retrofit leaves a null keyword out of the
     * URL, so passing null fetches the unfiltered list.
     */
    @GET("faqs")
    fun getFaqs(
        @Query("searchString") keyword: String?
    ): Deferred<List<FaqCategoryResponse>>

    @POST("contactus")
    fun postContactUs(@Body body: ContactUsRequest): Deferred<MessageResponse>

    @PUT("assignment/settings")
    fun putAssignmentSettings(@Body body: AssignmentSettingsRequest): Deferred<MessageResponse>

    /**
     * Shares ChangePasswordRequest with putManagerPassword and differs from it only by path, so
     * the caller picks the endpoint.
     */
    @PUT("user/changePassword/associate")
    fun putAssociatePassword(@Body body: ChangePasswordRequest): Deferred<MessageResponse>

    @PUT("user/changePassword/clientManager")
    fun putManagerPassword(@Body body: ChangePasswordRequest): Deferred<MessageResponse>

    @POST("assignment/decrypt")
    fun postPayslipDecrypt(@Body body: PayslipDecryptRequest): Deferred<PayslipDecryptResponse>
}
