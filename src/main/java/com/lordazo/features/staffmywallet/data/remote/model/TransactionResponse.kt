/*
 * Holds one wallet transaction as read from JSON, with every field nullable, and turns it into the
 * domain Transaction. Moshi builds instances through its adapter from the annotated key names.
 * toTransaction then replaces each missing value with an empty string, an empty list or a
 * default-constructed details object, so later code never sees null.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.AssignmentDetails
import com.lordazo.features.staffmywallet.domain.model.ClaimDetails
import com.lordazo.features.staffmywallet.domain.model.PaymentDetails
import com.lordazo.features.staffmywallet.domain.model.PaymentProsoftDetails
import com.lordazo.features.staffmywallet.domain.model.TimesheetDetails
import com.lordazo.features.staffmywallet.domain.model.Transaction
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property maps one JSON key, and the id comes from "_id". A key absent from the payload
 * leaves its property null rather than failing the parse.
 */
@JsonClass(generateAdapter = true)
data class TransactionResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "transactionTime") val time: String?,
    @Json(name = "transactionType") val type: String?,
    @Json(name = "assignmentDetails") val assignmentDetails: AssignmentDetailsResponse?,
    @Json(name = "timesheetDetails") val timesheetDetails: TimesheetDetailsResponse?,
    @Json(name = "history") val history: List<HistoryResponse>?,
    @Json(name = "claimDetails") val claimDetails: ClaimDetailsResponse?,
    @Json(name = "paymentDetails") val paymentDetails: PaymentDetailsResponse?,
    @Json(name = "paymentProsoftDetails") val paymentProsoftDetails: PaymentProsoftDetailsResponse?,
    @Json(name = "specialRuns") val specialRuns: List<SpecialRunResponse>?,
    @Json(name = "transferDetails") val transferDetails: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "prosoftData") val prosoftData: List<ProsoftDataResponse>?
) {
    /**
     * The id fallback is a random UUID, so calling this twice on a response without "_id" gives
     * two transactions with different ids.
     */
    fun toTransaction(): Transaction {
        // For example, a response with only "_id":"t1" and "status":"PAID" becomes a Transaction
        // with those two values. It gets "" for time, type and transferDetails, empty history,
        // specialRuns and prosoftData lists, and default details objects.
        return Transaction(
            // A missing id is replaced by a freshly generated one
            id = id ?: UUID.randomUUID().toString(),
            time = time ?: "",
            type = type ?: "",
            assignmentDetails = assignmentDetails?.toAssignmentDetails() ?: AssignmentDetails(),
            timesheetDetails = timesheetDetails?.toTimesheetDetails() ?: TimesheetDetails(),
            history = history?.map { it.toHistory() } ?: emptyList(),
            claimDetails = claimDetails?.toClaimDetails() ?: ClaimDetails(),
            paymentDetails = paymentDetails?.toPaymentDetails() ?: PaymentDetails(),
            paymentProsoftDetails = paymentProsoftDetails?.toPaymentProsoftDetails() ?: PaymentProsoftDetails(),
            specialRuns = specialRuns?.map { it.toSpecialRun() } ?: emptyList(),
            transferDetails = transferDetails ?: "",
            status = status ?: "",
            prosoftData = prosoftData?.map { it.toProsoftData() } ?: emptyList()
        )
    }
}
