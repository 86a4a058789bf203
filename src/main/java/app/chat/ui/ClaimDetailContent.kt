/*
 * Renders a claim's full detail view as one vertical column: a header with the claimant's photo,
 * name and role, then label/value rows built from the Claim fields, many shown only when their
 * source field is non-empty or a flag is set. Money amounts are all passed through formatToPattern
 * with the claim's statutoryCountry and prefixed with assignmentCurrency. The pay-no-bill switch
 * sends changes through PayNoBillUpdater to onPayNoBillChange, and expanding an approval-log card
 * writes a new list into the shared approverLevels state, which recomposes the cards. The receipt
 * viewer appears while either UIState is loading or holds data, and the action buttons hand the
 * claim to onSubmit, onPrimaryAction and onSecondaryAction.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks.UiCallback
import app.claims.MultiCaseLambda
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import enums.ClaimStatus
import app.types.RequestStatus
import app.types.SelectionMode
import androidx.compose.foundation.pager.PagerState
import app.attachment.SessionStore
import app.ui.theme.AppColors

/**
 * Displays the detailed contents of a claim.
 * Uses collapsible cards for the approval log and shows action buttons while the claim awaits the manager.
 */
@Composable
fun ClaimDetailContent(
    claim: Claim,
    claimState: UIState,
    approverState: UIState,
    placeholder: SessionStore,
    approverLevels: MutableState<List<ApproverLevel>>,
    onPayNoBillChange: UiCallback,
    onActionRequested: PagerState,
    onCancel:UiCallback,
    onSubmit: (Any?) -> Unit,
    onPrimaryAction: MultiCaseLambda,
    onSecondaryAction: ClaimActionHandlers
) {
    // Outer column with 20dp vertical padding; children stack in the order written, so the order
    // of the blocks below is the order on screen.
    Column(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .fillMaxWidth()
    ) {
        // User Info Header
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, bottom = 10.dp)
        ) {
            // Loads profilePicUrl into a 50dp circular image, passing the SessionStore through as
            // the placeholder.
            AsyncImg(
                imageUrl = claim.profilePicUrl,
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape),
                placeholder = placeholder
            )
            Spacer(modifier = Modifier.size(10.dp))
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = claim.associateName,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(bottom = 2.dp)
                )
                // The role is passed as the argument of the claims_role_fmt format string rather
                // than shown raw.
                Text(
                    text = stringResource(Str.claims_role_fmt, claim.role),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
        // Claim Details Section
        ClaimDetailItem(stringResource(Str.claims_label_category), claim.type)
        // An empty subType hides the whole row instead of showing a blank value; the same rule
        // applies to cost centre and receipt date below.
        if (claim.subType.isNotEmpty()) {
            ClaimDetailItem(stringResource(Str.claims_label_mileage_type), claim.subType)
        }
        if (claim.costCenterName.isNotEmpty()) {
            ClaimDetailItem(stringResource(Str.claims_label_cost_center), claim.costCenterName)
        }
        // The stored date is a UTC string converted to singaporeTimeZone and shown as dd/MM/yyyy;
        // mileage claims label it as the mileage date instead of the receipt date.
        if (claim.receiptDate.isNotEmpty()) {
            ClaimDetailItem(
                stringResource(if (claim.isMileageType()) Str.claims_label_mileage_date else Str.claims_label_receipt_date),
                formatUtcDateToTimeZone(
                    utcDateTimeStr = claim.receiptDate,
                    timeZone = singaporeTimeZone,
                    pattern = "dd/MM/yyyy"
                )
            )
        }
        // Mileage claims add the from and to addresses, the per-km rate and the total distance,
        // each with 3dp top padding.
        if (claim.isMileageType()) {
            ClaimDetailItem(stringResource(Str.claims_label_from_address), claim.addressFrom,
                modifier = Modifier.padding(top = 3.dp))
            ClaimDetailItem(stringResource(Str.label_to_address), claim.addressTo,
                modifier = Modifier.padding(top = 3.dp))
            // The formatted rate is shown with the currency in front and "per KM" after it, e.g.
            // currency, then the formatted rate, then " per KM".
            val formattedAmount = claim.perKmDistanceAmount.toString().formatToPattern(claim.statutoryCountry)
            ClaimDetailItem(stringResource(Str.claims_label_per_km_rate),  "${claim.assignmentCurrency} $formattedAmount per KM"  ,
                modifier = Modifier.padding(top = 3.dp))
            // Formats the distance to one decimal place in the default locale, e.g. 12.345 becomes
            // "12.3 KM"; if the conversion or formatting throws, the row shows "0.0 KM" instead of
            // failing the screen.
            val distance = try {
                String.format("%.1f KM", claim.totalDistance.toDouble())
            } catch (_: Exception) {
                "0.0 KM"
            }
            ClaimDetailItem(stringResource(Str.claims_label_total_distance), distance,
                modifier = Modifier.padding(top = 3.dp))
        }
        // The amount row is always shown; only its label switches between mileage amount and
        // receipt amount.
        val amount = claim.receiptAmount.formatToPattern(claim.statutoryCountry)
        ClaimDetailItem(
            stringResource(if (claim.isMileageType()) Str.claims_label_mileage_amount else Str.claim_field_receipt_amount),
            "${claim.assignmentCurrency} $amount"
        )
        // The GST value counts as applied when it equals SelectionMode.PS.value ignoring case; the
        // same test gates the GST amount row, so an amount appears only when GST reads as applied.
        if (claim.showGst) {
            ClaimDetailItem(stringResource(Str.label_gst), stringResource(if (claim.gst.equals(SelectionMode.PS.value, true)) Str.gst_applied else  Str.gst_not_applied))
            if (claim.gst.equals(SelectionMode.PS.value, true)) {
                val formattedAmount = claim.gstAmount.toString().formatToPattern(claim.statutoryCountry)
                ClaimDetailItem(stringResource(Str.label_gst_amount), "${claim.assignmentCurrency} $formattedAmount")
            }
        }
        // Co-payment is keyed on coPaymentUnit being non-empty and shows the amount followed by
        // the coPaymentValue in parentheses after the unit label.
        if (claim.coPaymentUnit.isNotEmpty()) {
            val formattedAmount = claim.copaymentAmount.toString().formatToPattern(claim.statutoryCountry)
            ClaimDetailItem(stringResource(Str.claims_label_copay_amount), "${claim.assignmentCurrency} $formattedAmount (${stringResource(Str.claims_label_co_payment_unit)}: ${claim.coPaymentValue})")
        }
        // The final amount row is always shown, formatted like the other amounts.
        val finalReceipt =  claim.finalReceiptAmount.toString().formatToPattern(claim.statutoryCountry)
        ClaimDetailItem(stringResource(Str.claims_label_final_amount), "${claim.assignmentCurrency} $finalReceipt")
        if (claim.noReceiptRemarks.isNotEmpty()) {
            ClaimDetailItem(stringResource(Str.claims_label_no_bill_remarks), claim.noReceiptRemarks.ifEmpty { "N/A" })
        }
        // One row per description entry: a blank or whitespace-only label falls back to
        // "Description" and a blank description shows "N/A", while a non-blank description is
        // shown untrimmed.
        claim.descriptions.forEach { desc ->
            ClaimDetailItem(
                desc.label.trim().ifEmpty { "Description" },
                if (desc.description.trim().isEmpty()) "N/A" else desc.description
            )
        }
        // Shown when the claim may add pay-no-bill or already has it active, so an active entry
        // stays visible even when canAddPayNoBill is false.
        if (claim.canAddPayNoBill || claim.payNoBill.active) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(Str.claim_field_pay_no_bill),
                        modifier = Modifier.padding(top = 4.dp),
                        style = MaterialTheme.typography.labelLarge,
                    )

                    // The switch is driven by payNoBill.active and only enabled while
                    // managerStatus equals the pending value, ignoring case; toggling goes through
                    // PayNoBillUpdater, and the displayed state changes only when a claim with a
                    // new payNoBill value is passed in.
                    Switch(
                        checked = claim.payNoBill.active,
                        onCheckedChange = PayNoBillUpdater(claim,onPayNoBillChange),
                        enabled = claim.managerStatus.equals(RequestStatus.PENDING.value, true),
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .size(5.dp)
                            .scale(0.8f)

                    )
                }

                // The remark and statute boxes animate in and out together with payNoBill.active.
                AnimatedVisibility(visible = claim.payNoBill.active) {
                    BoxWithBorder {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(2.dp),
                            verticalArrangement = Arrangement.spacedBy(2.dp)
                        ) {
                            BoxWithBorder {
                                // An empty label falls back to "Remarks (Optional)" and a null
                                // value shows "N/A".
                                ClaimDetailItem(
                                    label = claim.payNoBill.label.ifEmpty {
                                        "Remarks (Optional)"
                                    },
                                    value =  claim.payNoBill.value ?: "N/A",
                                    modifier = Modifier.padding(8.dp)
                                )
                            }

                            BoxWithBorder {
                                ClaimDetailItem(
                                    label = "Compliance Statute (Required) *",
                                    value = claim.payNoBill.remark.ifEmpty {
                                        // While no remark is set, the row shows the arg_select
                                        // prompt in place of a value.
                                        stringResource(Str.arg_select)
                                    },
                                    modifier = Modifier.padding(8.dp)
                                )
                            }
                        }
                    }
                }

            }
        }
        // Rejection remarks use the same 15dp side padding as the other indented sections.
        if (claim.rejectionRemarks.isNotEmpty()) {
            ClaimDetailItem(
                modifier = Modifier.padding(start = 15.dp, top = 2.dp, end = 15.dp),
                label = stringResource(Str.claims_receiptstatus_rejected),
                value = claim.rejectionRemarks
            )
        }
        // The approver line is built only for non-pending statuses (compared ignoring case) that
        // have approver details.
        if(!claim.status.equals(ClaimStatus.PENDING.value,true)&& claim.approverDetails.isNotEmpty()){
            // Latest manager action on the highest approval level
            val approver = claim.approverDetails.maxByOrNull { it.level }
                ?.managers
                ?.filter {
                    // Takes the highest level, drops its managers without a time, then keeps the
                    // one with the latest parsed time; e.g. with levels 1 and 2, only level 2 is
                    // searched, and if none of its managers has a time the result is null even
                    // when level 1 has timed entries.
                    it.time.isNotEmpty()
                }?.maxByOrNull { man->
                    parseDateTime(man.time)
                }
            // A missing approver leaves name and time empty; only the first element of the
            // timestamp result is used.
            val name = approver?.name?:""
            val logTime = approver?.time?:""
            val formattedTime = getFormattedTimeStamp(logTime).first
            // Produces "name (formatted time)" when an approver was found, otherwise "N/A".
            val detail = approver?.let { "$name ($formattedTime)" }?:"N/A"
            // At most one of these three labels matches a given status; any other non-pending
            // status shows no approver row.
            if(claim.status.equals(ClaimStatus.PROCESSED.value,true)){
                ClaimDetailItem(label = stringResource(Str.claims_processed_by),detail)
            }
            if(claim.status.equals(ClaimStatus.APPROVED.value,true)){
                ClaimDetailItem(label = stringResource(Str.action_approved_by),detail)
            }
            if(claim.status.equals(ClaimStatus.REJECTED.value,true)){
                ClaimDetailItem(label = stringResource(Str.claims_status_rejected),detail)
            }
        }
        // Approver Levels (collapsible cards)
        if (approverLevels.value.isNotEmpty()) {
            // The approval log is drawn only when approverLevels holds at least one level.
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(Modifier.size(15.dp))
                Text(
                    text = stringResource(Str.approval_log_title),
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding( horizontal = 15.dp)
                )
                Spacer(Modifier.size(5.dp))
                // Each level becomes a card; on expand or collapse the whole list is replaced with
                // a copy in which only the entry with the matching id changes isExpanded, and
                // assigning a new list to the MutableState is what triggers recomposition, so ids
                // need to be unique to toggle a single card.
                approverLevels.value.forEach { level ->
                    ExpandableCard(
                        title = level.title,
                        expaned = level.isExpanded,
                        shape =  AppColors.ListitemContainerShape,
                        background = AppColors.secondaryBackgroundOpaque,
                        onExpandedChange = { expanded ->
                            approverLevels.value = approverLevels.value.map { current ->
                                if (current.id == level.id) current.copy(isExpanded = expanded)
                                else current
                            }
                        },
                    ) {
                        // The card body lists the managers of that level.
                        ApproverManagersContent(
                            managers = level.managers
                        )
                    }

                    // A divider follows each card, including the last.
                    HorizontalDivider()
                }
            }
        }
        // The receipt viewer shows while either state is loading or holds non-empty data; closing
        // it calls onCancel.
        AnimatedVisibility(
            visible = claimState.isLoading || !claimState.data.isNullOrEmpty() || approverState.isLoading || !approverState.data.isNullOrEmpty()
        ) {
            ClaimReceipt(
                receiptUrls = claim.documents,
                onClose = onCancel
            )


        }

        // Action Buttons Section (only while the manager status is pending)
        if (claim.managerStatus == RequestStatus.PENDING.value) {
            // Divider and a row of three equal-weight buttons, shown only while managerStatus
            // exactly equals the pending value.
            HorizontalDivider()
            Row(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth(),

                verticalAlignment = Alignment.CenterVertically
            ) {

                // Submit hands the current claim to onSubmit.
                LabeledButton(
                    modifier = Modifier.weight(1f),
                    label = stringResource(Str.action_submit).uppercase(),
                    onClick = { onSubmit.invoke(claim) },
                    buttonColor = AppColors.primaryButton,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )


                Spacer(Modifier.size(10.dp))
                val primaryLabel = stringResource(Str.action_process).uppercase()
                // The process button hands the claim to onPrimaryAction.
                LabeledButton(
                    modifier = Modifier.weight(1f),
                    label = primaryLabel,
                    onClick = { onPrimaryAction.invoke(claim) },
                )
                Spacer(Modifier.size(10.dp))
                // The cancel-labelled button hands the claim to onSecondaryAction and is always
                // enabled.
                LabeledButton(
                    modifier = Modifier.weight(1f),
                    label = stringResource(Str.action_cancel).uppercase(),
                    onClick = { onSecondaryAction.invoke(claim) },
                    enabled = true
                )
            }
        }
    }
}
