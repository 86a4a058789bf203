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
        // The claim's amount in the assignment's currency (the receipt's amount at its rate, as the
        // claim sends it for receiptAmount). Commas become dots, so "12,50" is sent as "12.50".
        val amount = searchQuery.replace(",", ".", false)
        // The receipt date is converted from dd/MM/yyyy to dd/MMM/yyyy.
        val formattedDate = DateTimeUtils.reformatDate(24, claimDate, "dd/MM/yyyy", "dd/MMM/yyyy")
        val paymentMode = if (isSubmitted) SelectionMode.PS.value else SelectionMode.PO.value
        val request = ClaimFinalReceiptAmountRequest(amount, null, null, null, paymentMode, formattedDate)
        if (isAgreed) {
            // The total amount uses the claim's amount as it stands, before the comma replacement.
            totalAmount = searchQuery
        }
        val coPaymentEE: CoPaymentEE? = getCoPaymentEE()
        if (coPaymentEE != null && coPaymentEE.isActive) {
            var double: Double? = null
            request.coPaymentUnit = getCoPaymentEE()!!.unit
            request.coPaymentValue = getCoPaymentEE()!!.value
            // A missing entitlement leaves the cap unset.
            try {
                // When any sub-claim entitlements exist, the sub-claim cap is used and the
                // claim-level cap is ignored.
                val claimEntitlement: ClaimEntitlement = getClaimEntitlements()[selectedClaimIndex]
                if (getSubClaimEntitlements().isEmpty()) {
                    double = claimEntitlement.coPaymentCap
                } else {
                    val subClaimEntitlement: SubClaimEntitlement = getSubClaimEntitlements()[selectedSubClaimIndex]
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
        finalReceiptAmountState.value = UIState(false, data = objectRef.element)
        // The GST-formatted total is set only for Singapore, compared case-insensitively. For
        // other countries totalAmount is left unchanged.
        if (getStatutoryCountry().equals("Singapore", ignoreCase = true)) {
            totalAmount = objectRef.element.getFormattedGstAmount(getStatutoryCountry())
        }
    } catch (throwable: Throwable) {
        // Any Throwable from parsing, the request or the use case is reported through
        // finalReceiptAmountState.
        ErrorHandler.handleError(throwable, finalReceiptAmountState)
    }
}
