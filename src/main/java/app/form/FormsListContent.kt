package app.form

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.attachment.SessionStore
import app.navigation.routes.NavActionHandler
import app.types.ApprovalFilter
import org.koin.core.context.GlobalContext

/**
 * The forms list, the start of the forms graph, through the first commit's list bodies
 * (app.form.ListContent for staff and MultiListContent for a manager, over FormsScreen's showScreen):
 * a staff member's submitted forms (FormsLoader, GET form/submission), paged by status; or a
 * manager's forms of each approval filter (loadForms, GET form with that filter as the query type),
 * one filter a page. A form opens through [navController] (NavActionHandler kind 5). The first
 * commit's own screen (FormsScreen) waits for its other pieces.
 */
@Composable
fun FormsListContent(viewModel: RerouteViewModel, isManager: Boolean, navController: NavController) {
    val session = GlobalContext.get().get<SessionStore>()
    val onForm = remember(navController) { NavActionHandler(5, navController) }
    if (!isManager) {
        LaunchedEffect(viewModel) { FormsLoader(viewModel).invoke(this) }
        ListContent(session, rememberLazyListState(), rememberLazyListState(), rememberLazyListState(), rememberLazyListState(), onForm, viewModel.submissionsState)
            .invoke(currentComposer, 0)
        return
    }
    // UpdateStatusCoroutine writes each filter's forms to its own state.
    LaunchedEffect(viewModel) {
        for (filter in listOf(ApprovalFilter.ALL, ApprovalFilter.NEXT_APPROVERS, ApprovalFilter.APPROVED, ApprovalFilter.REJECTED)) {
            viewModel.loadForms(false, filter)
        }
    }
    MultiListContent(
        session, rememberLazyListState(), rememberLazyListState(), rememberLazyListState(), rememberLazyListState(), onForm,
        viewModel.peersState, viewModel.approveState, viewModel.submitState, viewModel.rejectState,
    ).invoke(currentComposer, 0)
}
