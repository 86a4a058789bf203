/*
 * Renders a claim summary screen in Jetpack Compose from the data held by a JaldeLioViewModel.
 * ClaimFormContent is built with the view model, caller-owned MutableStates and callback holders,
 * and is drawn by calling the instance as a composable. Each composition first hands the current
 * UI state and three remembered handler lambdas to HandleUiState. It then lays out a scrolling
 * list of InfoRow details and attachment previews above a pinned total and submit button. Which
 * rows appear depends on view-model flags such as isFormValid and isSubmitted, on the GST mode and
 * on which lists are non-empty, and a status dialog is added while showProgress is true.
 */
package app.jaldelio.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.attachment2.AttachmentViewModel
import app.claims.dialogs.ApplyDialogContent
import app.types.SelectionMode as ClaimPaymentMode
import forms.FormNavigator
import app.navigation3.NavAction
import app.roster.calendar.ComposableLambdaHolder
import app.roster.calendar.ComposeBlockLambda
import app.roster.calendar.ReceiptPageContent
import app.staff.sections.ShiftActions
import app.staff.sections.ShiftState
import app.jaldelio.viewmodel.ClaimFormAction
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.ui.attachments.AttachmentPreview
import claim.ui.AttachmentCallback as AttachmentClickAction
import components.PrimaryButton
import app.ui.callbacks.ClickActionHandler
import app.ui.components.InfoRow
import wallet.StatusDialog
import app.util2.CommonHelpers.Companion.showPagerIndicator as PagerIndicator
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.dialog.DateTimeUtils
import app.ui.util2.ComposeAndroidUtils
import app.ui.state.HandleUiState
import com.lordazo.features.core.domain.model.UIState

/**
 * Holds everything the screen needs, passed in by the caller. uiState, pendingState and
 * showProgress are MutableStates that the caller shares with this class; the code shown here only
 * reads their values, so changes made elsewhere trigger recomposition. labelWeight sets the
 * minimum width of the total row.
 */
