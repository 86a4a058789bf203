package app.navigation3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.fendaza.FendaZaCallbackAction
import app.fendaza.FendaZaFilterAction
import app.chat.ui.RetryOrSettingsAction
import app.fendaza.FendaZaRequestsViewModel
import app.fendaza.FendaZaBottomBarContent
import app.fendaza.FendaZaSnapshot
import app.fendaza.SwapRequestsActions
import app.navigation.MainRoute
import app.types.ApprovalFilter
import com.lordazo.features.managershiftrequests.data.JalvoNixRequestsRepository
import com.lordazo.features.staffshiftrequests.domain.GetStaffFendaZaRequestsUseCase
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import staffprofile.ui.ActionDispatcher

/**
 * The staff's swap requests, which the quick menu's SwapShiftRequests opens: the list refreshes on
 * entry and shows each request on its card with a checkbox; the buttons under the list reject or
 * approve the checked ones. A decided request leaves the list once the backend has taken the decision. The manager menu's
 * nav host registers it with [manager] set: the list is then the manager's, from fendaZa/manager.
 */
fun registerSwapRequestsDestination(navigation: NavGraphBuilder, sessionStore: SessionStore, navController: NavController, manager: Boolean = false) {
    navigation.composable(MainRoute.SWAP_SHIFT_REQUESTS.value) { SwapRequestsRoute(sessionStore, navController, manager) }
}

@OptIn(KoinInternalApi::class, ExperimentalMaterialApi::class)
@Composable
private fun SwapRequestsRoute(sessionStore: SessionStore, navController: NavController, manager: Boolean) {
    val koin = GlobalContext.get()
    val viewModel: FendaZaRequestsViewModel = if (!manager) koinViewModel(scope = koin.scopeRegistry.rootScope) else viewModel {
        val repository = koin.get<JalvoNixRequestsRepository>()
        FendaZaRequestsViewModel(koin.get(), object : GetStaffFendaZaRequestsUseCase {
            override suspend fun invoke(page: Int, numRequestsPerPage: Int) =
                repository.getFendaZaRequests(null, ApprovalFilter.ALL.value, page, numRequestsPerPage)
        }, koin.get())
    }
    val actions = remember(viewModel) {
        SwapRequestsActions(viewModel, sessionStore, {}, {}, {}, { navController.popBackStack() }, null, {}, {}, {})
    }
    LaunchedEffect(actions) { FendaZaCallbackAction(actions, 6).invoke() }
    val approval = viewModel.approvalState.value
    // The first commit's approval observer: once the decision is in, the decided requests leave the list.
    val snapshot = FendaZaSnapshot(viewModel, sessionStore)
    LaunchedEffect(approval) { FendaZaFilterAction(actions, snapshot, RetryOrSettingsAction {}).invoke(approval.isLoading, approval.data, null, 0) }
    // The first commit's frame: the request sheet that a card's tap opens whole (FendaZaBottomBarContent)
    // over the list section (FendaZaScaffoldContent: pull to refresh, the rows, the two buttons under them).
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val selected = remember { mutableStateOf<Any?>(null) }
    val dialogState = remember { mutableStateOf<Any?>(false) }
    val messageState = remember { mutableStateOf<Any?>("") }
    val checked = ArrayList(snapshot.swapRequestsState.data.orEmpty().filter { it.isChecked })
    // The section's first button rejects the checked requests, its second approves them.
    FendaZaBottomBarContent(
        snapshot, sheetState, selected, context, actions, scope, messageState,
        ActionDispatcher(context, checked, actions, messageState, 8, true), dialogState,
    ).invoke(currentComposer, 0)
}
