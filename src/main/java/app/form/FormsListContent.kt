package app.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.attachment.SessionStore
import app.compose.lambda.showScreen
import app.navigation.routes.NavActionHandler
import app.types.ApprovalFilter
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.Form
import org.koin.core.context.GlobalContext

/**
 * The forms list, the start of the forms graph, through the first commit's list body
 * (app.compose.lambda.FormsScreen's showScreen, as app.form.ListContent and MultiListContent call it):
 * a staff member's submitted forms (FormsLoader, GET form/submission), paged by status; or a
 * manager's forms of each approval filter (loadForms, GET form with that filter as the query type),
 * one filter a page. A form opens through [navController] (NavActionHandler kind 5). The first
 * commit's own screen (FormsScreen) waits for its other pieces.
 */
@Composable
fun FormsListContent(viewModel: RerouteViewModel, isManager: Boolean, navController: NavController) {
    val activeId = GlobalContext.get().get<SessionStore>().getActiveId().orEmpty()
    val onForm = remember(navController) { NavActionHandler(5, navController) }
    if (!isManager) {
        LaunchedEffect(viewModel) { FormsLoader(viewModel).invoke(this) }
        val state = viewModel.submissionsState.value
        showScreen(activeId, true, state.isLoading, state.isInitialLoad, formItems = forms(state), callbacks = onForm)
        return
    }
    // UpdateStatusCoroutine writes each filter's forms to its own state.
    LaunchedEffect(viewModel) {
        for (filter in listOf(ApprovalFilter.ALL, ApprovalFilter.NEXT_APPROVERS, ApprovalFilter.APPROVED, ApprovalFilter.REJECTED)) {
            viewModel.loadForms(false, filter)
        }
    }
    val states = listOf(viewModel.peersState.value, viewModel.approveState.value, viewModel.submitState.value, viewModel.rejectState.value)
    showScreen(
        activeId, false, states.any { it.isLoading }, states.any { it.isInitialLoad },
        firstItems = forms(states[0]), secondItems = forms(states[1]), thirdItems = forms(states[2]), fourthItems = forms(states[3]),
        callbacks = onForm,
    )
}

private fun forms(state: UIState<Any>): List<Form.FormList> = (state.data as? List<*>).orEmpty().filterIsInstance<Form.FormList>()
