package app.ui3

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.claims.ApproveClaimAction
import app.claims.DateRangeSection
import app.claims.RejectRemarksDialog
import app.claims.ManagerClaimsViewModel
import app.manager.menu.ManagerMenuAction
import app.navigation.NavigationClickAction
import app.types.ApprovalListFilter
import app.types.RequestStatus
import app.ui.callbacks.NavGraphLambda
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Claim
import forms.FormNavigator
import java.time.LocalDate

/**
 * The manager's claim requests of one status (the CLAIM_REQUESTS route that the dashboard's claim
 * cards open; ActionDispatcher kind 1 names it, and no file of the tree holds it, so its frame is a
 * plain one): the status's title, then the first commit's date-range tab ([DateRangeSection], kind 0:
 * the range, a search by name and the claims as their cards), loaded from the tenant backend for the
 * range on entry and on each date picked. The claims that the dashboard selected
 * ([ManagerClaimsViewModel.currentTabState]) come checked; a card or its box toggles a claim. With
 * pending claims checked, Approve approves each ([ApproveClaimAction]) and Reject asks for remarks
 * that the first commit's remarks callback ([NavGraphLambda] kind 1) checks and sends with each
 * rejection; a decision runs [menuAction] (the menu counts it), and the decided claim leaves the list.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ClaimRequestsScreen(
    context: Context,
    sessionStore: SessionStore,
    formNavigator: FormNavigator?,
    scaffoldState: ScaffoldState?,
    viewModel: ManagerClaimsViewModel,
    attachmentViewModel: AttachmentViewModel?,
    claimStatusType: String,
    menuAction: ManagerMenuAction?,
    onBack: NavigationClickAction?,
    fragmentAction: Function0<*>?,
    openDialog: NavigationClickAction?,
) {
    val status = RequestStatus.entries.firstOrNull { it.value.equals(claimStatusType, ignoreCase = true) } ?: RequestStatus.PENDING
    val (claims, start, end) = when (status) {
        RequestStatus.APPROVED -> Triple(viewModel._approvedClaims, viewModel._approvedStartDate, viewModel._approvedEndDate)
        RequestStatus.REJECTED -> Triple(viewModel._rejectedClaims, viewModel._rejectedStartDate, viewModel._rejectedEndDate)
        else -> Triple(viewModel._pendingClaims, viewModel._pendingStartDate, viewModel._pendingEndDate)
    }
    val queryType = when (status) {
        RequestStatus.APPROVED -> ApprovalListFilter.APPROVED.value
        RequestStatus.REJECTED -> ApprovalListFilter.REJECTED.value
        else -> ApprovalListFilter.PENDING.value
    }
    val selected = remember { viewModel.currentTabState.value.map { it.id }.toSet() }
    val toggles = remember { mutableIntStateOf(0) }
    val search = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(claimStatusType) { viewModel.loadClaims(queryType, claims) }
    LaunchedEffect(claims.value.data) {
        claims.value.data?.forEach { if (it.id in selected) it.isChecked = true }
        toggles.intValue++
    }
    LaunchedEffect(viewModel._payNoBills.value) {
        if (viewModel._payNoBills.value.data != null) menuAction?.invoke()
    }
    val pickDate: (Boolean) -> Unit = { isStart ->
        val shown = if (isStart) start.value else end.value ?: LocalDate.now()
        DatePickerDialog(context, { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            // The range keeps its start on or before its end, as the view model's date listeners do.
            if (isStart) {
                start.value = date
                if (end.value?.let { date > it } == true) end.value = date
            } else {
                end.value = date
                if (date < start.value) start.value = date
            }
            viewModel.loadClaims(queryType, claims)
        }, shown.year, shown.monthValue - 1, shown.dayOfMonth).show()
    }
    val toggle: (Any?) -> Unit = { (it as Claim).isChecked = !it.isChecked; toggles.intValue++ }
    val shown = claims.value.data.orEmpty().filter { it.associateName.contains(search.value.trim(), ignoreCase = true) }
    val checked = shown.filter { it.isChecked }
    val listState = rememberLazyListState()
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        Text(stringResource(when (status) {
            RequestStatus.APPROVED -> R.string.approved
            RequestStatus.REJECTED -> R.string.rejected
            else -> R.string.pending
        }), Modifier.padding(15.dp, 8.dp), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
        Column(Modifier.weight(1f)) {
            key(toggles.intValue) {
                DateRangeSection(
                    0, LocalConfiguration.current.screenWidthDp * 0.5f, start.value, end.value, pickDate,
                    viewModel._payNoBills.value.isLoading, ArrayList<Any>(shown), listState, search,
                    sessionStore, toggle, toggle,
                )(claims.value.isLoading)
            }
        }
        message.value?.let { Text(it.toString(), Modifier.padding(15.dp, 4.dp), color = AppColors.textSecondary) }
        viewModel._payNoBills.value.errorMessage?.let { Text(it, Modifier.padding(15.dp, 4.dp), color = AppColors.error) }
        if (status == RequestStatus.PENDING && checked.isNotEmpty()) {
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                TextButton(onClick = { checked.forEach { ApproveClaimAction(context, viewModel, message)(it) } }) {
                    Text(stringResource(R.string.action_approve))
                }
                TextButton(onClick = { viewModel.selectedClaimId.value = checked.first().id }) {
                    Text(stringResource(R.string.action_reject))
                }
            }
        }
    }
    if (viewModel.selectedClaimId.value != null) {
        val remarks = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<Any?>(null) }
        val close = { viewModel.selectedClaimId.value = null }
        val reject: (String) -> Unit = { text ->
            checked.forEach { claim ->
                viewModel.selectedClaimId.value = claim.id
                @Suppress("UNCHECKED_CAST")
                NavGraphLambda(
                    context, {}, claims.value.data.orEmpty(), viewModel, {}, error, message,
                    viewModel.selectedClaimId as MutableState<Any?>, 1,
                )(text)
            }
            if (error.value == null) close()
        }
        RejectRemarksDialog(remarks, error, close, reject)
    }
}
