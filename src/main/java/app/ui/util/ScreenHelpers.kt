package app.ui.util

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import app.actions.ClaimFormCheck
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.compose.screens.ClaimFormContent
import app.compose.screens.DescriptionFieldsContent
import androidx.compose.animation.AnimatedVisibility
import app.jaldelio.viewmodel.ClaimDelegate
import app.navigation3.NavAction
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.theme.AppColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.ui.dialog.DateTimeUtils
import com.lordazo.R
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.jaldelio.domain.model.CurrencyConversion
import com.lordazo.features.staffcore.domain.model.Description
import scaffold.AppScaffold

/**
 * Helpers shared by the screens: navigation from a fragment, option lookups, label rows and icons.
 */
object ScreenHelpers {

    /** The NavController of the navigation host that holds fragment. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Navigates navController by the action or destination actionId, with no arguments. */
    @JvmStatic
    fun enqueuePageAction(actionId: Int, navController: NavController) {
        navController.navigate(ActionOnlyNavDirections(actionId))
    }

    /**
     * The key of options whose string resource reads value: the forms show the text of an option,
     * and the request sends its key. null when no option reads value.
     */
    @JvmStatic
    fun findKeysMatchingString(options: Map<String, Int>, context: Context, value: String?): String? =
        options.filterValues { context.getString(it) == value }.keys.firstOrNull()

