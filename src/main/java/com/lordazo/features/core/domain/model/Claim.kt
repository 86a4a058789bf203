/*
 * Holds one expense claim's details: amounts, currency, receipts, approval history, route
 * coordinates and cost center. Most fields are fixed at construction, but approverDetails,
 * isChecked and managerStatus can be reassigned afterwards. Two helpers derive values from the
 * fields: whether the claim is mileage-based, and a display string for the co-payment.
 */
package com.lordazo.features.core.domain.model

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable isChecked and managerStatus, so changing them changes equality and the hash.
 */
data class Claim(
    val id: String,
    val assignmentId: String,
    val role: String,
    val clientLogoUrl: String,
    val profilePicUrl: String,
    val clientName: String,
    val associateName: String,
    val receiptAmount: String,
    val status: String,
    val isDraft: Boolean,
    val type: String,
    val subType: String,
    val submitTime: String,
    val rejectionRemarks: String,
    val currency: String,
    val receiptDate: String,
    val conversionRate: String,
    val currencyAmount: String,
    val costCenter: String,
    val costCenterName: String,
    val descriptions: List<ClaimDescription>,
    val receiptUrls: List<String>,
    val approvedStatus: List<ClaimApproved>,
    val rejectedStatus: List<ClaimRejected>,
    val processedStatus: List<ClaimProcessed>,
    val canAddPayNoBill: Boolean,
    val payNoBill: ClaimPayNoBill,
    val timezone: String,
    val assignmentCurrency: String,
    val pendingApprovalManagerName: String,
    val gst: String,
    val gstAmount: Double,
    val showGst: Boolean,
    val finalReceiptAmount: Double,
    val coPaymentValue: Double,
    val coPaymentUnit: String,
    val docUrls: List<ClaimDocUrl>,
    val statutoryCountry: String,
    var approverDetails: List<ApproverLevel>,
    val copaymentAmount: Double,
    val addressFrom: String,
    val latitudeFrom: Double,
    val longitudeFrom: Double,
    val addressTo: String,
    val latitudeTo: Double,
    val longitudeTo: Double,
    val totalDistance: Double,
    val perKmDistanceAmount: Double,
    val noReceiptRemarks: String,
    val createdTime: String,
    var isChecked: Boolean = false,
    var managerStatus: String = "",
) {
    // A claim is a mileage claim when any start or end coordinate is set
    fun isMileageType(): Boolean {
        // A coordinate of exactly 0.0 counts as unset, e.g. latitudeFrom 12.9 with the rest 0.0
        // gives true, and all four 0.0 gives false.
        return latitudeFrom != 0.0 || longitudeFrom != 0.0 || latitudeTo != 0.0 || longitudeTo != 0.0
    }

    // A percentage unit follows the value; any other unit precedes it
    fun formattedCoPaymentValue(): String {
        // Example: 10.0 with "%" gives "10.0%", while 50.0 with "$" gives "$50.0"; the Double
        // always prints its decimal part.
        return if (coPaymentUnit == "%") {
            "$coPaymentValue$coPaymentUnit"
        } else {
            "$coPaymentUnit$coPaymentValue"
        }
    }
}
