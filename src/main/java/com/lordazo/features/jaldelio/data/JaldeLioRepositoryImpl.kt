/*
 * Implements the claim repository by forwarding each call to the remote API, waiting on the result
 * with await(), and converting the response into domain models with the matching to-mapper. Each
 * method is a single expression: the API call, then await(), then the conversion, applied element
 * by element when the response is a list. No caching, retry or error handling happens here, so any
 * failure raised by the call, by await() or by a mapper reaches the caller as it is.
 */
package com.lordazo.features.jaldelio.data

import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.jaldelio.data.remote.JaldeLioApi
import com.lordazo.features.jaldelio.domain.model.ClaimConfiguration
import com.lordazo.features.jaldelio.domain.model.ClaimConfigurationRequest
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmount
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmountRequest
import com.lordazo.features.jaldelio.domain.model.ClaimRequest
import com.lordazo.features.jaldelio.domain.model.CurrencyConversion

@Suppress("TooManyFunctions")
class JaldeLioRepositoryImpl(private val webService: JaldeLioApi) : JaldeLioRepository {

    /**
     * Request bodies go to the API exactly as given, with no copying or validation in this class.
     */
    override suspend fun calculateFinalReceiptAmount(body: ClaimFinalReceiptAmountRequest): ClaimFinalReceiptAmount =
        webService.postCalculateFinalReceiptAmount(body).await().toClaimFinalReceiptAmount()

    override suspend fun deleteClaim(body: ClaimRequest.ClaimDetailRequest): Claim =
        webService.deleteClaim(body).await().toClaim()

    override suspend fun getClaim(id: String): Claim =
        webService.getClaim(id).await().toClaim()

    /**
     * An empty response list gives an empty list of approver levels.
     */
    override suspend fun getClaimApprovalDetails(id: String): List<ApproverLevel> =
        webService.getClaimApprovalDetails(id).await().map { it.toApproverLevel() }

    /**
     * Although it is named get, it reads the configuration through the API's post call and sends
     * the request as the body.
     */
    override suspend fun getClaimConfiguration(body: ClaimConfigurationRequest): ClaimConfiguration =
        webService.postClaimConfiguration(body).await().toClaimConfiguration()

    override suspend fun getClaims(): List<Claim> =
        webService.getClaims().await().map { data -> data.toClaim() }

    /**
     * Date, currency and assignmentId are passed through as strings in this order, without format
     * checks.
     */
    override suspend fun getCurrencyConversion(date: String, currency: String, assignmentId: String): CurrencyConversion =
        webService.getCurrencyConversion(date, currency, assignmentId).await().toCurrencyConversion()

    /**
     * Submitting sends the request through the API's post call and maps every claim in the
     * response to a domain Claim.
     */
    override suspend fun submitClaim(body: ClaimRequest): List<Claim> =
        webService.postClaim(body).await().map { data -> data.toClaim() }

    /**
     * Updates go through the API's put call and return the single claim that comes back.
     */
    override suspend fun updateClaim(body: ClaimRequest.ClaimDetailRequest): Claim =
        webService.putClaim(body).await().toClaim()
}
