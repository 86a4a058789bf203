/*
 * Declares the Retrofit endpoints for claims, cost centres, currency conversion, approval details
 * and claim-type configuration, with paths resolved against the Retrofit instance's base URL.
 * Every call returns a Deferred, so a caller awaits it inside a coroutine to get the parsed body.
 */
package com.lordazo.features.jaldelio.data.remote

import com.lordazo.features.core.data.remote.model.ApproverLevelResponse
import com.lordazo.features.core.data.remote.model.ClaimResponse
import com.lordazo.features.jaldelio.data.remote.model.ClaimConfigurationResponse
import com.lordazo.features.jaldelio.data.remote.model.ClaimFinalReceiptAmountResponse
import com.lordazo.features.jaldelio.data.remote.model.CurrencyConversionResponse
import com.lordazo.features.jaldelio.domain.model.ClaimConfigurationRequest
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmountRequest
import com.lordazo.features.jaldelio.domain.model.ClaimRequest
import com.lordazo.features.staffcore.data.remote.model.CostCenterResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface JaldeLioApi {

    @GET("claim")
    fun getClaims(): Deferred<List<ClaimResponse>>

    // DELETE with a request body
    @HTTP(method = "DELETE", path = "claim", hasBody = true)
    fun deleteClaim(@Body body: ClaimRequest.ClaimDetailRequest): Deferred<ClaimResponse>

    /**
     * All ids travel in one query value, so the caller must join them into a single string before
     * the call.
     */
    @GET("costCenter/associate")
    fun getCostCenters(@Query("costCenterIds") costCenterIds: String): Deferred<List<CostCenterResponse>>

    /**
     * Same path as getClaims; only the claimId query parameter sets this call apart, and the reply
     * is read as one ClaimResponse instead of a list.
     */
    @GET("claim")
    fun getClaim(@Query("claimId") claimId: String): Deferred<ClaimResponse>

    @PUT("claim")
    fun putClaim(@Body body: ClaimRequest.ClaimDetailRequest): Deferred<ClaimResponse>

    /**
     * Unlike putClaim, which sends one ClaimDetailRequest, this posts the whole ClaimRequest and
     * reads back a list of claims.
     */
    @POST("claim")
    fun postClaim(@Body body: ClaimRequest): Deferred<List<ClaimResponse>>

    @POST("claim/calculateFinalReceiptAmount")
    fun postCalculateFinalReceiptAmount(@Body body: ClaimFinalReceiptAmountRequest): Deferred<ClaimFinalReceiptAmountResponse>

    @GET("currency/xe")
    fun getCurrencyConversion(
        @Query("date") date: String,
        @Query("currency") currency: String,
        @Query("assignmentId") assignmentId: String
    ): Deferred<CurrencyConversionResponse>

    @GET("claim/approvalDetails")
    fun getClaimApprovalDetails(@Query("claimId") claimId: String): Deferred<List<ApproverLevelResponse>>

    /**
     * ClaimConfigurationResponse.toClaimConfiguration maps this reply to a domain
     * ClaimConfiguration, filling defaults for absent fields.
     */
    @POST("configuration/claim/claimType")
    fun postClaimConfiguration(@Body body: ClaimConfigurationRequest): Deferred<ClaimConfigurationResponse>
}
