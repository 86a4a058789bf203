package staffprofile.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.fendaza.SwapRequestsActions
import com.lordazo.features.core.domain.model.FendaZa
import app.appraisal.load.AppraisalViewModel
import app.attachment.SessionStore
import app.listing.FendaZaCoroutine2
import app.listing.OpenSelviLinRequestCoroutine
import app.listing.StaffRosterSwapViewModel
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import com.lordazo.features.staffroster.domain.model.OpenShift
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Zero-argument action shared by several screens; [kind] picks what it does and each constructor
 * fixes what the four slots hold:
 * - 0, the appraisal screen's retry: reloads the appraisal through its view model;
 * - 4, an open shift chosen for a swap: asks for it through the swap view model;
 * - 5, a colleague's shift chosen for a swap: asks for it through the swap view model;
 * - 8, the swap requests' section button: decides the checked requests (approves them, or rejects
 *   them when [reject] is set) through the screen's actions.
 */
class ActionDispatcher : () -> Unit {
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val kind: Int
    private val reject: Boolean

    /** Kind 5: [available] holds the shift to give up, [shift] the colleague's shift to take. */
    constructor(
        available: FendaZaAvailable,
        shift: Shift,
        viewModel: StaffRosterSwapViewModel,
        callback: () -> Unit,
        kind: Int
    ) {
        first = available
        second = shift
        third = viewModel
        fourth = callback
        this.kind = kind
        reject = false
    }

    /** Kind 4: [available] holds the shift to give up, [openShift] the open shift to take. */
    constructor(
        viewModel: StaffRosterSwapViewModel,
        openShift: OpenShift,
        available: FendaZaAvailable,
        callback: () -> Unit,
        kind: Int
    ) {
        first = available
        second = openShift
        third = viewModel
        fourth = callback
        this.kind = kind
        reject = false
    }

    /** Kind 8: [selected] holds the checked swap requests, [actions] the screen's SwapRequestsActions. */
    constructor(context: Context, selected: ArrayList<*>, actions: Any, dialogState: MutableState<Any?>, kind: Int, reject: Boolean) {
        first = actions
        second = selected
        third = context
        fourth = dialogState
        this.kind = kind
        this.reject = reject
    }

    /** Kind 0, the appraisal screen's retry. */
    constructor(viewModel: AppraisalViewModel, appraisalId: String, context: Context, sessionStore: SessionStore) {
        first = viewModel
        second = appraisalId
        third = context
        fourth = sessionStore
        kind = 0
        reject = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = first as AppraisalViewModel
                viewModel.loadAppraisal(third as Context, fourth as SessionStore, second as String)
            }
            4 -> {
                val available = first as FendaZaAvailable
                val openShift = second as OpenShift
                val viewModel = third as StaffRosterSwapViewModel
                // The shift given up is the available one, at the time it was offered for a swap.
                viewModel.openShiftUiState.value = UIState(isLoading = true)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    OpenSelviLinRequestCoroutine(
                        openShift,
                        available.confirmedShiftId,
                        available.dateTimeAvailableForSwap,
                        viewModel
                    ).invoke()
                }
                (fourth as () -> Unit)()
            }
            8 -> {
                val ids = (second as ArrayList<*>).map { (it as FendaZa.RequestDetails).id }
                (first as SwapRequestsActions).approveSwapRequest(FendaZaRequest(fendaZaRequestIds = ids, action = if (reject) "reject" else "approve"))
            }
            else -> {
                val available = first as FendaZaAvailable
                val shift = second as Shift
                val viewModel = third as StaffRosterSwapViewModel
                val request = FendaZaRequest(
                    confirmedShiftId = available.confirmedShiftId,
                    selectedConfirmedShiftIdToSwap = shift.confirmedShiftId,
                    reasonForSwappingShift = available.reasonForSwappingShift
                )
                viewModel.uiState.value = UIState(isLoading = true)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    FendaZaCoroutine2(viewModel, request).invoke()
                }
                (fourth as () -> Unit)()
            }
        }
    }
}
