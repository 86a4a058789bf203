/*
 * Holds the Compose state behind a staff claims feature: the claims list, the staff's own or
 * another staff's assignments, the claim configuration, currency conversion, approval details,
 * search and the fields of a claim form. Each load or submit method marks its UIState as loading
 * with UIState(true) and then launches a coroutine in viewModelScope on Dispatchers.Main, which
 * fills that state in. The getters then chain from the selection: assignmentPosition or
 * selectedAssignmentPosition picks an assignment, selectedClaimIndex picks one of its sorted
 * entitlements, and selectedSubClaimIndex picks a sub-entitlement whose type is looked up in the
 * configuration's subTypes. That lookup decides GST mode, support documents and receipt
 * requirement. An index out of range yields an empty list, null, "" or a default rather than an
 * error, and resolving the assignment also rewrites selectedAssignmentId.
 */
package app.jaldelio.viewmodel

import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.GetLocationAddressUseCase
import com.lordazo.features.core.domain.GetLocationCoordinatesDistanceUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.jaldelio.domain.StaffCalculateClaimFinalReceiptAmountUseCase
import com.lordazo.features.jaldelio.domain.StaffDeleteClaimUseCase
import com.lordazo.features.jaldelio.domain.StaffGetClaimApprovalDetailsUseCase
import com.lordazo.features.jaldelio.domain.StaffGetClaimConfigurationUseCase
import com.lordazo.features.jaldelio.domain.StaffGetClaimCurrencyConversionUseCase
import com.lordazo.features.jaldelio.domain.StaffGetClaimUseCase
import com.lordazo.features.jaldelio.domain.StaffGetClaimsUseCase
import com.lordazo.features.jaldelio.domain.StaffSubmitClaimsUseCase
import com.lordazo.features.jaldelio.domain.StaffUpdateClaimUseCase
import com.lordazo.features.jaldelio.domain.model.ClaimConf
import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmount
import com.lordazo.features.jaldelio.domain.model.ClaimSupportDocument
import com.lordazo.features.jaldelio.domain.model.CoPaymentEE
import com.lordazo.features.jaldelio.domain.model.CurrencyConversion
import com.lordazo.features.jaldelio.domain.model.SubClaimEntitlement
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.StaffGetCostCentersUseCase
import com.lordazo.features.staffcore.domain.StaffGetOtherStaffAssignmentsUseCase
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.CostCenter
import com.lordazo.features.staffcore.domain.model.Description
import com.lordazo.features.staffcore.domain.model.OtherStaffAssignmentRequest
import com.lordazo.features.staffcore.domain.model.StaffOnBehalf
import app.types.ExchangeRateSource
import app.types.RequestFilter
import app.types.SelectionMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.dialog.DateTimeUtils

/**
 * The injected use cases stay public vals, so the coroutine helpers given this view model can call
 * them.
 */
