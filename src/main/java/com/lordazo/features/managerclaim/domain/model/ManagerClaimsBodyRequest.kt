/*
 * Gives fixed key names for claim request bodies; value holds the exact key text.
 */
package com.lordazo.features.managerclaim.domain.model

enum class ManagerClaimsBodyRequest(val value: String) {
    ACTION("action"),
    CLAIM_ID("claimId"),
    PAY_NO_BILL("payNoBill"),
    ACTIVE("active"),
    REMARKS("remarks"),
    REJECTION_REMARKS("rejectionRemarks")
}
