/*
 * Holds the manager's claim lists for three tabs (pending, approved and rejected), each with its
 * own start date, end date and loading-or-data state. Changing either date of a tab keeps the
 * range ordered, marks that tab loading and reloads it through loadClaims. loadClaims builds a
 * date query string and hands it to refreshManagerClaims on the main dispatcher. approveOrReject,
 * payNoBill and reroute each set their own state to loading first and then launch a helper
 * coroutine, so the screen sees loading before any result arrives. approveOrReject also refreshes
 * all three tabs.
 */
package app.claims

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.types.ApprovalListFilter
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managerclaim.domain.ManagerApproveRejectClaimUseCase
import com.lordazo.features.managerclaim.domain.ManagerGetClaimsUseCase
import com.lordazo.features.managerclaim.domain.ManagerRerouteClaimUseCase
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCase
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManagerClaimsViewModel(
    val managerGetClaimsUseCase: ManagerGetClaimsUseCase,
    val managerApproveRejectClaimUseCase: ManagerApproveRejectClaimUseCase,
    val managerRerouteClaimUseCase: ManagerRerouteClaimUseCase,
    val managerGetPeersUseCase: ManagerGetPeersUseCase,
    val getUnreadItemsUseCase: GetUnreadItemsUseCase
) : ViewModel() {

    // One state a claim of the list: its receipts (listState) and its documents (detailState)
    val listState = mutableStateListOf(UIState<Any>())
    val detailState = mutableStateListOf(UIState<Any>())
    /**
     * neverEqualPolicy makes every assignment notify readers, even when the same tab list is set
     * again; tabChangeCallback writes here before reloading all tabs.
     */
    val _currentTab = mutableStateOf(listOf<String>(), androidx.compose.runtime.neverEqualPolicy())
    // The claims of the tab on screen, whose receipts and documents the download action fetches.
    val currentTabState = mutableStateOf(emptyList<Claim>(), androidx.compose.runtime.structuralEqualityPolicy())
    // Sets the claims of the tab on screen; with true, each gets a fresh receipts and documents
    // state (DispatchingFunction kind 2). A card's approve (LambdaAction kind 10) hands its claim here.
    val rejectedClaims: (Any?, Any?) -> Any? = app.ui.callbacks.DispatchingFunction(2, this)

    /**
     * The pending range starts on day 1 of the month three months back: on the 20th of a month it
     * begins on the 1st of the month three months earlier, and it ends today.
     */
    val _pendingStartDate = mutableStateOf(LocalDate.now().minusMonths(3).withDayOfMonth(1), androidx.compose.runtime.structuralEqualityPolicy())
    val _pendingEndDate = mutableStateOf<LocalDate?>(LocalDate.now(), androidx.compose.runtime.structuralEqualityPolicy())

    /**
     * Claim states use neverEqualPolicy, so writing an equal UIState (for example, loading twice)
     * still triggers recomposition.
     */
    val _pendingClaims = mutableStateOf(UIState<List<Claim>>(), androidx.compose.runtime.neverEqualPolicy())

    /**
     * Approved and rejected ranges default to the last seven days through today.
     */
    val _approvedStartDate = mutableStateOf(LocalDate.now().minusDays(7), androidx.compose.runtime.structuralEqualityPolicy())
    /**
     * The end date may be null; loadClaims then uses today instead.
     */
    val _approvedEndDate = mutableStateOf<LocalDate?>(LocalDate.now(), androidx.compose.runtime.structuralEqualityPolicy())
    val _approvedClaims = mutableStateOf(UIState<List<Claim>>(), androidx.compose.runtime.neverEqualPolicy())

    val _rejectedStartDate = mutableStateOf(LocalDate.now().minusDays(7), androidx.compose.runtime.structuralEqualityPolicy())
    val _rejectedEndDate = mutableStateOf<LocalDate?>(LocalDate.now(), androidx.compose.runtime.structuralEqualityPolicy())
    val _rejectedClaims = mutableStateOf(UIState<List<Claim>>(), androidx.compose.runtime.neverEqualPolicy())

    val approveRejectState = mutableStateOf(UIState<Any>(), androidx.compose.runtime.structuralEqualityPolicy())
    val selectedClaimId = mutableStateOf<String?>(null, androidx.compose.runtime.structuralEqualityPolicy())

    val _payNoBills = mutableStateOf(UIState<Any>(), androidx.compose.runtime.structuralEqualityPolicy())

    val reloadState = mutableStateOf(UIState<Any>(), androidx.compose.runtime.structuralEqualityPolicy())

    val _rerouteState = mutableStateOf(UIState<Any>(), androidx.compose.runtime.structuralEqualityPolicy())

    /**
     * Moving the start past the end drags the end to the same day, so the range never inverts; the
     * tab is marked loading before the reload is launched.
     */
    private val pendingStartDateListener: (LocalDate) -> Unit = { data ->
        _pendingStartDate.value = data
        _pendingClaims.value = UIState(isLoading = true)
        _pendingEndDate.value?.let { endDate ->
            if (data > endDate) _pendingEndDate.value = data
        }
        loadClaims(
            queryType = ApprovalListFilter.PENDING.value,
            claimsData = _pendingClaims
        )
    }

    /**
     * Mirror of the start listener: an end before the start pulls the start back to it. The ?.let
     * always runs because the start state is non-null.
     */
    private val pendingEndDateListener: (LocalDate) -> Unit = { data ->
        _pendingEndDate.value = data
        _pendingClaims.value = UIState(isLoading = true)
        _pendingStartDate.value?.let { startDate ->
            if (data < startDate) _pendingStartDate.value = data
        }
        loadClaims(
            queryType = ApprovalListFilter.PENDING.value,
            claimsData = _pendingClaims
        )
    }

    /**
     * Only replaces the pending state with the given list; it does not touch the dates or start a
     * load.
     */
    val pendingClaimsListener: (List<Claim>) -> Unit = { data ->
        _pendingClaims.value = UIState(data = data)
    }

    /**
     * Same ordering rule as the pending listeners, applied to the approved range and reloading
     * only the approved tab.
     */
    private val approvedStartDateListener: (LocalDate) -> Unit = { data ->
        _approvedStartDate.value = data
        _approvedClaims.value = UIState(isLoading = true)
        _approvedEndDate.value?.let { endDate ->
            if(data > endDate) _approvedEndDate.value = data
        }
        loadClaims(
            queryType = ApprovalListFilter.APPROVED.value,
            claimsData = _approvedClaims
        )
    }

    private val approvedEndDateListener: (LocalDate) -> Unit = { data ->
        _approvedEndDate.value = data
        _approvedClaims.value = UIState(isLoading = true)
        _approvedStartDate.value?.let { startDate ->
            if(data < startDate) _approvedStartDate.value = data
        }
        loadClaims(
            queryType = ApprovalListFilter.APPROVED.value,
            claimsData = _approvedClaims
        )
    }

    private val approvedClaimsListener: (List<Claim>) -> Unit = { data ->
        _approvedClaims.value = UIState(data = data)
    }

    /**
     * Same ordering rule for the rejected range; only the rejected tab is reloaded.
     */
    private val rejectedStartDateListener: (LocalDate) -> Unit = { data ->
        _rejectedStartDate.value = data
        _rejectedClaims.value = UIState(isLoading = true)
        _rejectedEndDate.value?.let { endDate ->
            if(data > endDate) _rejectedEndDate.value = data
        }
        loadClaims(
            queryType = ApprovalListFilter.REJECTED.value,
            claimsData = _rejectedClaims
        )
    }

    private val rejectedEndDateListener: (LocalDate) -> Unit = { data ->
        _rejectedEndDate.value = data
        _rejectedClaims.value = UIState(isLoading = true)
        _rejectedStartDate.value?.let { startDate ->
            if(data < startDate) _rejectedStartDate.value = data
        }
        loadClaims(
            queryType = ApprovalListFilter.REJECTED.value,
            claimsData = _rejectedClaims
        )
    }

    private val rejectedClaimsListener: (List<Claim>) -> Unit = { data ->
        _rejectedClaims.value = UIState(data = data)
    }

    /**
     * Replaces whatever state _payNoBills held with a data state carrying Unit.
     */
    private val payNoBillListener: (Unit) -> Unit = { data ->
        _payNoBills.value = UIState(data = data)
    }

    /**
     * Any tab change reloads all three lists, not just the newly shown one.
     */
    private val tabChangeCallback: (List<String>) -> Unit = { data ->
        _currentTab.value = data
        loadAllClaims()
    }

    /**
     * Fires three independent loads; each sets its own state to loading immediately and launches
     * its own coroutine.
     */
    fun loadAllClaims() {
        loadClaims(ApprovalListFilter.PENDING.value, _pendingClaims)
        loadClaims(ApprovalListFilter.APPROVED.value, _approvedClaims)
        loadClaims(ApprovalListFilter.REJECTED.value, _rejectedClaims)
    }

    /**
     * The argument order differs from SubmitClaimDecision, which takes the two flags first and the
     * remarks last.
     */
    fun payNoBill(claimId: String, payNoBillRemarks: String, rejectionRemarks: String, approve:Boolean, isPayNoBill:Boolean) {
        // Set before launching, so observers see loading before SubmitClaimDecision runs.
        _payNoBills.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            SubmitClaimDecision(claimId, approve, isPayNoBill, payNoBillRemarks, rejectionRemarks, this@ManagerClaimsViewModel).invoke(this)
        }
    }

    /**
     * Submits nothing itself: it marks approveRejectState and reloadState loading, launches
     * loadUnreadState and loadPeersState, then reloads every tab.
     */
    fun approveOrReject() {
        approveRejectState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            loadUnreadState(this@ManagerClaimsViewModel)
        }
        reloadState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            loadPeersState(this@ManagerClaimsViewModel)
        }
        loadAllClaims()
    }

    fun loadClaims(queryType: String, claimsData: MutableState<UIState<List<Claim>>>) {
        claimsData.value =
            UIState(isLoading = true)
        // Any queryType other than APPROVED or REJECTED falls into the pending branch, so an
        // unknown filter still queries with the pending range.
        var dateString = ""
        // The claims query expects "startDate:<dd MM yyyy>;endDate:<dd MM yyyy>;"
        if (queryType == ApprovalListFilter.APPROVED.value) {
            dateString = "startDate:" + DateTimeUtils.formatDate("dd MM yyyy", getApprovedStartDate()) +
                ";endDate:" + DateTimeUtils.formatDate("dd MM yyyy", _approvedEndDate.value ?: LocalDate.now()) + ";"
        } else if (queryType == ApprovalListFilter.REJECTED.value) {
            dateString = "startDate:" + DateTimeUtils.formatDate("dd MM yyyy", getRejectedStartDate()) +
                ";endDate:" + DateTimeUtils.formatDate("dd MM yyyy", _rejectedEndDate.value ?: LocalDate.now()) + ";"
        } else {
            dateString = "startDate:" + DateTimeUtils.formatDate("dd MM yyyy", getPendingStartDate()) +
                ";endDate:" + DateTimeUtils.formatDate("dd MM yyyy", _pendingEndDate.value ?: LocalDate.now()) + ";"
        }
        // refreshManagerClaims receives the very state object passed in, together with the query
        // type and the date string built above.
        viewModelScope.launch(Dispatchers.Main) {
            refreshManagerClaims(claimsData, this@ManagerClaimsViewModel, queryType, dateString)
        }
    }

    /**
     * Start-date getters read the current state value; loadClaims uses them to build the query.
     */
    fun getPendingStartDate(): LocalDate {
        return _pendingStartDate.value
    }

    fun getApprovedStartDate(): LocalDate {
        return _approvedStartDate.value
    }

    fun getRejectedStartDate(): LocalDate {
        return _rejectedStartDate.value
    }

    /**
     * Both arguments may be null and are passed on unchanged to rerouteAndRemoveClaim.
     */
    fun reroute(rerouteRequest: RerouteRequest?, claimId: String?) {
        _rerouteState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            rerouteAndRemoveClaim(this@ManagerClaimsViewModel, claimId, rerouteRequest)
        }
    }

    /**
     * Replaces the reroute state with a fresh default UIState.
     */
    fun clearReroute() {
        _rerouteState.value = UIState()
    }
}