class JaldeLioViewModel(
    val calculateFinalReceiptAmountUseCase: StaffCalculateClaimFinalReceiptAmountUseCase,
    val deleteClaimUseCase: StaffDeleteClaimUseCase,
    val getClaimApprovalDetailsUseCase: StaffGetClaimApprovalDetailsUseCase,
    val getClaimConfigurationUseCase: StaffGetClaimConfigurationUseCase,
    val getClaimCurrencyConversionUseCase: StaffGetClaimCurrencyConversionUseCase,
    val getClaimsUseCase: StaffGetClaimsUseCase,
    val getClaimUseCase: StaffGetClaimUseCase,
    val submitClaimsUseCase: StaffSubmitClaimsUseCase,
    val updateClaimUseCase: StaffUpdateClaimUseCase,
    val getCostCentersUseCase: StaffGetCostCentersUseCase,
    val getAssignmentsUseCase: StaffGetAssignmentsUseCase,
    val getLocationAddressUseCase: GetLocationAddressUseCase,
    val getLocationCoordinatesDistanceUseCase: GetLocationCoordinatesDistanceUseCase,
    val getUnreadItemsUseCase: GetUnreadItemsUseCase,
    val getOtherStaffAssignmentsUseCase: StaffGetOtherStaffAssignmentsUseCase,
) : ViewModel() {

    var assignmentIndex by mutableIntStateOf(0)
    /**
     * The ViewModelUpdateHandler instances here are each built from this view model and a number,
     * and the numbers 1 through 29 are each used once.
     */
    val assignmentIndexHandler = ViewModelUpdateHandler(this, 1)
    var claimIndex by mutableIntStateOf(0)
    val claimIndexHandler = ViewModelUpdateHandler(this, 3)
    var entitlementIndex by mutableIntStateOf(0)
    val entitlementIndexHandler = ViewModelUpdateHandler(this, 14)
    /**
     * A plain var rather than Compose state, so changing it triggers no recomposition. onSaveClick
     * reads it to tell a new claim (empty) from an edited one.
     */
    var staffIdFilter = ""
    /**
     * Written by onAmountInputSelected with the PS or PO value, so it holds a payment choice
     * rather than a claim id.
     */
    var claimIdFilter = ""
    var selectedAssignmentId by mutableStateOf("")
    val selectedAssignmentIdHandler = ViewModelUpdateHandler(this, 18)
    var assignmentPosition by mutableIntStateOf(0)
    val assignmentPositionHandler = ViewModelUpdateHandler(this, 19)
    var selectedAssignmentPosition by mutableIntStateOf(0)
    val selectedAssignmentPositionHandler = ViewModelUpdateHandler(this, 20)
    var costCenterName by mutableStateOf("")
    val costCenterNameHandler = ViewModelUpdateHandler(this, 21)
    var selectedClaimIndex by mutableIntStateOf(0)
    val selectedClaimIndexHandler = ViewModelUpdateHandler(this, 23)
    var selectedSubClaimIndex by mutableIntStateOf(0)
    val selectedSubClaimIndexHandler = ViewModelUpdateHandler(this, 24)
    /**
     * Starts equal to currencyCode, so getExchangeRate returns "1" until one of the two changes.
     */
    var selectedCurrency by mutableStateOf("SGD")
    val selectedCurrencyHandler = ViewModelUpdateHandler(this, 25)
    var amount by mutableStateOf("0")
    val amountHandler = ViewModelUpdateHandler(this, 12)
    /**
     * neverEqualPolicy makes assigning the same source again still notify readers, which a
     * structural-equality state would ignore.
     */
    var currencyMode by mutableStateOf(ExchangeRateSource.XE, androidx.compose.runtime.neverEqualPolicy())
    val currencyModeHandler = ViewModelUpdateHandler(this, 22)
    var isAgreed by mutableStateOf(true)
    var selfDefinedRate by mutableStateOf("")
    val selfDefinedRateHandler = ViewModelUpdateHandler(this, 26)
    var searchQuery by mutableStateOf("0")
    val searchQueryHandler = ViewModelUpdateHandler(this, 27)
    var currencyCode by mutableStateOf("SGD")
    val currencyCodeHandler = ViewModelUpdateHandler(this, 28)
    /**
     * Computed once when the view model is built, so it keeps that day's date until it is set
     * again.
     */
    var claimDate by mutableStateOf(DateTimeUtils.formatDateOrToday(pattern = "dd/MM/yyyy"))
    val claimDateHandler = ViewModelUpdateHandler(this, 29)
    var isReceiptRequired by mutableStateOf(false)
    /** True when the claim configuration marks the selected claim type as a mileage claim. */
    var isFormValid by mutableStateOf(false)
    /** The configuration's description boxes, each holding the description that the user typed. */
    val costCenterState = mutableStateOf<List<Description>>(emptyList())
    var claimDescription by mutableStateOf("")
    val claimDescriptionHandler = ClaimFieldCallback(this, 0)
    /**
     * Also uses neverEqualPolicy, so re-posting the same coordinate pair, or null, is still
     * observed.
     */
    var supportDocumentState by mutableStateOf<Pair<Double, Double>?>(null, androidx.compose.runtime.neverEqualPolicy())
    val supportDocumentHandler = ClaimFieldCallback(this, 1)
    var isSubmitting by mutableStateOf(false)
    val isSubmittingHandler = ClaimFieldCallback(this, 2)
    var gstRate by mutableStateOf("")
    val gstRateHandler = ViewModelUpdateHandler(this, 2)
    var documentFile by mutableStateOf<Pair<Double, Double>?>(null, androidx.compose.runtime.neverEqualPolicy())
    val documentFileHandler = ViewModelUpdateHandler(this, 4)
    var isUploading by mutableStateOf(false)
    val isUploadingHandler = ViewModelUpdateHandler(this, 5)
    var exchangeRate by mutableDoubleStateOf(0.0)
    val exchangeRateHandler = ViewModelUpdateHandler(this, 6)
    var locationAddress by mutableStateOf("")
    var isSubmitted by mutableStateOf(false)
    val isSubmittedHandler = ViewModelUpdateHandler(this, 7)
    var totalAmount by mutableStateOf("0.00")
    val totalAmountHandler = ViewModelUpdateHandler(this, 8)
    var attachments by mutableStateOf<List<Attachment>>(emptyList(), androidx.compose.runtime.neverEqualPolicy())
    val attachmentsHandler = ViewModelUpdateHandler(this, 9)
    val attachmentsRefreshHandler = ViewModelUpdateHandler(this, 10)
    /**
     * A mutable ArrayList outside Compose state: adding to or removing from it is not observed,
     * and only reassigning the var changes the reference.
     */
    var pendingAttachments = ArrayList<String>()
    val pendingAttachmentsHandler = ViewModelUpdateHandler(this, 11)
    var savedAttachments = ArrayList<String>()
    val savedAttachmentsHandler = ViewModelUpdateHandler(this, 13)
    /**
     * Each UIState starts in its default form. The load methods replace it with UIState(true)
     * before their coroutine runs.
     */
    val claimsState = mutableStateOf(UIState<Any>())
    val entitlementsUiState = mutableStateOf(UIState<Any>())
    val assignmentsState = mutableStateOf(UIState<List<Assignment>>())
    val selectedAssignmentState = mutableStateOf<StaffOnBehalf?>(null, androidx.compose.runtime.neverEqualPolicy())
    val selectedAssignmentStateHandler = ViewModelUpdateHandler(this, 15)
    val otherStaffUiState = mutableStateOf(UIState<List<Assignment>>())
    val claimConfigState = mutableStateOf(UIState<ClaimConf>())
    var selectedItems by mutableStateOf<List<Any>>(emptyList())
    val selectedItemsHandler = ViewModelUpdateHandler(this, 16)
    val submitUiState = mutableStateOf(UIState<Any>())
    val saveClaimState = mutableStateOf(UIState<Any>())
    val deleteClaimState = mutableStateOf(UIState<Any>())
    val claimState = mutableStateOf(UIState<Any>())
    val addressState = mutableStateOf(UIState<Any>(), androidx.compose.runtime.neverEqualPolicy())
    val addressStateHandler = ViewModelUpdateHandler(this, 17)
    val unreadItemsState = mutableStateOf(UIState<Any>())
    var displayedItems by mutableStateOf<List<Any>>(emptyList(), androidx.compose.runtime.neverEqualPolicy())
    val currencyConversionState = mutableStateOf(UIState<CurrencyConversion>())
    val costCentersState = mutableStateOf(UIState<List<CostCenter>>())
    val distanceState = mutableStateOf(UIState<Any>())
    val locationState = mutableStateOf(UIState<Any>())
    val approvalDetailsState = mutableStateOf(UIState<Any>())
    /**
     * Opens or closes one level of the approval log: approvalDetailsState gets a new list in which
     * only that level's isExpanded changes.
     */
    val listItemAction: (ApproverLevel, Boolean) -> Unit = { level, expanded ->
        val levels = approvalDetailsState.value.data as? List<*>
        if (levels != null) {
            // Levels are matched by identity (===), so only the very instance passed in is
            // replaced. If data is not a list, nothing changes.
            approvalDetailsState.value = approvalDetailsState.value.copy(
                data = levels.map { if (it === level) level.copy(isExpanded = expanded) else it },
            )
        }
    }
    val searchState = mutableStateOf(UIState<Any>())
    val finalReceiptAmountState = mutableStateOf(UIState<ClaimFinalReceiptAmount>())
    val eventHandler = ClaimFieldCallback(this, 3)

    /**
     * Marks the other-staff list as loading before the coroutine runs loadStaffAssignments with
     * the same request.
     */
    fun loadOtherStaffAssignments(request: OtherStaffAssignmentRequest) {
        otherStaffUiState.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main, block = { loadStaffAssignments(request) })
    }

    // Attachments whose name matches none of the support documents of the current claim type.
    fun getOtherAttachments(): ArrayList<Attachment> {
        // Splits attachments together with getSupportDocumentAttachments. Both match names
        // case-insensitively against the same list, so each attachment lands in exactly one of the
        // two.
        val list = ArrayList<Attachment>()
        for (attachment in attachments) {
            // The claim type comes from the selected sub-entitlement. If none exists, it is "" and
            // the configuration's top-level supportDocument list applies instead of a subTypes
            // entry.
            val type = if (selectedSubClaimIndex < getSubClaimEntitlements().size) getSubClaimEntitlements()[selectedSubClaimIndex].type else ""
            val supportDocuments: List<ClaimSupportDocument> = if (type.length == 0) {
                claimConfigState.value.data?.supportDocument ?: emptyList()
            } else {
                claimConfigState.value.data?.subTypes?.firstOrNull { it.type.equals(type, true) }?.supportDocument ?: emptyList()
            }
            // With no configuration loaded the list is empty, so every attachment counts as other.
            // For example, with support documents ["receipt"] and attachments "Receipt" and
            // "Photo", only "Photo" is returned.
            if (supportDocuments.none { it.name.equals(attachment.name, true) }) {
                list.add(attachment)
            }
        }
        return list
    }

    // Resolves the assignment from the other-staff list when a selection is set, else from the own list,
    // and stores its id as the selected assignment id.
    fun getSelectedAssignment(): Assignment? {
        // A non-null selectedAssignmentState switches the lookup to the other-staff list indexed
        // by selectedAssignmentPosition. Otherwise the own list is indexed by assignmentPosition.
        if (selectedAssignmentState.value != null) {
            if ((otherStaffUiState.value.data ?: emptyList()).size > selectedAssignmentPosition) {
                val assignment = otherStaffUiState.value.data?.get(selectedAssignmentPosition)
                selectedAssignmentId = assignment?.id ?: ""
                return assignment
            }
            // An out-of-range position clears selectedAssignmentId as well as returning null. For
            // example, position 2 in a list of size 2 gives null and "".
            selectedAssignmentId = ""
            return null
        }
        if ((assignmentsState.value.data ?: emptyList()).size > assignmentPosition) {
            val assignment = assignmentsState.value.data?.get(assignmentPosition)
            selectedAssignmentId = assignment?.id ?: ""
            return assignment
        }
        selectedAssignmentId = ""
        return null
    }

    fun getCoPaymentEE(): CoPaymentEE? {
        return try {
            // An out-of-range selectedClaimIndex or selectedSubClaimIndex throws inside the try
            // and turns into null. Sub-entitlements, when present, override the entitlement's own
            // value.
            val claimEntitlement = getClaimEntitlements()[selectedClaimIndex]
            if (getSubClaimEntitlements().isEmpty()) {
                claimEntitlement.coPaymentEe
            } else {
                getSubClaimEntitlements()[selectedSubClaimIndex].coPaymentEe
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getAmountPerKm(): Double {
        return try {
            // Follows the same selection and fallback as getCoPaymentEE, but a failed lookup gives
            // 0.0.
            val claimEntitlement = getClaimEntitlements()[selectedClaimIndex]
            if (getSubClaimEntitlements().isEmpty()) {
                claimEntitlement.amountPerKm
            } else {
                getSubClaimEntitlements()[selectedSubClaimIndex].amountPerKm
            }
        } catch (e: Exception) {
            0.0
        }
    }

    fun getStatutoryCountry(): String {
        // Goes through getSelectedAssignment, so reading the country also refreshes
        // selectedAssignmentId. With no assignment the result is "".
        return getSelectedAssignment()?.statutoryCountry ?: ""
    }

    fun getSubClaimEntitlements(): List<SubClaimEntitlement> {
        return if (getClaimEntitlements().size > selectedClaimIndex) {
            // Returns a newly sorted list on each call, so selectedSubClaimIndex refers to the
            // sorted order, not the order stored on the entitlement.
            getClaimEntitlements()[selectedClaimIndex].subClaimEntitlement.sortedWith(EntitlementSortComparator(8))
        } else {
            emptyList()
        }
    }

    // Support-document attachments of the current claim type, flagged with the document's required state.
    fun getSupportDocumentAttachments(): ArrayList<Attachment> {
        val list = ArrayList<Attachment>()
        for (attachment in attachments) {
            // The type is resolved the same way as in getOtherAttachments.
            val type = if (selectedSubClaimIndex < getSubClaimEntitlements().size) getSubClaimEntitlements()[selectedSubClaimIndex].type else ""
            val supportDocuments: List<ClaimSupportDocument> = if (type.length == 0) {
                claimConfigState.value.data?.supportDocument ?: emptyList()
            } else {
                claimConfigState.value.data?.subTypes?.firstOrNull { it.type.equals(type, true) }?.supportDocument ?: emptyList()
            }
            for (document in supportDocuments) {
                if (attachment.name.equals(document.name, true)) {
                    // Writes isRequired onto the attachment object held in attachments itself, not
                    // onto a copy. The break keeps only the first matching document.
                    attachment.isRequired = document.isRequired
                    list.add(attachment)
                    break
                }
            }
        }
        return list
    }

    fun canSelectGst(): Boolean {
        // The country match ignores case. In Singapore only ALLOW_USER_TO_SELECT permits a choice;
        // elsewhere PS does too. So a gst of PS gives false for "Singapore" and true for any other
        // country.
        if (getStatutoryCountry().equals("Singapore", true)) {
            return getGst().equals(SelectionMode.ALLOW_USER_TO_SELECT.value, true)
        }
        return getGst().equals(SelectionMode.ALLOW_USER_TO_SELECT.value, true) || getGst().equals(SelectionMode.PS.value, true)
    }

    fun isReceiptRequiredForSelection(): Boolean {
        if (getSubClaimEntitlements().isNotEmpty()) {
            // If selectedSubClaimIndex is past the end, the type is "" and can only match a
            // subType whose type is empty. No loaded configuration means no receipt is required.
            val selectedType = if (selectedSubClaimIndex < getSubClaimEntitlements().size) getSubClaimEntitlements()[selectedSubClaimIndex].type else ""
            val subTypes = claimConfigState.value.data?.subTypes ?: return false
            val claimConf = subTypes.firstOrNull { it.type.equals(selectedType, true) }
            return claimConf != null && claimConf.isReceiptCompulsory
        }
        // Used only when the selected entitlement has no sub-entitlements; the top-level flag then
        // decides.
        val data = claimConfigState.value.data
        return data != null && data.isReceiptCompulsory
    }

    fun resetDeleteClaimState() {
        deleteClaimState.value = UIState()
    }

    fun clearSelection() {
        // Clearing both the selection and the other-staff list makes getSelectedAssignment fall
        // back to the staff's own assignments.
        selectedAssignmentState.value = null
        otherStaffUiState.value = UIState()
    }

    fun resetSubmitState() {
        submitUiState.value = UIState()
    }

    fun submitClaims(refresh: Boolean) {
        // The flag is passed through to the coroutine unchanged, which sends it as the claim's isDraft.
        submitUiState.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main, block = { submitClaimCoroutine(refresh) })
    }

    fun saveClaim(refresh: Boolean) {
        // Has its own saveClaimState, so a save and a submit can be shown loading independently.
        saveClaimState.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main, block = { submitClaimDraftCoroutine(refresh) })
    }

    fun loadApprovalDetails(claimId: String, context: Context) {
        approvalDetailsState.value = UIState(true)
        // The context goes to the coroutine along with the claim id, and the result ends up in
        // approvalDetailsState, which listItemAction later edits.
        viewModelScope.launch(Dispatchers.Main, block = { fetchApprovalStateCoroutine(this@JaldeLioViewModel, claimId, context) })
    }

    fun loadCurrencyConversion(fromCurrency: String, toCurrency: String, date: String) {
        currencyConversionState.value = UIState(true)
        // The date is passed through unchanged, so it must already be in the form the conversion
        // use case expects.
        viewModelScope.launch(Dispatchers.Main, block = { CurrencyConversionLambda(this@JaldeLioViewModel, fromCurrency, toCurrency, date)() })
    }

    fun deleteClaim(claim: Claim) {
        deleteClaimState.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main, block = { RemoveClaimLambda(this@JaldeLioViewModel, claim)() })
    }

    fun loadData() {
        // Three loads start here. Each sets its own state to loading first, and they run as
        // separate coroutines, so none waits for another.
        claimsState.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main, block = { ClaimsPartitioner(this@JaldeLioViewModel).partition() })
        unreadItemsState.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main, block = { loadUnreadItems() })
        loadAssignments()
    }

    fun loadAssignments() {
        assignmentsState.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main, block = { ReloadAssignmentsLambda(this@JaldeLioViewModel)() })
    }

    fun getClaimExchangeRates(): List<String> {
        // Returns an empty list until the configuration has loaded.
        return claimConfigState.value.data?.claimExchangeRate ?: emptyList()
    }

    fun loadClaimConfiguration(context: Context, refresh: Boolean) {
        claimConfigState.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main, block = { ClaimConfigLoader(this@JaldeLioViewModel, refresh, context).load() })
    }

    fun getClaimEntitlements(): List<ClaimEntitlement> {
        // Each call resolves the assignment again, which also sets selectedAssignmentId, and
        // returns a fresh sorted copy. selectedClaimIndex indexes this sorted order.
        return getSelectedAssignment()?.claimEntitlements?.sortedWith(EntitlementSortComparator(7)) ?: emptyList()
    }

    fun getGst(): String {
        // When a sub-entitlement type exists but no subType matches it, the result is "" rather
        // than the top-level gst.
        val type = if (selectedSubClaimIndex < getSubClaimEntitlements().size) getSubClaimEntitlements()[selectedSubClaimIndex].type else ""
        if (type.length == 0) {
            val gst = claimConfigState.value.data?.gst
            if (gst != null) {
                return gst
            }
        } else {
            val claimConf = claimConfigState.value.data?.subTypes?.firstOrNull { it.type.equals(type, true) }
            val gst = claimConf?.gst
            if (gst != null) {
                return gst
            }
        }
        return ""
    }

    fun getExchangeRate(): String {
        // For example, selectedCurrency "USD" against currencyCode "SGD" in XE mode returns the
        // conversion's currencyFor1Sgd. SELF_DEFINED returns selfDefinedRate even when it is
        // empty, and equal currencies or no conversion data give "1".
        if (selectedCurrency != currencyCode) {
            if (currencyMode == ExchangeRateSource.SELF_DEFINED) {
                return selfDefinedRate
            }
            val currencyFor1Sgd = currencyConversionState.value.data?.currencyFor1Sgd
            if (currencyFor1Sgd != null) {
                return currencyFor1Sgd
            }
        }
        return "1"
    }

    fun calculateFinalReceiptAmount() {
        finalReceiptAmountState.value = UIState(true)
        // The coroutine fills finalReceiptAmountState, which summaryItems reads.
        viewModelScope.launch(Dispatchers.Main, block = { calculateFinalReceiptAmountCoroutine() })
    }

    fun getSelectedCostCenterIndex(): Int {
        val data = costCentersState.value.data
        // Both a missing list (null) and no name match (-1) give 0, so the first cost center is
        // shown as selected.
        val index = data?.indexOfFirst { it.name.equals(costCenterName, true) } ?: 0
        return if (index != -1) index else 0
    }

    /** The claims list's status filter (a RequestFilter value), kept while a claim's details show. */
    var claimsFilter by mutableStateOf(RequestFilter.ALL.value)

    /** The claims list's month, "yyyy-MM", or "" for every month. */
    val selectedMonth = mutableStateOf<Any>("")

    /**
     * Returns the same value as claimsFilter and keeps nothing of its own.
     */
    fun currentFilter(): String = claimsFilter

    fun search(keyword: String, filter: String, refresh: Boolean) {
        searchState.value = UIState(true)
        // Launches resolveLocationState with refresh, keyword and filter, in that order.
        viewModelScope.launch(Dispatchers.Main, block = { resolveLocationState(refresh, keyword, filter) })
    }

    /**
     * The claim form's payment choice (its yes/no radios, offered when the claim type's gst setting
     * lets the user select): PS pays the amount entered (sent as totalAmount), PO the receipt's. The
     * configuration reads it back through claimIdFilter, as a saved claim's choice.
     */
    fun onAmountInputSelected(selected: Boolean) {
        // isSubmitted holds the radio's current value.
        isSubmitted = selected
        claimIdFilter = if (selected) SelectionMode.PS.value else SelectionMode.PO.value
    }

    /** The amount entered under PS. */
    fun onAmountChanged(text: String) {
        // Stores the raw text without checking it; isAmountError parses it on each read.
        totalAmount = text
    }

    /** A negative total, which the form's check refuses; one that can't be read counts as 0. */
    val isAmountError: Boolean
        get() = (totalAmount.toDoubleOrNull() ?: 0.0) < 0.0

    /** Save: a new claim is sent as a draft, an edited one (staffIdFilter holds its id) is updated. */
    fun onSaveClick() {
        if (staffIdFilter.isEmpty()) submitClaims(true) else saveClaim(false)
    }

    /** Empties an attachment slot of the form; the slot stays, to be picked again. */
    fun removeAttachment(attachment: Attachment) {
        // Builds a new list, so the state is reassigned and observed. Every attachment with that
        // id is emptied, and the others are kept as they are.
        attachments = attachments.map { if (it.id == attachment.id) it.copy(url = "", file = AttachmentBase64File()) else it }
    }

    /** The summary under the form's amounts: the receipt's GST, once the final receipt amount holds one. */
    val summaryItems = derivedStateOf {
        // Recomputes whenever finalReceiptAmountState or any state read through
        // getStatutoryCountry changes. A gstAmount of exactly 0.0, or no data, gives an empty
        // list.
        listOfNotNull(finalReceiptAmountState.value.data?.takeIf { it.gstAmount != 0.0 }?.getFormattedGstAmount(getStatutoryCountry()))
    }
}