    /**
     * A row of label and value; nothing when value is null. With useLabelWidth the label takes
     * labelWidth, so the values of several rows line up.
     */
    @JvmStatic
    @Composable
    fun labelledNotNull(
        label: String,
        value: String?,
        useLabelWidth: Boolean = false,
        labelWidth: Dp = 120.dp,
    ) {
        if (value == null) return
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
            Text(
                text = label,
                modifier = if (useLabelWidth) Modifier.width(labelWidth) else Modifier.padding(end = 4.dp),
                color = AppColors.textSecondary,
                fontSize = 12.sp,
            )
            Text(text = value, color = AppColors.textPrimary, fontSize = 12.sp)
        }
    }

    /**
     * The claim form (the claims graph's ADD_EDIT_CLAIM screen) over the view model that
     * AddEditClaimRoute hands it (a new claim's own, an edited claim's the claims graph's):
     * the form's own content (app.compose.screens.ClaimFormContent: the claim type and sub type
     * pickers, attachment slots, receipt date, payment choice and amounts), with the receipt's
     * currency and amount above it and its descriptions below. To edit, it fills the form from the
     * claim that the claim's details loaded, once the assignments (whose entitlements the claim's
     * type is picked from) are there, and loads the claim type's configuration and final receipt
     * amount; Save sends the update (saveClaim, a PUT keyed by the claim's id). A new claim starts
     * with no id, and its Submit, once the form's checks pass (ClaimFormCheck), opens its review
     * ([reviewClaim]), which posts it. A saved claim goes back to the claims list; a failed check or
     * save shows its message. The receipt's currency opens the currency picker ([pickCurrency]).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ClaimFormContent(
        context: Context,
        navHost: ScaffoldState,
        viewModel: JaldeLioViewModel,
        sessionStore: SessionStore,
        attachmentViewModel: AttachmentViewModel,
        isEditClaim: Boolean,
        goBack: () -> Unit,
        goBackToList: () -> Unit,
        openFileViewer: NavAction,
        reviewClaim: () -> Unit,
        pickCurrency: () -> Unit,
    ) {
        val claim = viewModel.claimState.value.data as? Claim
        val assignments = viewModel.assignmentsState.value
        val filled = remember { mutableStateOf(!isEditClaim) }
        LaunchedEffect(Unit) {
            if (!isEditClaim) viewModel.staffIdFilter = ""
            if (assignments.data == null && !assignments.isLoading) viewModel.loadAssignments()
        }
        LaunchedEffect(claim, assignments.data) {
            if (!filled.value && claim != null && assignments.data != null) {
                fillClaimForm(viewModel, claim)
                filled.value = true
                viewModel.loadClaimConfiguration(context, true)
                viewModel.calculateFinalReceiptAmount()
            }
        }
        val saveState = if (isEditClaim) viewModel.saveClaimState else viewModel.submitUiState
        val saved = saveState.value
        LaunchedEffect(saved) {
            if (!saved.isLoading && saved.data != null) {
                saveState.value = UIState()
                // An edited claim's view model is the list's: its claims load again before the list shows.
                if (isEditClaim) viewModel.loadData()
                goBackToList()
            }
        }
        val message = remember { mutableStateOf<String?>(null) }
        val selectedDate = remember { mutableStateOf<LocalDateTime?>(null) }
        val dispatcher = ClaimFormCheck(viewModel, context, {}, { if (isEditClaim) viewModel.saveClaim(false) else reviewClaim() }, message) {
            viewModel.onSaveClick()
        }
        AppScaffold(navHost, stringResource(R.string.claims), goBack, showBackButton = true) {
            Column(Modifier.fillMaxSize()) {
                ClaimFormContent(
                    viewModel = viewModel,
                    modifier = Modifier.padding(horizontal = 15.dp),
                    headerContent = { ReceiptAmountFields(viewModel, pickCurrency) },
                    selectedDate = selectedDate,
                    attachmentsState = remember { mutableStateOf(UIState<Any>()) },
                    actionHandler = remember { ClaimDelegate() },
                    context = context,
                    scope = rememberCoroutineScope(),
                    selectedAttachment = remember { mutableStateOf(null) },
                    sheetState = rememberModalBottomSheetState(),
                    attachmentPickerManager = attachmentViewModel,
                    attachmentNavHandler = openFileViewer,
                    onDateClick = { pickReceiptDate(context, viewModel, selectedDate) },
                    placeholderContent = {
                        // The claim type's description boxes (the first commit's DescriptionFieldsContent), shown once its configuration brings them.
                        AnimatedVisibility(viewModel.costCenterState.value.isNotEmpty()) { DescriptionFieldsContent(viewModel, sessionStore)(this) }
                    },
                    bottomContent = {},
                    documentState = remember { mutableStateOf(UIState<Any>()) },
                    contentState = viewModel.finalReceiptAmountState,
                    attachmentsCallback = remember { mutableStateOf(UIState<Any>()) },
                    formatter = sessionStore,
                    isClaimSubmit = !isEditClaim,
                    dispatcher = dispatcher,
                )
            }
        }
        val error = message.value ?: saved.errorMessage.takeIf { saved.hasError }
        if (error != null) {
            val dismiss = {
                message.value = null
                if (saved.hasError) saveState.value = UIState()
            }
            AlertDialog(
                onDismissRequest = dismiss,
                text = { Text(error) },
                confirmButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.ok)) } },
            )
        }
    }

    /** The receipt's currency, which a tap picks ([pickCurrency]), and its amount to edit, and the amount in the assignment's currency. */
    @Composable
    private fun ReceiptAmountFields(viewModel: JaldeLioViewModel, pickCurrency: () -> Unit) {
        // The final amount follows the amount in the assignment's currency, typed or converted at a picked currency's rate.
        LaunchedEffect(viewModel.searchQuery) { viewModel.calculateFinalReceiptAmount() }
        Column(Modifier.padding(horizontal = 15.dp)) {
            Box(Modifier.clickable(onClick = pickCurrency)) { labelledNotNull(stringResource(R.string.receipt_currency), viewModel.selectedCurrency, true) }
            if (viewModel.selectedCurrency != viewModel.currencyCode) labelledNotNull(viewModel.currencyCode, viewModel.searchQuery, true)
            OutlinedTextField(
                value = viewModel.amount,
                onValueChange = { text ->
                    viewModel.amount = text
                    // The amount in the assignment's currency, at the rate of the receipt's
                    // currency, as a currency conversion converts it.
                    val rate = viewModel.getExchangeRate().toDoubleOrNull()
                    val value = text.toDoubleOrNull()
                    if (rate != null && rate != 0.0 && value != null) viewModel.searchQuery = String.format(Locale.ROOT, "%.2f", value / rate)
                },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                label = { Text(stringResource(R.string.receipt_amount)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
        }
    }

    /** The system date picker for the receipt's date, from the one picked; a pick is the claim's date. */
    private fun pickReceiptDate(context: Context, viewModel: JaldeLioViewModel, selectedDate: MutableState<LocalDateTime?>) {
        val date = selectedDate.value?.toLocalDate() ?: LocalDate.now()
        DatePickerDialog(context, { _, year, month, day ->
            val picked = LocalDate.of(year, month + 1, day)
            selectedDate.value = picked.atStartOfDay()
            viewModel.claimDate = picked.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        }, date.year, date.monthValue - 1, date.dayOfMonth).show()
    }

    /** The value of a Boolean state. */
    @JvmStatic
    fun getBooleanValue(state: State<Boolean>): Boolean = state.value

    @JvmStatic
    fun getDeleteIcon(): ImageVector = Icons.Filled.Delete

    @JvmStatic
    fun getKeyboardArrowRightIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    /** [PlaceholderItem] for callers that hold a composer (the FAQ list's loading rows). */
    @JvmStatic
    fun placeholderItem(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
        ScreenHelpersCalls.placeholderItem(modifier, composer, changed)
    }
}

/**
 * The claim's values, where the form and its save (submitClaimDraftCoroutine) read them: its id,
 * its assignment, type and sub-type among the assignments' entitlements, its receipt date, amounts
 * and currencies, its remarks, cost centre, payment choice (which the claim type's configuration
 * reads back through claimIdFilter), descriptions and, for a mileage claim, its route.
 */
private fun fillClaimForm(viewModel: JaldeLioViewModel, claim: Claim) {
    viewModel.staffIdFilter = claim.id
    val assignments = viewModel.assignmentsState.value.data.orEmpty()
    viewModel.assignmentPosition = assignments.indexOfFirst { it.id == claim.assignmentId }.coerceAtLeast(0)
    viewModel.selectedClaimIndex = viewModel.getClaimEntitlements().indexOfFirst { it.type.equals(claim.type, true) }.coerceAtLeast(0)
    viewModel.selectedSubClaimIndex = viewModel.getSubClaimEntitlements().indexOfFirst { it.type.equals(claim.subType, true) }.coerceAtLeast(0)
    if (claim.receiptDate.isNotEmpty()) {
        viewModel.claimDate = DateTimeUtils.formatIsoDateTimeOrDefault(claim.receiptDate, "dd/MM/yyyy", null, DateTimeUtils.FORMAT_SKIP_TRANSLATION)
    }
    viewModel.amount = claim.currencyAmount.ifEmpty { claim.receiptAmount }
    viewModel.searchQuery = claim.receiptAmount
    viewModel.totalAmount = viewModel.amount
    viewModel.selectedCurrency = claim.currency
    // The claim's own rate, which the amounts convert at and its save sends again.
    viewModel.currencyConversionState.value = UIState(data = CurrencyConversion("", claim.conversionRate))
    if (claim.assignmentCurrency.isNotEmpty()) viewModel.currencyCode = claim.assignmentCurrency
    viewModel.locationAddress = claim.noReceiptRemarks
    viewModel.costCenterName = claim.costCenterName
    viewModel.claimIdFilter = claim.gst
    viewModel.costCenterState.value = claim.descriptions.map { Description(it.label, it.description, "", emptyList()) }
    if (claim.isMileageType()) {
        viewModel.isFormValid = true
        viewModel.claimDescription = claim.addressFrom
        viewModel.supportDocumentState = claim.latitudeFrom to claim.longitudeFrom
        viewModel.gstRate = claim.addressTo
        viewModel.documentFile = claim.latitudeTo to claim.longitudeTo
        viewModel.exchangeRate = claim.totalDistance
    }
}