class ClaimFormContent(
    val onDismiss: ()->Unit,
    val uiState: MutableState<UIState<*>>,
    val dialogState: FormNavigator,
    val handler: ShiftState,
    val viewModel: JaldeLioViewModel,
    val pendingState: MutableState<String?>,
    val actions: ClickActionHandler,
    val eventHandler: NavAction,
    val launcher: ShiftActions,
    val listState: PagerState,
    val attachmentHandler: AttachmentViewModel,
    val deleteHandler: NavAction,
    val labelWeight: Float,
    val showProgress: MutableState<Boolean>
) {

    /**
     * The operator form lets an instance be used as a composable call, for example content(). It
     * has to be called from a composition because it reads State values and composition locals.
     */
    @Composable
    operator fun invoke() {
        // Reading uiState.value during composition subscribes this function, so a new value
        // assigned by the caller recomposes the whole screen.
        val local7 = this.uiState.value
        // Each handler object is wrapped by rememberComposableLambda under its own fixed integer
        // key, so the same lambda instance is reused across recompositions. Which UI state each of
        // the three handlers serves is decided inside HandleUiState.
        HandleUiState(
            local7,
            rememberComposableLambda(-270315557, true, ComposableLambdaHolder(dialogState, handler, 11)),
            rememberComposableLambda(
                1920213881,
                true,
                ApplyDialogContent(dialogState, onDismiss, viewModel, pendingState, 2)
            ),
            rememberComposableLambda(
                1137381769,
                true,
                ComposeBlockLambda(dialogState, actions, viewModel, eventHandler, launcher, 4)
            )
        )

        // The outer column fills the screen. The weighted inner column takes whatever height is
        // left after the bottom column is measured, so the total and button stay visible however
        // long the details get.
        Column(Modifier.fillMaxSize()) {
            // Scrollable claim details above the fixed total and submit area
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                // With a selected assignment the heading is a fixed resource string followed by a
                // colon. Otherwise a format string is filled with a date formatted as "MMMM yyyy",
                // which gives the full month name and a four-digit year.
                val title = if (viewModel.selectedAssignmentState.value != null) {
                    stringResource(2131951708) + ":"
                } else {
                    String.format(stringResource(2131952565), DateTimeUtils.formatDateOrToday(1, "MMMM yyyy"))
                }
                Text(
                    title,
                    Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 5.dp),
                    style = Typography.heading(currentComposer)
                )

                val subtitle = if (viewModel.selectedAssignmentState.value != null) {
                    // Kotlin's nullable toString() turns a missing name into the literal text
                    // "null" instead of throwing.
                    viewModel.selectedAssignmentState.value?.name.toString()
                } else {
                    // If getSelectedAssignment() or its jobOrderName is null, String.format
                    // inserts the text "null".
                    String.format(stringResource(2131951997), viewModel.getSelectedAssignment()?.jobOrderName)
                }
                Text(subtitle, Modifier.padding(horizontal = 15.dp), style = Typography.heading(currentComposer))
                HorizontalDivider(Modifier.padding(vertical = 20.dp))

                val costCenters = viewModel.costCentersState.value.data ?: emptyList()
                // getSelectedCostCenterIndex() has to be a valid index into costCenters. The check
                // only skips the row when the list is empty, and the same rule holds for the claim
                // and sub-claim indexes below.
                if (costCenters.isNotEmpty()) {
                    InfoRow(
                        label = stringResource(2131951934),
                        value = costCenters[viewModel.getSelectedCostCenterIndex()].name
                    )
                }
                if (viewModel.getClaimEntitlements().isNotEmpty()) {
                    InfoRow(
                        label = stringResource(2131953261),
                        value = viewModel.getClaimEntitlements()[viewModel.selectedClaimIndex].type
                    )
                }
                if (viewModel.getSubClaimEntitlements().isNotEmpty()) {
                    InfoRow(
                        modifier = Modifier.padding(top = 3.dp),
                        label = stringResource(2131953133),
                        value = viewModel.getSubClaimEntitlements()[viewModel.selectedSubClaimIndex].type
                    )
                }
                // Always shown. The label resource switches on isFormValid, while the value stays
                // claimDate.
                InfoRow(
                    modifier = Modifier.padding(top = 3.dp),
                    label = stringResource(if (viewModel.isFormValid) 2131951851 else 2131952894),
                    value = viewModel.claimDate
                )

                // Every row in this block appears only while isFormValid is true.
                if (viewModel.isFormValid) {
                    InfoRow(
                        modifier = Modifier.padding(top = 3.dp),
                        label = stringResource(2131952290),
                        value = viewModel.supportDocumentState.toString()
                    )
                    InfoRow(
                        modifier = Modifier.padding(top = 3.dp),
                        label = stringResource(2131953238),
                        value = viewModel.documentFile.toString()
                    )
                    // If formatNumberForCountry returns "0.60" and currencyCode is "USD", the row
                    // reads "USD 0.60 per KM".
                    val rate = ComposeAndroidUtils.formatNumberForCountry(viewModel.getAmountPerKm().toString(), viewModel.getStatutoryCountry())
                    InfoRow(
                        modifier = Modifier.padding(top = 3.dp),
                        label = stringResource(2131952554),
                        value = viewModel.currencyCode + " " + rate + " per KM"
                    )
                    // This default stays if formatting fails. String.format uses the default
                    // locale, so the decimal separator can be a comma.
                    var distance = "0.0 KM"
                    try {
                        // "%.1f" rounds to one decimal place, so 12.34 gives "12.3 KM". A value
                        // that is not a floating-point type makes String.format throw, and the
                        // catch keeps the default.
                        distance = String.format("%.1f KM", viewModel.exchangeRate)
                    } catch (e: Exception) {
                        // keeps the "0.0 KM" fallback
                    }
                    InfoRow(
                        modifier = Modifier.padding(top = 3.dp),
                        label = stringResource(2131953248),
                        value = distance
                    )
                }

                // Always shown. viewModel.searchQuery is the text passed to
                // formatNumberForCountry, and the label switches on isFormValid like the date row.
                val amount = ComposeAndroidUtils.formatNumberForCountry(viewModel.searchQuery, viewModel.getStatutoryCountry())
                InfoRow(
                    modifier = Modifier.padding(top = 3.dp),
                    label = stringResource(if (viewModel.isFormValid) 2131953246 else 2131952892),
                    value = viewModel.currencyCode + " " + amount
                )

                // Both comparisons ignore case, so a GST value such as "ps" in lower case still
                // matches SelectionMode.PS.value.
                if (viewModel.getGst().equals(ClaimPaymentMode.ALLOW_USER_TO_SELECT.value, ignoreCase = true) ||
                    viewModel.getGst().equals(ClaimPaymentMode.PS.value, ignoreCase = true)
                ) {
                    // The value text switches on isSubmitted, and a submitted claim also gets the
                    // payout row below, formatted from totalAmount.
                    InfoRow(
                        modifier = Modifier.padding(top = 3.dp),
                        label = stringResource(2131952329),
                        value = stringResource(if (viewModel.isSubmitted) 2131953360 else 2131952649)
                    )
                    if (viewModel.isSubmitted) {
                        val payout = ComposeAndroidUtils.formatNumberForCountry(viewModel.totalAmount, viewModel.getStatutoryCountry())
                        InfoRow(
                            modifier = Modifier.padding(top = 3.dp),
                            label = stringResource(2131952330),
                            value = viewModel.currencyCode + " " + payout
                        )
                    }
                }

                val coPayment = viewModel.getCoPaymentEE()
                // Shown only when a co-payment object exists and is active.
                if (coPayment != null && coPayment.isActive) {
                    val receipt = viewModel.finalReceiptAmountState.value.data
                    // The type is Any because the value is either what getCoPaymentAmount returns
                    // or the Double fallback 0.0 when the receipt data is still null. Either way
                    // it is joined as text, for example "USD 0.0 (label: value)".
                    val coPaymentAmount: Any = receipt?.getCoPaymentAmount(viewModel.getStatutoryCountry()) ?: 0.0
                    // getCoPaymentEE() is read a second time here, and a null result gives an
                    // empty string inside the parentheses.
                    val coPaymentValue = viewModel.getCoPaymentEE()?.getCoPaymentValue(viewModel.getStatutoryCountry()) ?: ""
                    InfoRow(
                        modifier = Modifier.padding(top = 3.dp),
                        label = stringResource(2131951883),
                        value = viewModel.currencyCode + " " + coPaymentAmount + " (" +
                            stringResource(2131951882) + ": " + coPaymentValue + ")"
                    )
                }

                // Adds one row per entry, in list order. The entry's own label is used as is.
                for (description in viewModel.costCenterState.value) {
                    // A description of "  " shows "N/A", and " Taxi " shows "Taxi".
                    val text = if (description.description.trim().length > 0) description.description.trim() else "N/A"
                    InfoRow(
                        modifier = Modifier.padding(top = 3.dp),
                        label = description.label,
                        value = text
                    )
                }

                // The heading, pager and indicator are shown only when there is at least one other
                // attachment.
                if (viewModel.getOtherAttachments().isNotEmpty()) {
                    Text(
                        stringResource(if (viewModel.isFormValid) 2131951740 else 2131952893),
                        Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
                        style = Typography.heading(currentComposer)
                    )
                    // Pages are drawn by ReceiptPageContent, called with each page index.
                    // listState comes from the caller, so the caller owns the current page and the
                    // page count.
                    HorizontalPager(
                        state = listState,
                        modifier = Modifier.padding(top = 11.dp).fillMaxWidth().height(200.dp),
                        pageSpacing = 15.dp,
                        pageContent = { page -> ReceiptPageContent(viewModel, attachmentHandler, deleteHandler, 4)(page) }
                    )
                    // The indicator reads the same listState as the pager, so it follows the page
                    // the user swipes to.
                    Box(
                        Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp).fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        PagerIndicator(
                            pagerState = listState,
                            activeColor = AppColors.primary,
                            inactiveColor = AppColors.lightGray
                        )
                    }
                }

                // Attachments for which isEmptyAttachment() is true are dropped. If every entry is
                // empty, this section renders nothing even though the list is non-empty.
                if (viewModel.getSupportDocumentAttachments().isNotEmpty()) {
                    val attachments = viewModel.getSupportDocumentAttachments().filter { !it.isEmptyAttachment() }
                    for (attachment in attachments) {
                        Text(
                            attachment.name,
                            Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
                            style = Typography.heading(currentComposer)
                        )
                        // Every preview gets a new AttachmentClickAction built from the shared
                        // attachment and delete handlers, so a tap is handled outside this class.
                        AttachmentPreview(
                            Modifier.fillMaxWidth()
                                .padding(start = 15.dp, top = 11.dp, end = 15.dp, bottom = 20.dp)
                                .height(200.dp),
                            attachment,
                            AttachmentClickAction(attachmentHandler, deleteHandler, 0)
                        )
                    }
                }
            }

            // Total amount and submit button pinned below the details
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
                HorizontalDivider()
                Spacer(Modifier.size(10.dp))
                // This column is outside the scroll area, so it is always on screen. It shows "-"
                // while the receipt data is null.
                val receipt = viewModel.finalReceiptAmountState.value.data
                val finalAmount = receipt?.getFormattedFinalReceiptAmount(viewModel.getStatutoryCountry()) ?: "-"
                Row(
                    Modifier.padding(start = 15.dp, end = 15.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // For example, a labelWeight of 400 gives each text a minimum width of 120 dp.
                    // SpaceBetween then pushes the label to the left edge and the amount to the
                    // right.
                    val labelWidth = labelWeight * 0.3f
                    Text(
                        stringResource(2131952248) + ":",
                        Modifier.widthIn(min = labelWidth.dp),
                        style = Typography.totalLabel(currentComposer)
                    )
                    Text(
                        viewModel.currencyCode + " " + finalAmount,
                        Modifier.widthIn(min = labelWidth.dp),
                        textAlign = TextAlign.End,
                        style = Typography.totalValue(currentComposer)
                    )
                }
                // The resource text is upper-cased before display. A tap runs ClaimFormAction,
                // built with the view model.
                PrimaryButton(
                    text = stringResource(2131951914).uppercase(),
                    onClick = ClaimFormAction(viewModel, 9),
                    modifier = Modifier.padding(start = 15.dp, top = 5.dp, end = 15.dp).fillMaxWidth()
                )
                Spacer(Modifier.size(15.dp))
            }
        }

        // Placed after the layout and shown while showProgress is true. A null pendingState is
        // shown as an empty message, and dismissal goes to the same onDismiss callback passed to
        // the constructor.
        if (showProgress.value) {
            StatusDialog(
                pendingState.value.orEmpty(),
                painterResource(2131231176),
                stringResource(2131952683),
                this.onDismiss
            )
        }
    }
}
