package app.navigation3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.fendaza.FendaZaCallbackAction
import app.fendaza.FendaZaRequestsViewModel
import app.fendaza.SwapRequestsActions
import app.navigation.MainRoute
import app.types.ApprovalFilter
import app.selvilin.ui.FendaZaContent
import com.lordazo.R
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managershiftrequests.data.JalvoNixRequestsRepository
import com.lordazo.features.staffshiftrequests.domain.GetStaffFendaZaRequestsUseCase
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The staff's swap requests, which the quick menu's SwapShiftRequests opens: a plain list that
 * refreshes on entry and shows each request on its card with its approve and reject buttons. A
 * decided request leaves the list once the backend has taken the decision. The manager menu's
 * nav host registers it with [manager] set: the list is then the manager's, from fendaZa/manager.
 */
fun registerSwapRequestsDestination(navigation: NavGraphBuilder, sessionStore: SessionStore, navController: NavController, manager: Boolean = false) {
    navigation.composable(MainRoute.SWAP_SHIFT_REQUESTS.value) { SwapRequestsRoute(sessionStore, navController, manager) }
}

@OptIn(KoinInternalApi::class)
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
    LaunchedEffect(approval) {
        val processed = (approval.data as? List<*> ?: return@LaunchedEffect).map { (it as FendaZa.RequestDetails).id }
        viewModel.onSwapRequestsLoaded(viewModel.swapRequestsState.value.data.orEmpty().filter { it.id !in processed })
        viewModel.approvalState.value = UIState()
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(viewModel.swapRequestsState.value.data.orEmpty()) { request ->
            FendaZaContent(request, false, {}, {})
            Row(Modifier.padding(horizontal = 10.dp)) {
                for ((label, action) in listOf(R.string.action_approve to "approve", R.string.action_reject to "reject")) {
                    TextButton({ actions.approveSwapRequest(FendaZaRequest(fendaZaRequestIds = listOf(request.id), action = action)) }) {
                        Text(stringResource(label))
                    }
                }
            }
        }
    }
}
