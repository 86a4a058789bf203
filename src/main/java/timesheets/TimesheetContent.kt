package timesheets

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.attachment.SessionStore
import app.navigation.routes.NavActionHandler
import app.timesheet.ui2.PelviVanViewModel
import app.timesheet.ui2.TimesheetActionHandler
import app.timesheet.ui2.TimesheetDateFilter
import app.timesheet.ui5.TimesheetPagerContent
import app.types.ApprovalListFilter
import app.ui.theme.AppColors
import com.lordazo.R
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import java.time.LocalDate

/**
 * The manager's timesheets, the start of the manager graph's timesheet group (ComposeRouteLambda
 * kind 10 names it, and it exists nowhere): on entry it asks [viewModel] for the timesheets by
 * associate, and shows the pending, approved and rejected tabs, each with its count, over the
 * first commit's pager pages (TimesheetPagerContent: each page's date range, request filter,
 * associate search and list of cards, which loads its next page at its end). An associate opens
 * its timesheets of the page's status through StatusActionHandler, which selects the associate
 * and hands the status to [onOpenRequests] (NavActionHandler kind 7, the requests route by
 * associate). A date of a page's range opens the platform's date picker.
 */
@Composable
fun TimesheetContent(viewModel: PelviVanViewModel, onOpenRequests: NavActionHandler) {
    LaunchedEffect(viewModel) { viewModel.loadTimesheetByAssociate() }
    val session = remember { GlobalContext.get().get<SessionStore>() }
    val context = LocalContext.current
    val pagerState = rememberPagerState(pageCount = { 3 })
    val scope = rememberCoroutineScope()
    val lists = remember { List(3) { LazyListState() } }
    val tabs = listOf(
        R.string.pending to viewModel.pendingAssociateUiState.value,
        R.string.approved to viewModel.approvedAssociateUiState.value,
        R.string.rejected to viewModel.rejectedAssociateUiState.value,
    )
    val vm = viewModel
    val pages = TimesheetPagerContent(
        vm.pendingAssociateUiState.value, session, vm.byAssociatePendingStartDate,
        vm.byAssociatePendingEndDate.value ?: vm.byAssociatePendingStartDate, lists[0], vm.pendingAssociateName.value,
        vm.pendingAssociateTotal.intValue, TimesheetActionHandler(vm, 7), TimesheetActionHandler(vm, 6),
        TimesheetActionHandler(vm, 12), { field -> pickDate(context, vm, field as TimesheetDateFilter) }, vm.onAssociateUpdated, onOpenRequests,
        vm.approvedAssociateUiState.value, vm.byAssociateApprovedStartDate,
        vm.byAssociateApprovedEndDate.value ?: vm.byAssociateApprovedStartDate, lists[1], vm.approvedAssociateName.value,
        vm.approvedAssociateTotal.intValue, TimesheetActionHandler(vm, 9), TimesheetActionHandler(vm, 8),
        vm.rejectedAssociateUiState.value, vm.byAssociateRejectedStartDate,
        vm.byAssociateRejectedEndDate.value ?: vm.byAssociateRejectedStartDate, lists[2], vm.rejectedAssociateName.value,
        vm.rejectedAssociateTotal.intValue, TimesheetActionHandler(vm, 11), TimesheetActionHandler(vm, 10),
    )
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        TabRow(pagerState.currentPage, backgroundColor = AppColors.screenBackground, contentColor = AppColors.primary) {
            tabs.forEachIndexed { index, (title, tabState) ->
                Tab(pagerState.currentPage == index, { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text("${stringResource(title)} (${tabState.data?.size ?: 0})") })
            }
        }
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page -> pages.invoke(this, page, currentComposer, 0) }
    }
}

/**
 * Opens the platform's date picker on the date of [field], a bound of one status's range; the
 * picked date becomes that bound and the status's list loads again from its first page.
 */
private fun pickDate(context: Context, vm: PelviVanViewModel, field: TimesheetDateFilter) {
    val (date, set, filter) = when (field) {
        TimesheetDateFilter.BY_ASSOCIATE_PENDING_START_DATE -> Triple(vm.byAssociatePendingStartDate, vm.onByAssociatePendingStartDateChanged, ApprovalListFilter.PENDING)
        TimesheetDateFilter.BY_ASSOCIATE_PENDING_END_DATE -> Triple(vm.byAssociatePendingEndDate.value, vm.onByAssociatePendingEndDateChanged, ApprovalListFilter.PENDING)
        TimesheetDateFilter.BY_ASSOCIATE_APPROVED_START_DATE -> Triple(vm.byAssociateApprovedStartDate, vm.onByAssociateApprovedStartDateChanged, ApprovalListFilter.APPROVED)
        TimesheetDateFilter.BY_ASSOCIATE_APPROVED_END_DATE -> Triple(vm.byAssociateApprovedEndDate.value, vm.onByAssociateApprovedEndDateChanged, ApprovalListFilter.APPROVED)
        TimesheetDateFilter.BY_ASSOCIATE_REJECTED_START_DATE -> Triple(vm.byAssociateRejectedStartDate, vm.onByAssociateRejectedStartDateChanged, ApprovalListFilter.REJECTED)
        else -> Triple(vm.byAssociateRejectedEndDate.value, vm.onByAssociateRejectedEndDateChanged, ApprovalListFilter.REJECTED)
    }
    val shown = date ?: LocalDate.now()
    DatePickerDialog(context, { _, year, month, day ->
        @Suppress("UNCHECKED_CAST")
        (set as (LocalDate) -> Unit)(LocalDate.of(year, month + 1, day))
        val state = when (filter) {
            ApprovalListFilter.PENDING -> vm.pendingAssociateUiState
            ApprovalListFilter.APPROVED -> vm.approvedAssociateUiState
            else -> vm.rejectedAssociateUiState
        }
        vm.loadAssociateTimesheets(state, filter.value, true)
    }, shown.year, shown.monthValue - 1, shown.dayOfMonth).show()
}
