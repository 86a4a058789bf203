/*
 * Collects the view model's current claim form into one ClaimDetailRequest, wraps it in a
 * ClaimRequest for the selected assignment, and submits it through submitClaimsUseCase. The
 * exchange rate is chosen first. Entitlements and cost center are then looked up by their selected
 * indexes, the date is converted, and attachments are base64 encoded. Co-payment and distance
 * fields are added only when their conditions hold. Only the use case call runs on the IO
 * dispatcher. Success stores the result and resets assignmentIndex; any failure is routed to
 * submitUiState instead.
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
 * Builds one claim detail and submits it as a new claim. Any Throwable, including an out-of-range
 * selection index, goes to submitUiState through ErrorHandler.
 */
internal suspend fun JaldeLioViewModel.submitClaimCoroutine(isSubmitted: Boolean) {
    try {
        // Same currency as the base one keeps rate "1" from "Xe"; a self-defined rate comes from the user.
        var currenciesToSgd = "Xe"
        // Both values keep these defaults unless selectedCurrency differs from currencyCode.
        var currenciesPerSgd = "1"
        if (selectedCurrency != currencyCode) {
            if (currencyMode != ExchangeRateSource.SELF_DEFINED) {
                // Missing conversion data falls back to "1", the same rate as the same-currency
                // case.
                currenciesPerSgd = currencyConversionState.value.data?.currencyFor1Sgd ?: "1"
            } else {
                currenciesPerSgd = selfDefinedRate
                currenciesToSgd = "Associate"
            }
        }
        // With no sub entitlements the sub type is an empty string; otherwise
        // selectedSubClaimIndex must be inside that list, or the thrown index error ends in the
        // catch below.
        val claimSubType = if (getSubClaimEntitlements().isNotEmpty()) getSubClaimEntitlements()[selectedSubClaimIndex].type else ""
        val costCenters = costCentersState.value.data ?: emptyList()
        // Unlike the sub type, there is no emptiness check here, so an empty entitlement list
        // throws straight into the catch.
        val type = getClaimEntitlements()[selectedClaimIndex].type
        val searchQuery = this.searchQuery
        // claimDate must parse as dd/MM/yyyy; the time is fixed at 00:00:00 so only the day is
        // carried into the ISO string.
        val localDateTimeOf = LocalDateTime.of(DateTimeUtils.parseLocalDate(claimDate, "dd/MM/yyyy"), LocalTime.of(0, 0, 0))
        val isoString = DateTimeUtils.toIsoString(localDateTimeOf)
        val locationAddressValue = locationAddress
        val amount = this.amount
        val selectedCurrency = this.selectedCurrency
        // Only attachments that have a local file are uploaded.
        val unmatchedAttachmentRequests = getOtherAttachments()
            .filter { it.file.file.length > 0 }
            .map { attachment ->
                val extension = attachment.file.extension
                val mime = attachment.file.mime
                val fileName = ComposeAndroidUtils.stripPathSeparators(attachment.file.name)
                // Each whole file is read and encoded in memory here, before the switch to the IO
                // dispatcher.
                val content = AttachmentFileUtils.encodeFileToBase64(File(attachment.file.file), 0)
                AttachmentRequest(null, extension, content, mime, fileName)
            }
        // Support documents use the same filter and mapping as the other attachments, and both
        // lists go into separate constructor slots.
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
            DescriptionRequest(label, description.description.trim())
        }
        // Null when no cost centers are loaded; otherwise getSelectedCostCenterIndex must be a
        // valid index into that list.
        val costCenterId = if (costCenters.isNotEmpty()) costCenters[getSelectedCostCenterIndex()].id else null
        // This reads the isSubmitted property, not the parameter. The parameter is used only in
        // the ClaimRequest built below.
        val paymentMode = if (this.isSubmitted) SelectionMode.PS.value else SelectionMode.PO.value
        // True when getGst matches either value, ignoring case.
        val gstSelectable = getGst().equals(SelectionMode.ALLOW_USER_TO_SELECT.value, ignoreCase = true) ||
            getGst().equals(SelectionMode.PS.value, ignoreCase = true)
        // Thousands separators are removed, so "1,234.50" becomes "1234.50"; the value is null
        // when the property is false.
        val totalAmountWithoutCommas = if (this.isSubmitted) totalAmount.replace(",", "", false) else null
        // Kotlin's toString on a null value gives the text "null", so missing data is sent as that
        // string rather than as null.
        val finalReceiptAmount = finalReceiptAmountState.value.data?.finalReceiptAmount.toString()
        // Arguments are positional and must follow the constructor's order; here nulls fill the
        // slots that the draft path fills with isDraft, staffIdFilter, pendingAttachments and
        // savedAttachments.
        val claimDetailRequest = ClaimRequest.ClaimDetailRequest(
            null, unmatchedAttachmentRequests, null, type, claimSubType, isoString, "", searchQuery, amount,
            selectedCurrency, currenciesPerSgd, currenciesToSgd, locationAddressValue, null, descriptions,
            costCenterId, null, finalReceiptAmount, null, null, matchedAttachmentRequests, null, paymentMode,
            gstSelectable, totalAmountWithoutCommas,
        )
        val coPaymentEe = getCoPaymentEE()
        // The co-payment fields stay unset unless a co-payment exists and is active.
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
        // With no selected assignment, an empty id is sent.
        val assignmentId = getSelectedAssignment()?.id ?: ""
        val claimRequest = ClaimRequest(assignmentId, isSubmitted, listOf(claimDetailRequest))
        if (selectedAssignmentState.value != null) {
            // The on-behalf id is copied only when an assignment is held in
            // selectedAssignmentState.
            claimRequest.assignmentIdOnBehalf = selectedAssignmentState.value?.originalAssignmentId
        }
        val result = withContext(Dispatchers.IO) { submitClaimsUseCase.invoke(claimRequest) }
        submitUiState.value = UIState(false, data = result)
        // This reset runs only after a successful call; any exception skips it.
        assignmentIndex = 0
    } catch (th: Throwable) {
        // Catching Throwable also catches the CancellationException that withContext can throw, so
        // cancellation goes to ErrorHandler as well.
        ErrorHandler.handleError(th, submitUiState)
    }
}
