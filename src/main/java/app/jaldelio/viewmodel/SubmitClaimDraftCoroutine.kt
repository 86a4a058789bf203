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
 * Throwable go to coPaymentUiState, not claimsUiState.
 */
internal suspend fun JaldeLioViewModel.submitClaimDraftCoroutine(isDraft: Boolean) {
    try {
        // Same currency as the base one keeps rate "1" from "Xe"; a self-defined rate comes from the user.
        var currenciesToSgd = "Xe"
        var currenciesPerSgd = "1"
        if (getSelectedCurrency() != getCurrencyCode()) {
            if (getExchangeRateSource() != ExchangeRateSource.SELF_DEFINED) {
                currenciesPerSgd = conversionUiState.value.data?.currencyFor1Sgd ?: "1"
            } else {
                currenciesPerSgd = currencyState.value
                currenciesToSgd = "Associate"
            }
        }
        val claimSubType = if (getSubClaimEntitlements().isNotEmpty()) getSubClaimEntitlements()[selectedSubClaimIndex.intValue].type else ""
        val costCenters = costCentersUiState.value.data ?: emptyList()
        val type = getClaimEntitlements()[selectedClaimIndex.intValue].type
        val searchQuery = getSearchQuery()
        val localDateTimeOf = LocalDateTime.of(DateTimeUtils.parseDateUsLocale(getClaimDate(), "dd/MM/yyyy"), LocalTime.of(0, 0, 0))
        val isoString = DateTimeUtils.toIsoString(localDateTimeOf)
        val locationAddressValue = locationAddress.value
        val amount = getAmount()
        val selectedCurrency = getSelectedCurrency()
        // Already uploaded attachments (those with a url) are not sent again.
        val unmatchedAttachmentRequests = getUnmatchedAttachments()
            .filter { it.file.file.length > 0 && it.url.length == 0 }
            .map { attachment ->
                val extension = attachment.file.extension
                val mime = attachment.file.mime
                val fileName = ComposeAndroidUtils.stripPathSeparators(attachment.file.name)
                val content = AttachmentFileUtils.encodeFileToBase64(File(attachment.file.file), 0)
                AttachmentRequest(null, extension, content, mime, fileName)
            }
        // Unlike unmatched ones, matched attachments are filtered only on having a local file, not
        // on url.
        val matchedAttachmentRequests = getMatchedAttachments()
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
            DescriptionRequest(label, description.description.trim())
        }
        // The id is null when no cost centers are loaded. Otherwise costCenterIndex() must be in
        // range.
        val costCenterId = if (costCenters.isNotEmpty()) costCenters[costCenterIndex()].id else null
        val paymentMode = if (isPsSelected()) SelectionMode.PS.value else SelectionMode.PO.value
        val gstSelectable = gst().equals(SelectionMode.ALLOW_USER_TO_SELECT.value, ignoreCase = true) ||
            gst().equals(SelectionMode.PS.value, ignoreCase = true)
        // Thousands separators are removed, for example "1,234.50" becomes "1234.50". The value is
        // null unless PS is selected.
        val totalAmountWithoutCommas = if (isPsSelected()) totalAmount().replace(",", "", false) else null
        // If no final receipt data is loaded, toString() on the null value gives the text "null".
        val finalReceiptAmount = finalReceiptState.value.data?.finalReceiptAmount.toString()
        // This carries isDraft, claimId, pendingAttachments and savedAttachments, which the submit
        // path sends as null.
        val claimDetailRequest = ClaimRequest.ClaimDetailRequest(
            isDraft, unmatchedAttachmentRequests, claimId, type, claimSubType, isoString, "", searchQuery, amount,
            selectedCurrency, currenciesPerSgd, currenciesToSgd, locationAddressValue, pendingAttachments, descriptions,
            costCenterId, null, finalReceiptAmount, null, null, matchedAttachmentRequests, savedAttachments, paymentMode,
            gstSelectable, totalAmountWithoutCommas,
        )
        val coPaymentEe = getCoPaymentEe()
        // Co-payment fields are filled only for an active co-payment.
        if (coPaymentEe != null && coPaymentEe.isActive) {
            claimDetailRequest.coPaymentUnit = getCoPaymentEe()?.unit
            claimDetailRequest.coPaymentValue = getCoPaymentEe()?.value.toString()
            claimDetailRequest.copaymentAmount = finalReceiptState.value.data?.copaymentAmount.toString()
        }
        // Distance details are only sent for claims with a route.
        if (isFormValid()) {
            claimDetailRequest.addressFrom = claimDescription.value
            claimDetailRequest.latitudeFrom = getFromCoordinates()?.first
            claimDetailRequest.longitudeFrom = getFromCoordinates()?.second
            claimDetailRequest.addressTo = gstRate.value
            claimDetailRequest.latitudeTo = getToCoordinates()?.first
            claimDetailRequest.longitudeTo = getToCoordinates()?.second
            claimDetailRequest.totalDistance = exchangeRate.doubleValue
            claimDetailRequest.perKmDistanceAmount = amountPerKm2()
        }
        // Only the detail is sent, so no assignment id or on-behalf id goes with this update.
        val result = withContext(Dispatchers.IO) { updateClaimCoroutine(claimDetailRequest) }
        coPaymentUiState.value = UIState(false, data = result)
        // The form step returns to 0 only after a successful update.
        currentStep.intValue = 0
    } catch (th: Throwable) {
        ErrorHandler.handleError(th, coPaymentUiState)
    }
}
