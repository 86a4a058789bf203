/*
 * Builds the claim entry screen inside a parent column. It has two parts: a weighted, scrollable
 * column with the headline, claim type and sub-claim pickers, attachment slots, date, amount and
 * computed totals, and below it a fixed bar of action buttons. Values come from JaldeLioViewModel
 * and the MutableState holders passed in. User actions go to the view model, ClaimDelegate,
 * ClaimFormCheck, or the sheet and navigation callbacks. viewModel.isSubmitted switches the
 * layout: before submission the header, placeholder and bottom slots show, and afterwards the
 * receipt document section, the amount input and a trailing header show instead.
 */
package app.compose.screens

import app.actions.ClaimFormCheck
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachment2.AttachmentViewModel
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmount
import app.ui.common.AppHelpers
import controls.RadioOption
import app.ui.dialog.DateTimeUtils
import app.attachment.SessionStore as DisplayFormatter
import input.CustomTextField
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation3.NavAction
import app.types.SelectionMode
import app.jaldelio.viewmodel.ClaimDelegate
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.support2.SupportUtils
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.radar.scaledFontSize
import app.ui.util2.ComposeAndroidUtils

/**
 * Claim form content: a scrollable column with the claim fields, followed by a bottom bar
 * with the action buttons.
 *
 * @param viewModel JaldeLioViewModel for data
 * @param headerContent Shown above the form while not submitted, and at the end of the form once submitted
 * @param selectedDate Currently selected date, used for the headline month
 * @param selectedAttachment Receives the attachment whose slot was tapped before the sheet opens
 * @param isClaimSubmit Shows a single submit button instead of the add buttons
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.ClaimFormContent(
    viewModel: JaldeLioViewModel,
    modifier: Modifier,
    headerContent: @Composable () -> Unit,
    selectedDate: MutableState<LocalDateTime?>,
    attachmentsState: MutableState<UIState<*>>,
    actionHandler: ClaimDelegate,
    context: Context,
    scope: CoroutineScope,
    selectedAttachment: MutableState<Attachment?>,
    sheetState: SheetState,
    attachmentPickerManager: AttachmentViewModel,
    attachmentNavHandler: NavAction,
    onDateClick: () -> Unit,
    placeholderContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    documentState: MutableState<UIState<*>>,
    contentState: MutableState<UIState<ClaimFinalReceiptAmount>>,
    attachmentsCallback: MutableState<UIState<*>>,
    formatter: DisplayFormatter,
    isClaimSubmit: Boolean,
    dispatcher: ClaimFormCheck,
) {
    // Fallback for the co-payment and final amounts when contentState has no data. It is a Double
    // joined into a string, so an empty state shows as the currency code followed by "0.0", for
    // example "SGD 0.0".
    val rawValue = 0.0

    // weight(1f) makes this column take the height the parent column has left, so the bottom bar
    // stays pinned below the scrolling part. This is why the function needs a ColumnScope
    // receiver. The modifier parameter is not applied here; it goes to individual rows instead.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)) {
        // Headline
        val headerText = if (viewModel.selectedAssignmentState.value == null) {
            // Only the month and year of this date reach the headline, and today's date is used
            // when nothing is selected.
            val dateValue = selectedDate.value?.toLocalDate() ?: LocalDate.now()
            // The headline template is filled with the month name and year produced by the "MMMM
            // yyyy" pattern.
            String.format(
                stringResource(R.string.template_expenses_for),
                DateTimeUtils.formatLocalDate(dateValue, "MMMM yyyy", true)
            )
        } else {
            "${stringResource(R.string.title_timesheet)}:"
        }

        Text(
            modifier = modifier.padding(top = 20.dp, bottom = 5.dp),
            text = headerText,
            style = Typography.textStyle11Primary(currentComposer)
        )

        // The two branches use opposite sources: with no selected assignment the text comes from
        // getSelectedAssignment()'s job order name, otherwise from the selected assignment's name.
        val roleTimeStr = if (viewModel.selectedAssignmentState.value == null) {
            String.format(stringResource(R.string.template_role_for_company), viewModel.getSelectedAssignment()?.jobOrderName)
        } else {
            viewModel.selectedAssignmentState.value?.name.toString()
        }

        Text(
            modifier = modifier,
            text = roleTimeStr,
            style = Typography.textStyle11Primary(currentComposer)
        )

        HorizontalDivider(modifier = Modifier.padding(vertical = 20.dp))

        // Header (staff info, dates)
        AnimatedVisibility(visible = !viewModel.isSubmitted) {
            // The header shows here only before submission; the same content moves to the end of
            // the form once isSubmitted is true.
            headerContent()
        }

        // Attachments list
        AnimatedVisibility(visible = attachmentsState.value.data?.let {
            (it as Collection<*>).isNotEmpty()
        } ?: false) {
            // Shown only when attachmentsState holds data that is a non-empty collection; null
            // data counts as empty and keeps the list hidden.
            AttachmentsList(viewModel, modifier, attachmentsState)
        }

        // Claim type picker
        val claimTypeHint = stringResource(R.string.hint_claim_type)
        // The picker receives only the type strings of the entitlements, while the selection is
        // tracked as viewModel.selectedClaimIndex; tapping hands control to
        // actionHandler.selectOption.
        val claimTypes = viewModel.getClaimEntitlements().map { it.type }

        AppHelpers.labeledSelector(
            modifier = modifier,
            text = AnnotatedString(claimTypeHint),
            value = viewModel.selectedClaimIndex,
            items = claimTypes,
            onClick = { actionHandler.selectOption(viewModel, context) }
        )

        // Sub-claims
        AnimatedVisibility(visible = viewModel.getSubClaimEntitlements().isNotEmpty()) {
            // Hidden entirely when the current claim has no sub-claim entitlements.
            SubClaimSection(viewModel, modifier, actionHandler, context)
        }

        // General Admin Notes
        val selectedSubClaim = if (viewModel.selectedSubClaimIndex < viewModel.getSubClaimEntitlements().size) {
            // The index is checked against the list size first, so a stale index falls back to "".
            // For example, with 2 sub-claims and index 2, the result is "" and the top-level notes
            // are used.
            viewModel.getSubClaimEntitlements()[viewModel.selectedSubClaimIndex].type
        } else ""
        val generalAdminNotes = if (selectedSubClaim.isEmpty()) {
            // No sub-claim selected: the notes come from the top-level claim configuration.
            viewModel.claimConfigState.value.data?.generalAdminNotes
        } else {
            // Sub-claim types are matched ignoring case, so "Dental" and "dental" pick the same
            // configuration; no match gives null, which hides the notes.
            val matchingSubClaimConf = viewModel.claimConfigState.value.data?.subTypes
                ?.firstOrNull { it.type.equals(selectedSubClaim, ignoreCase = true) }
            matchingSubClaimConf?.generalAdminNotes
        }

        AnimatedVisibility(visible = generalAdminNotes != null && generalAdminNotes.isEnabled) {
            // generalAdminNotes is a local val already checked for null in the visibility
            // condition, so it reaches the section as non-null.
            GeneralAdminNotesSection(generalAdminNotes)
        }

        // One labelled row per attachment slot held by the view model; required slots get a
        // coloured asterisk after their name.
        for (item in viewModel.attachments) {
            Row(
                modifier = modifier.padding(top = 20.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppHelpers.fieldLabel(
                    text = buildAnnotatedString {
                        append(item.name)
                        withStyle(SpanStyle(color = AppColors.requiredColor)) {
                            append(if (item.isRequired) "*" else "")
                        }
                    }
                )
                Spacer(modifier = Modifier.width(10.dp))
                // A placeholder slot is passed as null so it renders empty. On select, the slot is
                // stored in selectedAttachment before the sheet is shown, so it is already set
                // when the sheet opens. On view, the picker view model receives the item first,
                // and only then does the navigation run.
                SupportUtils.attachmentItem(
                    attachment = if (item.isEmptyAttachment()) null else item,
                    onSelect = {
                        selectedAttachment.value = item
                        scope.launch { sheetState.show() }
                    },
                    onView = { attachmentPickerManager.setAttachment(item); attachmentNavHandler() },
                    onDelete = { viewModel.removeAttachment(item) },
                )
            }
        }

        // Date field
        Row(
            modifier = modifier.padding(top = 20.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label text switches with isSubmitted, but the required asterisk is appended in
            // both cases.
            AppHelpers.fieldLabel(
                text = buildAnnotatedString {
                    append(
                        stringResource(
                            if (viewModel.isSubmitted) R.string.template_receipt_attachment
                            else R.string.template_optional_receipt_attachment
                        )
                    )
                    withStyle(SpanStyle(color = AppColors.requiredColor)) {
                        append("*")
                    }
                }
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Tapping anywhere in the box calls onDateClick. The text only shows
            // viewModel.claimDate and is never edited here.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(35.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(AppColors.fieldBackground)
                    .clickable { onDateClick() }
            ) {
                Row(
                    modifier = Modifier.padding(start = 10.dp, end = 5.dp).fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = viewModel.claimDate, style = Typography.bodyTextStyle(currentComposer))
                    Image(painter = painterResource(2131231044), contentDescription = null)
                }
            }
        }

        // Both slots share one visibility and disappear together once the claim is submitted.
        AnimatedVisibility(visible = !viewModel.isSubmitted) {
            placeholderContent()
            bottomContent()
        }

        AnimatedVisibility(visible = viewModel.isSubmitted) {
            // Gets the document and content states together with the attachments callback, so the
            // receipt section reads the same loading and result states as the amount rows below.
            ReceiptDocumentSection(viewModel, modifier, documentState, contentState, attachmentsCallback)
        }

        // Claim amount: the receipt's amount in the assignment's currency, as the review shows it
        val formattedAmount = ComposeAndroidUtils.formatNumberForCountry(viewModel.searchQuery, viewModel.getStatutoryCountry())
        // The third argument is a loading flag; it is true while either the content request or the
        // attachments callback is loading.
        AppHelpers.labeledValue(
            AnnotatedString(stringResource(if (viewModel.isSubmitted) 2131953246 else 2131952892)),
            viewModel.currencyCode + " " + formattedAmount,
            contentState.value.isLoading || attachmentsCallback.value.isLoading
        )

        // Choice between entering the amount and not entering it
        if (viewModel.getGst() == SelectionMode.ALLOW_USER_TO_SELECT.value) {
            // Shown only when the GST mode equals ALLOW_USER_TO_SELECT. The two options read
            // isSubmitted and its negation, so exactly one is selected at a time; each click sends
            // the matching boolean to onAmountInputSelected.
            Row(
                modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppHelpers.fieldLabel(text = AnnotatedString(stringResource(2131952329)))
                Spacer(modifier = Modifier.width(15.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    RadioOption(
                        text = stringResource(2131953360),
                        selected = viewModel.isSubmitted,
                        onClick = { viewModel.onAmountInputSelected(true) }
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    RadioOption(
                        text = stringResource(2131952649),
                        selected = !viewModel.isSubmitted,
                        onClick = { viewModel.onAmountInputSelected(false) }
                    )
                }
            }
        }

        // Amount input
        if (viewModel.isSubmitted) {
            // The editable amount row exists only while isSubmitted is true.
            Row(
                modifier = modifier.padding(top = 20.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppHelpers.fieldLabel(text = AnnotatedString(stringResource(2131952330)))
                Spacer(modifier = Modifier.width(10.dp))
                // In the placeholder condition, && binds tighter than ||. The placeholder
                // therefore shows when content is loading and the country is "Singapore", or
                // whenever attachments are loading. For example, content loading for any other
                // country with attachments idle shows no placeholder.
                Box(
                    modifier = AppHelpers.loadingPlaceholder(
                        Modifier
                            .height(35.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(5.dp))
                            .background(
                                if (viewModel.isAmountError) AppColors.errorBackground
                                else AppColors.amountFieldBackground
                            ),
                        contentState.value.isLoading && viewModel.getStatutoryCountry() == "Singapore"
                                || attachmentsCallback.value.isLoading,
                        null
                    )
                ) {
                    // "0.00" is treated as no value, so the field shows its placeholder instead of
                    // a literal zero.
                    val amountText = if (viewModel.totalAmount != "0.00") viewModel.totalAmount else null
                    // The placeholder is dropped only when there is a real amount. Tracing:
                    // "12.50" gives value "12.50" and no placeholder; "0.00" gives value null and
                    // placeholder "0.00"; "" gives value "" and placeholder "0.00".
                    val amountPlaceholder =
                        if (viewModel.totalAmount != "0.00" && viewModel.totalAmount.isNotEmpty()) null else "0.00"
                    // The field's value is driven by viewModel.totalAmount, and every edit goes
                    // straight to onAmountChanged. The shown text therefore changes only when the
                    // view model updates totalAmount. The 30 dp start padding leaves room for the
                    // currency tag drawn over the field's start.
                    CustomTextField(
                        modifier = Modifier.padding(start = 30.dp),
                        placeholder = amountPlaceholder,
                        fontSize = scaledFontSize(14.sp),
                        value = amountText,
                        isError = viewModel.isAmountError,
                        textColor = AppColors.primaryColor,
                        cursorColor = AppColors.primaryColor,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onValueChange = { viewModel.onAmountChanged(it) }
                    )
                    // Currency tag at the start of the field
                    Surface(
                        shape = RoundedCornerShape(topStart = 5.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 5.dp),
                        color = AppColors.primaryColor
                    ) {
                        // Box stacks its children, so this tag is drawn on top of the text field's
                        // leading edge.
                        Text(text = viewModel.currencyCode)
                    }
                }
            }
        }

        // Co-payment
        val coPaymentEE = viewModel.getCoPaymentEE()
        // The co-payment row appears only when a co-payment configuration exists and is active.
        if (coPaymentEE != null && coPaymentEE.isActive) {
            // Typed as Any because it holds either the country-specific amount from the receipt
            // data or the Double fallback.
            val coPaymentAmount: Any = contentState.value.data?.getCoPaymentAmount(viewModel.getStatutoryCountry()) ?: rawValue
            // The configured co-payment value for the statutory country is shown in brackets after
            // the amount, or nothing when it is missing.
            val coPaymentValue = viewModel.getCoPaymentEE()?.getCoPaymentValue(viewModel.getStatutoryCountry()) ?: ""
            AppHelpers.labeledValue(
                AnnotatedString(stringResource(2131951883)),
                viewModel.currencyCode + " " + coPaymentAmount + " (" + stringResource(2131951882) + ": " + coPaymentValue + ")",
                contentState.value.isLoading || attachmentsCallback.value.isLoading
            )
        }

        // Final receipt amount
        val finalReceiptAmount: Any =
            contentState.value.data?.getFormattedFinalReceiptAmount(viewModel.getStatutoryCountry()) ?: rawValue
        // Uses the same loading flag as the other amount rows, so all of them show their loading
        // state together.
        AppHelpers.labeledValue(
            AnnotatedString(stringResource(2131952248)),
            viewModel.currencyCode + " " + finalReceiptAmount,
            contentState.value.isLoading || attachmentsCallback.value.isLoading
        )

        AnimatedVisibility(visible = viewModel.summaryItems.value.isNotEmpty()) {
            // The summary appears only once the view model has at least one summary item.
            ClaimSummarySection(viewModel, formatter)
        }

        if (viewModel.isSubmitted) {
            // After submission the header content is placed here, at the end of the scrolling
            // form, instead of at the top.
            headerContent()
        }
    }

    // Bottom bar
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center
    ) {
        // Everything in this column sits outside the scroll area and stays visible while the form
        // scrolls.
        HorizontalDivider()
        // Claim submit mode replaces the save and add pair with a single full-width button that
        // calls dispatcher.submit().
        if (isClaimSubmit) {
            SupportUtils.customButton(
                text = stringResource(R.string.submit).uppercase(),
                onClick = { dispatcher.submit() },
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 16.dp).fillMaxWidth()
            )
        } else {
            Row(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The save button and its spacer exist only when no assignment is selected;
                // otherwise the add button is alone.
                if (viewModel.selectedAssignmentState.value == null) {
                    // Each button has weight(1f), so when both are present they split the row
                    // width equally around the 20 dp spacer.
                    SupportUtils.customButton(
                        text = stringResource(2131952960).uppercase(),
                        onClick = { viewModel.onSaveClick() },
                        modifier = Modifier.weight(1f),
                        buttonColor = AppColors.secondaryButtonColor
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                }
                // Always present outside submit mode; when alone, its weight makes it fill the
                // whole row.
                SupportUtils.customButton(
                    text = stringResource(R.string.hint_add).uppercase(),
                    onClick = { dispatcher.add() },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
