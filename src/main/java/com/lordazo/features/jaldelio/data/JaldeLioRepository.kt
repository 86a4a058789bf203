/*
 * Declares the suspending operations the claim feature uses to read, submit, update and delete
 * claims, and to fetch approval levels, claim configuration, final receipt amounts and currency
 * conversions, each returning domain models. Callers must invoke them from a coroutine.
 */
package com.lordazo.features.jaldelio.data

import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.jaldelio.domain.model.ClaimConfiguration
import com.lordazo.features.jaldelio.domain.model.ClaimConfigurationRequest
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmount
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmountRequest
import com.lordazo.features.jaldelio.domain.model.ClaimRequest
import com.lordazo.features.jaldelio.domain.model.CurrencyConversion

/**
 * Silences the function-count check so that all nine claim operations can stay on one interface.
 */
@Suppress("TooManyFunctions")
interface JaldeLioRepository {
    suspend fun calculateFinalReceiptAmount(body: ClaimFinalReceiptAmountRequest): ClaimFinalReceiptAmount
    /**
     * Delete and update take the same detail request type and each return a single claim.
     */
    suspend fun deleteClaim(body: ClaimRequest.ClaimDetailRequest): Claim
    suspend fun getClaim(id: String): Claim
    suspend fun getClaimApprovalDetails(id: String): List<ApproverLevel>
    suspend fun getClaimConfiguration(body: ClaimConfigurationRequest): ClaimConfiguration
    suspend fun getClaims(): List<Claim>
    suspend fun getCurrencyConversion(date: String, currency: String, assignmentId: String): CurrencyConversion
    /**
     * Returns a list of claims, unlike updateClaim and deleteClaim, which each return one.
     */
    suspend fun submitClaim(body: ClaimRequest): List<Claim>
    suspend fun updateClaim(body: ClaimRequest.ClaimDetailRequest): Claim
}
