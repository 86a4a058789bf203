package app.claims

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.claims.ui.ClaimsSectionContent
import app.ui.tabs.FilterTabRow
import app.ui.theme.AppColors
import com.lordazo.R

/**
 * The manager's claims screen: on entry it asks [viewModel] for the claims of each list (pending,
 * approved, rejected, each over its date range) and shows the selected list, with its count,
 * through the first commit's claims section ([ClaimsSectionContent]: the lists' tabs and a card for
 * each claim). A pending claim's Approve approves it ([ApproveClaimAction]); the section's button
 * reloads the lists. Where the selected list is empty, the section shows its empty message without
 * its tabs, so the tabs stand above it.
 */
@Composable
fun ManagerClaimsHome(viewModel: ManagerClaimsViewModel) {
    LaunchedEffect(viewModel) { viewModel.loadAllClaims() }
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
        selected, { viewModel.loadAllClaims() }, false, {}, {}, approve,
    )
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        if (!state.isLoading && state.data.isNullOrEmpty()) {
            FilterTabRow(Modifier, Modifier.fillMaxWidth(), options, selected.intValue) { selected.intValue = it }
        }
        section(state.isLoading, currentComposer, 0)
    }
}
