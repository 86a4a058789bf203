/*
 * Builds the same claim detail as the submit path from the view model's form state, but sends it
 * alone through updateClaimCoroutine instead of inside a ClaimRequest. It fills the draft-only
 * slots: the isDraft flag, staffIdFilter, pendingAttachments and savedAttachments. It also skips
 * other attachments that already carry a url. No assignment or on-behalf id is attached. The
 * update call runs on the IO dispatcher, and success also resets assignmentIndex.
 */
package app.jaldelio.viewmodel

import app.attachment.AttachmentFileUtils
import errors.ErrorHandler
import app.types.ExchangeRateSource
import app.types.SelectionMode
import app.ui.dialog.DateTimeUtils
import app.ui.util2.ComposeAndroidUtils
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.DescriptionRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.jaldelio.domain.model.ClaimRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Sends the claim detail through the update path, keyed by claimId. Both the result and any
 * Throwable go to saveClaimState, not submitUiState.
 */
internal suspend fun JaldeLioViewModel.submitClaimDraftCoroutine(isDraft: Boolean) {
    try {
        // Same currency as the base one keeps rate "1" from "Xe"; a self-defined rate comes from the user.
        var currenciesToSgd = "Xe"
        var currenciesPerSgd = "1"
        if (selectedCurrency != currencyCode) {
            if (currencyMode != ExchangeRateSource.SELF_DEFINED) {
                // When conversion data is missing, the rate falls back to "1".
                currenciesPerSgd = currencyConversionState.value.data?.currencyFor1Sgd ?: "1"
            } else {
                currenciesPerSgd = selfDefinedRate
                currenciesToSgd = "Associate"
            }
        }
        // selectedSubClaimIndex and selectedClaimIndex must be valid for their lists; an
        // out-of-range index is reported through saveClaimState by the catch.
        val claimSubType = if (getSubClaimEntitlements().isNotEmpty()) getSubClaimEntitlements()[selectedSubClaimIndex].type else ""
        val costCenters = costCentersState.value.data ?: emptyList()
        val type = getClaimEntitlements()[selectedClaimIndex].type
        val searchQuery = this.searchQuery
        // Like the submit path, claimDate must be dd/MM/yyyy, and the time is set to midnight.
        val localDateTimeOf = LocalDateTime.of(DateTimeUtils.parseLocalDate(claimDate, "dd/MM/yyyy"), LocalTime.of(0, 0, 0))
        val isoString = DateTimeUtils.toIsoString(localDateTimeOf)
        val locationAddressValue = locationAddress
        val amount = this.amount
        val selectedCurrency = this.selectedCurrency
        // Already uploaded attachments (those with a url) are not sent again.
        val unmatchedAttachmentRequests = getOtherAttachments()
            .filter { it.file.file.length > 0 && it.url.length == 0 }
            .map { attachment ->
                val extension = attachment.file.extension
                val mime = attachment.file.mime
                val fileName = ComposeAndroidUtils.stripPathSeparators(attachment.file.name)
                // Encoding reads each whole file before the IO switch, so large attachments are
                // held in memory as base64 strings.
                val content = AttachmentFileUtils.encodeFileToBase64(File(attachment.file.file), 0)
                AttachmentRequest(null, extension, content, mime, fileName)
            }
        // Unlike the other attachments, support documents are not filtered by url, so every one
        // with a local file is encoded and sent again.
        val matchedAttachmentRequests = getSupportDocumentAttachments()
            .filter { it.file.file.length > 0 }
            .map { attachment ->
                val extension = attachment.file.extension
                val mime = attachment.file.mime
                val fileName = ComposeAndroidUtils.stripPathSeparators(attachment.file.name)
                val content = AttachmentFileUtils.encodeFileToBase64(File(attachment.file.file), 0)
                AttachmentRequest(null, extension, content, mime, fileName)
            }
        val descriptions = costCenterState.value.map { description ->
            val label = description.label.ifEmpty { "Description" }
            // An empty label is replaced with "Description", and the description text is trimmed.
            DescriptionRequest(label, description.description.trim())
        }
        val costCenterId = if (costCenters.isNotEmpty()) costCenters[getSelectedCostCenterIndex()].id else null
        // isSubmitted here is the view model property; the isDraft parameter only fills the first
        // constructor argument.
        val paymentMode = if (isSubmitted) SelectionMode.PS.value else SelectionMode.PO.value
        val gstSelectable = getGst().equals(SelectionMode.ALLOW_USER_TO_SELECT.value, ignoreCase = true) ||
            getGst().equals(SelectionMode.PS.value, ignoreCase = true)
        // Commas are stripped only when isSubmitted is true; otherwise the value is null.
        val totalAmountWithoutCommas = if (isSubmitted) totalAmount.replace(",", "", false) else null
        // If the data is null, toString produces the literal text "null".
        val finalReceiptAmount = finalReceiptAmountState.value.data?.finalReceiptAmount.toString()
        // The argument order is positional; swapping any of the nullable slots would send values
        // to the wrong fields without a compile error.
        val claimDetailRequest = ClaimRequest.ClaimDetailRequest(
            isDraft, unmatchedAttachmentRequests, staffIdFilter, type, claimSubType, isoString, "", searchQuery, amount,
            selectedCurrency, currenciesPerSgd, currenciesToSgd, locationAddressValue, pendingAttachments, descriptions,
            costCenterId, null, finalReceiptAmount, null, null, matchedAttachmentRequests, savedAttachments, paymentMode,
            gstSelectable, totalAmountWithoutCommas,
        )
        val coPaymentEe = getCoPaymentEE()
        // Co-payment unit, value and amount are set only for an active co-payment; a missing
        // amount is sent as the text "null".
        if (coPaymentEe != null && coPaymentEe.isActive) {
            claimDetailRequest.coPaymentUnit = getCoPaymentEE()?.unit
            claimDetailRequest.coPaymentValue = getCoPaymentEE()?.value.toString()
            claimDetailRequest.copaymentAmount = finalReceiptAmountState.value.data?.copaymentAmount.toString()
        }
        // Distance details are only sent for claims with a route.
        if (isFormValid) {
            claimDetailRequest.addressFrom = claimDescription
            claimDetailRequest.latitudeFrom = supportDocumentState?.first
            claimDetailRequest.longitudeFrom = supportDocumentState?.second
            claimDetailRequest.addressTo = gstRate
            claimDetailRequest.latitudeTo = documentFile?.first
            claimDetailRequest.longitudeTo = documentFile?.second
            claimDetailRequest.totalDistance = exchangeRate
            claimDetailRequest.perKmDistanceAmount = getAmountPerKm()
        }
        // Only the update call runs on the IO dispatcher; the request object was fully built
        // before the switch.
        val result = withContext(Dispatchers.IO) { updateClaimCoroutine(claimDetailRequest) }
        saveClaimState.value = UIState(false, data = result)
        // The reset is skipped whenever an exception is thrown before this line.
        assignmentIndex = 0
    } catch (th: Throwable) {
        // Catching Throwable also routes coroutine cancellation from withContext into
        // saveClaimState.
        ErrorHandler.handleError(th, saveClaimState)
    }
}
