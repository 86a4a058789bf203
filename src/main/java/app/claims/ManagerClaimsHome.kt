package app.claims

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.claims.ui.ClaimsSectionContent
import app.types.RequestFilter
import app.ui.callbacks.NavGraphLambda
import app.ui.tabs.FilterTabRow
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Claim

/**
 * The manager's claims screen: on entry it asks [viewModel] for the claims of each list (pending,
 * approved, rejected, each over its date range) and shows the selected list, with its count,
 * through the first commit's claims section ([ClaimsSectionContent]: the lists' tabs and a card for
 * each claim). A pending claim's Approve approves it ([ApproveClaimAction]); its Reject (a tap on the
 * card) selects it and asks for the rejection remarks, which the first commit's remarks callback
 * ([NavGraphLambda] kind 1) checks and sends with the rejection; a claim's View opens it ([onView]);
 * the section's button reloads the lists. Where the selected list is empty, the section shows its empty message without
 * its tabs, so the tabs stand above it.
 */
@Composable
fun ManagerClaimsHome(viewModel: ManagerClaimsViewModel, onView: (Claim) -> Unit = {}) {
    LaunchedEffect(viewModel) { viewModel.loadAllClaims() }
    // A decision's answer reloads the lists (approveOrReject), so that each tab counts what it now holds.
    val decided = viewModel._payNoBills.value.data
    LaunchedEffect(decided) { if (decided != null) viewModel.approveOrReject() }
    val sections = listOf(
        R.string.pending to viewModel._pendingClaims.value,
        R.string.approved to viewModel._approvedClaims.value,
        R.string.rejected to viewModel._rejectedClaims.value,
    )
    val options = sections.map { (title, state) -> "${stringResource(title)} (${state.data?.size ?: 0})" }
    val selected = remember { mutableIntStateOf(0) }
    val state = sections[selected.intValue].second
    val context = LocalContext.current
    val status = remember { mutableStateOf<Any?>(null) }
    val approve = remember(viewModel) { ApproveClaimAction(context, viewModel, status) }
    val section = ClaimsSectionContent(
        false, state.data.orEmpty(), LocalConfiguration.current.screenWidthDp * 0.5f, rememberLazyListState(), options,
        selected, { viewModel.loadAllClaims() }, false,
        { claim -> if ((claim as Claim).status.equals(RequestFilter.PENDING.value, ignoreCase = true)) viewModel.selectedClaimId.value = claim.id },
        { onView(it as Claim) }, approve,
    )
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        if (!state.isLoading && state.data.isNullOrEmpty()) {
            FilterTabRow(Modifier, Modifier.fillMaxWidth(), options, selected.intValue) { selected.intValue = it }
        }
        section(state.isLoading, currentComposer, 0)
    }
    if (viewModel.selectedClaimId.value != null) {
        val remarks = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<Any?>(null) }
        val close = { viewModel.selectedClaimId.value = null }
        @Suppress("UNCHECKED_CAST")
        val reject = NavGraphLambda(
            context, {}, viewModel._pendingClaims.value.data.orEmpty(), viewModel, close,
            error, status, viewModel.selectedClaimId as MutableState<Any?>, 1,
        )
        RejectRemarksDialog(remarks, error, close, reject)
    }
}

/** The remarks prompt of a rejection: [reject] takes the typed [remarks]; [error] shows under the field. */
@Composable
internal fun RejectRemarksDialog(remarks: MutableState<String>, error: MutableState<Any?>, close: () -> Unit, reject: (String) -> Unit) {
    AlertDialog(
        onDismissRequest = close,
        title = { Text(stringResource(R.string.action_reject)) },
        text = {
            Column {
                OutlinedTextField(remarks.value, { remarks.value = it; error.value = null }, label = { Text(stringResource(R.string.enter_remarks)) })
                error.value?.let { Text(it.toString(), color = AppColors.error) }
            }
        },
        confirmButton = { TextButton(onClick = { reject(remarks.value) }) { Text(stringResource(R.string.action_reject)) } },
        dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.cancel)) } },
    )
}
