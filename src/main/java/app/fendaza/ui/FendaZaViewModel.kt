package app.fendaza.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import com.lordazo.features.core.domain.ApproveRejectFendaZaRequestsUseCase
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.core.domain.model.UIState

/**
 * Holds the manager's swap-request screen: the shown requests, the page index, and the states of
 * the approve/reject and reroute decisions. ViewModelCallback writes the list and the page,
 * LoadFendaZaCoroutine the approval state; FendaZaState copies them all for the screen.
 */
class FendaZaViewModel(
    val approveRejectUseCase: ApproveRejectFendaZaRequestsUseCase,
) : ViewModel() {
    val requestsState = mutableStateOf(UIState<List<*>>(), neverEqualPolicy())
    val approvalState = mutableStateOf(UIState<List<FendaZa.RequestDetails>>(), neverEqualPolicy())
    val rerouteState = mutableStateOf(UIState<Any?>(), neverEqualPolicy())
    val pageState = mutableIntStateOf(0)
}
