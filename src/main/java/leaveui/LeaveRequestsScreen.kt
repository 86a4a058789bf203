package leaveui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.util.openAttachment
import app.claims.RejectRemarksDialog
import app.leave.ApproveRejectLeaveHandler
import app.ui.callbacks.NavGraphLambda
import app.leave.LeaveAttachmentLoader
import com.lordazo.features.core.domain.model.Attachment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import app.leave.LeaveDetailsContent
import app.leave.LeaveManagerViewModel
import app.types.LeaveStatusFilter
import app.ui.theme.AppColors
import com.lordazo.R
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The manager's leave requests of one status (the leave group's second destination, opened from a
 * status of the leave screen or a tile of the home): the leaves of [status] that [viewModel] loads
 * again when it opens, as they stand after decisions taken elsewhere (the home's cards). A pending leave is
 * approved, or rejected with remarks, here, and a leave picked on the leave screen shows its documents on request, each opening in an app that views it; a decision that the server takes runs [menuAction] (the menu counts
 * the transaction) and loads the leaves again.
 */
@JvmName("LeaveRequestsScreen")
@Composable
fun LeaveRequestsScreen(viewModel: LeaveManagerViewModel, status: String?, menuAction: () -> Any?) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val view = LocalView.current
    val sessionStore = remember { GlobalContext.get().get<SessionStore>() }
    var toggles by remember { mutableIntStateOf(0) }
    LaunchedEffect(viewModel) { viewModel.refresh() }
    val state = leavesOf(viewModel, status).value
    val filter = LeaveStatusFilter.entries.firstOrNull { it.value.equals(status, true) } ?: LeaveStatusFilter.CANCELED
    val decide: (String, Boolean) -> Unit = { leaveId, approve ->
        scope.launch {
            ApproveRejectLeaveHandler(leaveId, approve, "", viewModel).invoke()
            if (viewModel.approvalState.value.data != null) {
                menuAction()
                viewModel.refresh()
            }
        }
    }
    // A Reject asks for the remarks (the first commit's leave remarks callback, NavGraphLambda kind 3: blank ones are
    // refused); the rejection's answer is counted and the leaves load again, as a decision's.
    val rejecting = remember { mutableStateOf<Any?>(null) }
    val rejected = remember { mutableStateOf<Any?>(null) }
    val answer = viewModel.approvalState.value
    LaunchedEffect(answer) {
        if (rejected.value != null && answer.data != null) {
            rejected.value = null
            menuAction()
            viewModel.refresh()
        }
    }
    if (rejecting.value != null) {
        val remarks = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<Any?>(null) }
        val close = { rejecting.value = null }
        RejectRemarksDialog(remarks, error, close,
            NavGraphLambda(context, {}, state.data.orEmpty(), viewModel, close, error, rejected, rejecting, 3))
    }
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        item {
            Text(stringResource(statusTitle(filter)), Modifier.padding(vertical = 8.dp), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
        }
        val leaves = state.data.orEmpty()
        when {
            state.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
            leaves.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
            else -> items(leaves) { leave ->
                // The first commit's leave row (app.leave.LeaveDetailsContent): the associate, the leave, its dates,
                // duration, submit time and decision; a leave that waits for this manager has its selection box.
                Column(Modifier.padding(vertical = 6.dp)) {
                    key(leave.id, toggles) {
                        LeaveDetailsContent(Modifier.fillMaxWidth(), leave, sessionStore, true, false, AppColors.primary,
                            { it.isChecked = !it.isChecked; toggles++ }, "")
                    }
                    // A leave picked on the leave screen (the view model's peers) has its documents downloaded on
                    // request (LeaveAttachmentLoader, over all the picked leaves), each state at the leave's index.
                    val picked = viewModel.peersState.value.indexOfFirst { it.id == leave.id }
                    if (picked >= 0 && leave.docUrls.isNotEmpty()) {
                        TextButton(onClick = {
                            scope.launch(Dispatchers.IO) { LeaveAttachmentLoader(viewModel.peersState.value, viewModel, Ref.IntRef(), context, sessionStore)() }
                        }) { Text(stringResource(R.string.attachment)) }
                        val documents = viewModel.stateList.getOrNull(picked)
                        when {
                            documents == null -> Unit
                            documents.isLoading -> CircularProgressIndicator(Modifier.padding(8.dp))
                            documents.errorMessage != null -> Text(documents.errorMessage.orEmpty(), color = AppColors.textSecondary)
                            // A downloaded document opens in an app that views it (openAttachment, the menu's fragment).
                            else -> (documents.data as? List<*>).orEmpty().filterIsInstance<Attachment>().forEach {
                                TextButton(onClick = { openAttachment(view.findFragment(), it.file.file, it.file.mime) { message ->
                                    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show() } }) {
                                    Text(it.name, color = AppColors.textSecondary)
                                }
                            }
                        }
                    }
                    if (filter == LeaveStatusFilter.PENDING) {
                        Row {
                            TextButton(onClick = { decide(leave.id, true) }) { Text(stringResource(R.string.action_approve)) }
                            TextButton(onClick = { rejecting.value = leave.id }) { Text(stringResource(R.string.action_reject)) }
                        }
                    }
                }
            }
        }
    }
}
