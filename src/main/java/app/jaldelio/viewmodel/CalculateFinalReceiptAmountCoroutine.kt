package app.jaldelio.viewmodel

import app.types.SelectionMode
import app.ui.dialog.DateTimeUtils
import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmount
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmountRequest
import com.lordazo.features.jaldelio.domain.model.CoPaymentEE
import com.lordazo.features.jaldelio.domain.model.SubClaimEntitlement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun JaldeLioViewModel.calculateFinalReceiptAmountCoroutine() {
    try {
        // Commas become dots, so "12,50" is sent as "12.50".
        val amount = claimAmount.replace(",", ".", false)
        // The receipt date is converted from dd/MM/yyyy to dd/MMM/yyyy.
        val formattedDate = DateTimeUtils.reformatDate(24, receiptDate, "dd/MM/yyyy", "dd/MMM/yyyy")
        val paymentMode = if (isPsSelected) SelectionMode.PS.value else SelectionMode.PO.value
        val request = ClaimFinalReceiptAmountRequest(amount, null, null, null, paymentMode, formattedDate)
        if (useClaimAmountAsApproval) {
            // The approval amount uses claimAmount as entered, before the comma replacement.
            updateApprovalAmount(claimAmount)
        }
        val coPaymentEE: CoPaymentEE? = coPaymentEe2
        if (coPaymentEE != null && coPaymentEE.isActive) {
            var double: Double? = null
            request.coPaymentUnit = coPaymentEe2!!.unit
            request.coPaymentValue = coPaymentEe2!!.value
            // A missing entitlement leaves the cap unset.
            try {
                // When any sub-claim entitlements exist, the sub-claim cap is used and the
                // claim-level cap is ignored.
                val claimEntitlement: ClaimEntitlement = claimEntitlements[selectedClaimIndex.intValue]
                if (subClaimEntitlements.isEmpty()) {
                    double = claimEntitlement.coPaymentCap
                } else {
                    val subClaimEntitlement: SubClaimEntitlement = subClaimEntitlements[selectedSubClaimIndex.intValue]
                    double = subClaimEntitlement.coPaymentCap
                }
            } catch (exception: Exception) {
            }
            request.coPaymentCap = double
        }
        val objectRef = Ref.ObjectRef<ClaimFinalReceiptAmount>()
        // The use case runs on Dispatchers.IO. The state writes below happen after it returns to
        // the caller's context.
        withContext(Dispatchers.IO) {
            receiptAmountCoroutine(objectRef, request)
        }
        unreadItemsUiState.value = UIState(false, data = objectRef.element)
        // The GST-formatted total is set only for Singapore, compared case-insensitively. For
        // other countries totalAmount is left unchanged.
        if (statutoryCountry.equals("Singapore", ignoreCase = true)) {
            totalAmount.value = objectRef.element.getFormattedGstAmount(statutoryCountry)
        }
    } catch (throwable: Throwable) {
        // Any Throwable from parsing, the request or the use case is reported through
        // unreadItemsUiState.
        ErrorHandler.handleError(throwable, unreadItemsUiState)
    }
}
