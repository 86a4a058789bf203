package app.home.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.clockin.actions.StaffViewModel
import app.clockin.actions.updateClockButtonJob
import androidx.compose.material.Button
import app.navigation2.RouteCallback
import app.navigation3.NavAction
import app.navigation3.LocalHomeNavController
import app.actions.CapturedAction
import app.ui.callbacks.NavGraphLambda
import app.ui.callbacks2.ConfirmDialog
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffhome.domain.model.Announcement
import forms.FormNavigator
import androidx.compose.foundation.layout.Row
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TextButton
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import app.staff.ui.MonthStepAction
import app.staff.ui.StaffTimesheetEditViewModel
import app.staff.ui.showTimesheet
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo
import java.time.format.DateTimeFormatter
import org.koin.core.context.GlobalContext

/**
 * Pieces of the home screens that other screens share.
 */
object HomeScreenKt {

    /**
     * content under a pull-to-refresh: pulling it down calls onRefresh, and the spinner shows at
     * the top while isRefreshing.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Composable
    fun PullRefreshContainer(
        modifier: Modifier = Modifier,
        isRefreshing: Boolean,
        onRefresh: () -> Any?,
        content: @Composable () -> Unit,
    ) {
        val state = rememberPullRefreshState(isRefreshing, { onRefresh() })
        Box(modifier.pullRefresh(state)) {
            content()
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = AppColors.primary,
            )
        }
    }

    /**
     * The staff home with its roster list (named RosterListScreen elsewhere): on entry it asks
     * viewModel for the staff member's data; while the assignments load, loadingDialog shows, and
     * a failed load shows its message in scaffoldState's snackbar. It lists the assignments (client,
     * job order and dates), a tap selecting the assignment in viewModel, then the announcements,
     * where a tap hands the announcement to onAnnouncementSelected, which opens its details (the
     * attachments open from there). The top bar has a back arrow (onBack) for a
     * manager, the menu (onMenu) for the staff member, and onNotifications, onChat and the chat bot.
     * Its JVM form has two changed masks (twelve parameters), so callers that hold a composer call
     * the plain HomeScreen below, which hands on through HomeScreenCalls.
     */
    @JvmStatic
    @JvmName("HomeScreenContent")
    @Composable
    fun HomeScreen(
        context: Context,
        isManager: Boolean,
        loadingDialog: FormNavigator,
        scaffoldState: ScaffoldState,
        viewModel: StaffViewModel,
        attachmentViewModel: AttachmentViewModel,
        onMenu: () -> Unit,
        onNotifications: NavAction,
        onChat: NavAction,
        onAnnouncementSelected: RouteCallback,
        onBack: () -> Unit,
        onOpenFile: NavAction,
    ) {
        val sessionStore = GlobalContext.get().get<SessionStore>()
        LaunchedEffect(viewModel) { viewModel.loadInitialData(context, sessionStore) }
        val assignments = viewModel.timesheetState.value
        val announcements = viewModel.refreshState.value
        LaunchedEffect(assignments.isLoading) {
            if (assignments.isLoading) loadingDialog.show() else loadingDialog.dismiss()
        }
        DisposableEffect(loadingDialog) { onDispose { loadingDialog.dismiss() } }
        val error = assignments.errorMessage ?: announcements.errorMessage
        LaunchedEffect(error) { if (error != null) scaffoldState.snackbarHostState.showSnackbar(error) }
        // Once the assignments are in, the clock button takes the action that the server allows next; keyed on the
        // assignments themselves, so a run that read them while a reload was under way runs again on the new ones.
        LaunchedEffect(assignments.data) { if (assignments.data != null) updateClockButtonJob(viewModel, context) }
        val clockAction = viewModel.searchText.value
        val homeNavController = LocalHomeNavController.current
        val clockError = remember { mutableStateOf<Any?>(null) }
        val pickJob = remember { mutableStateOf(false) }
        fun jobSelected() = homeNavController?.let { navController ->
            NavGraphLambda(viewModel, viewModel.timesheetState.value, context, NavAction(7, navController), {},
                clockError, clockError, clockError, 4)
        }
        // The assignment picker of the clock-in (the first commit's select-assignment dialog, as the home's
        // body, app.clockin.actions.CostCenterScreen, shows it): the picked job's position in the clock-in
        // jobs, which are the assignments' order, goes to the job's run; OK with none picked does nothing.
        if (pickJob.value) {
            ConfirmDialog(
                stringResource(R.string.select_assignment_title), "",
                viewModel.clockInConfigState.value.map { it.toString() },
                stringResource(R.string.action_ok_upper), stringResource(R.string.cancel), true,
                { index -> if (index != -1) { pickJob.value = false; jobSelected()?.invoke(index) } },
                { pickJob.value = false }, { pickJob.value = false },
            )
        }
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.home)) },
                    navigationIcon = {
                        if (isManager) {
                            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                        } else {
                            IconButton(onClick = onMenu) { Icon(Icons.Filled.Menu, contentDescription = null) }
                        }
                    },
                    actions = {
                        // The chat bot, which the menu's bar offers over the screens without a bar of their own (NavAction 26).
                        homeNavController?.let { IconButton(onClick = NavAction(26, it)) { Icon(painterResource(2131231068), contentDescription = "Chat bot") } }
                        IconButton(onClick = onNotifications) { Icon(Icons.Filled.Notifications, contentDescription = null) }
                        IconButton(onClick = onChat) { Icon(Icons.Filled.Email, contentDescription = null) }
                    },
                    backgroundColor = AppColors.Primary,
                    contentColor = AppColors.OnPrimary,
                )
            },
            backgroundColor = AppColors.screenBackground,
        ) { padding ->
            val assignmentList = (assignments.data as? List<*>).orEmpty().filterIsInstance<Assignment>()
            val announcementList = (announcements.data as? List<*>).orEmpty().filterIsInstance<Announcement>()
            LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(bottom = 16.dp)) {
                // The clock button (CapturedAction kind 10): the selected job (NavGraphLambda kind 4) opens the
                // pin-location screen (NavAction kind 7). Several jobs to clock in on open the assignment
                // picker below.
                if (!clockAction.isNullOrEmpty()) {
                    item {
                        Button(onClick = {
                            val onJobSelected = jobSelected() ?: return@Button
                            CapturedAction(viewModel, context, { pickJob.value = true }, viewModel.timesheetState.value, onJobSelected, 10).invoke()
                        }, Modifier.fillMaxWidth().padding(16.dp)) { Text(clockAction) }
                    }
                }
                item { HomeSection(stringResource(R.string.assignments)) }
                if (assignmentList.isEmpty() && !assignments.isLoading) {
                    item { Text(stringResource(R.string.no_data), Modifier.padding(horizontal = 16.dp), color = AppColors.textSecondary) }
                }
                items(assignmentList) { assignment ->
                    // The job's period as the assignments' header shows it (AssignmentHeader).
                    val period = listOf(assignment.startDate, assignment.endDate)
                        .map { DateTimeUtils.formatIsoDateTime(it, "dd MMM yyyy", true, app.roster.options.RosterFormOptions.singaporeZone) }
                    HomeCard({ viewModel.onAssignmentSelected(assignment) }, assignment.clientName, assignment.jobOrderName, period.joinToString(" - "))
                }
                item { HomeSection(stringResource(R.string.announcements)) }
                if (announcementList.isEmpty() && !announcements.isLoading) {
                    item { Text(stringResource(R.string.no_announcements), Modifier.padding(horizontal = 16.dp), color = AppColors.textSecondary) }
                }
                items(announcementList) { announcement ->
                    HomeCard(
                        { onAnnouncementSelected(announcement) },
                        announcement.title, announcement.description, "${announcement.author} ${DateTimeUtils.formatIsoDateTime(announcement.date, "dd MMM yyyy")}",
                    )
                }
            }
        }
    }

    /** HomeScreen in its compiled form, for callers that hold a composer (one changed mask). */
    @JvmStatic
    fun HomeScreen(
        context: Context, isManager: Boolean, loadingDialog: FormNavigator, scaffoldState: ScaffoldState,
        viewModel: StaffViewModel, attachmentViewModel: AttachmentViewModel, onMenu: Function0<Unit>,
        onNotifications: NavAction, onChat: NavAction, onAnnouncementSelected: RouteCallback, onBack: Function0<Unit>,
        onOpenFile: NavAction, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = HomeScreenCalls.HomeScreen(
        context, isManager, loadingDialog, scaffoldState, viewModel, attachmentViewModel, onMenu, onNotifications,
        onChat, onAnnouncementSelected, onBack, onOpenFile, composer, changed,
    )

    /**
     * The start of the staff graph's timesheet graph (named StaffTimesheetScreen by its caller,
     * which exists nowhere else): the staff member's timesheets of the selected month, a card
     * (showTimesheet) each under the day that holds it, from viewModel's work-day info, which it
     * loads on entry and again when the month steps back or forward (MonthStepAction). A load
     * shows a spinner, a failed one its message and a retry. The top bar has the menu (onMenu),
     * or a back arrow (onBack) for a manager, and onNotifications and onChat. A card's edit puts its
     * timesheet and day in viewModel and opens the timesheet form (onEdit); a GPS timesheet's tap
     * puts it in viewModel (selectedTimesheet) and opens its location screen (onLocate).
     */
    @JvmStatic
    @Composable
    fun StaffTimesheetScreen(
        sessionStore: SessionStore,
        scaffoldState: ScaffoldState,
        viewModel: StaffTimesheetEditViewModel,
        onMenu: () -> Unit,
        onBack: () -> Unit,
        onNotifications: () -> Unit,
        onChat: () -> Unit,
        onEdit: () -> Unit,
        onLocate: () -> Unit,
    ) {
        LaunchedEffect(viewModel) { viewModel.loadApprovalDetails() }
        // The assignments and cost centres that a card's form picks from load each time the screen
        // starts (the first commit's lifecycle observer, DispatchLambda kind 2).
        val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, viewModel) {
            app.leave.DispatchLambda(2, lifecycleOwner, viewModel).invoke(this) as androidx.compose.runtime.DisposableEffectResult
        }
        val month = viewModel._selectedMonthStart.value
        val state = viewModel._approvalUiState.value
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.timesheet)) },
                    navigationIcon = {
                        if (sessionStore.isManagerRole()) {
                            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                        } else {
                            IconButton(onClick = onMenu) { Icon(Icons.Filled.Menu, contentDescription = null) }
                        }
                    },
                    actions = {
                        IconButton(onClick = onNotifications) { Icon(Icons.Filled.Notifications, contentDescription = null) }
                        IconButton(onClick = onChat) { Icon(Icons.Filled.Email, contentDescription = null) }
                    },
                    backgroundColor = AppColors.Primary,
                    contentColor = AppColors.OnPrimary,
                )
            },
            backgroundColor = AppColors.screenBackground,
        ) { padding ->
            val days = (state.data as? List<*>).orEmpty().filterIsInstance<WorkDayInfo>().filter { it.timesheets.isNotEmpty() }
            LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(bottom = 16.dp)) {
                item {
                    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = MonthStepAction(viewModel.onSelectedMonthChanged, month, true, viewModel::loadApprovalDetails, 0)) {
                            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
                        }
                        Text(month.format(DateTimeFormatter.ofPattern("MMMM yyyy")), Modifier.weight(1f), color = AppColors.textPrimary,
                            style = MaterialTheme.typography.h6)
                        IconButton(onClick = MonthStepAction(viewModel.onSelectedMonthChanged, month, true, viewModel::loadApprovalDetails, 1)) {
                            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                        }
                    }
                }
                when {
                    state.isLoading -> item { CircularProgressIndicator(Modifier.padding(16.dp)) }
                    state.hasError -> item {
                        Column(Modifier.padding(horizontal = 16.dp)) {
                            Text(state.errorMessage.orEmpty(), color = AppColors.textSecondary)
                            TextButton(onClick = { viewModel.loadApprovalDetails() }) { Text(stringResource(R.string.retry)) }
                        }
                    }
                    days.isEmpty() -> item { Text(stringResource(R.string.no_data), Modifier.padding(horizontal = 16.dp), color = AppColors.textSecondary) }
                }
                for (day in days) {
                    item { HomeSection(runCatching { DateTimeUtils.formatIsoDateTimeOrDefault(day.date, "EEE, dd MMM yyyy") }.getOrDefault(day.date)) }
                    items(day.timesheets) { timesheet -> Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { showTimesheet(timesheet, {
                        viewModel.onTimesheetStateChanged(it)
                        viewModel._dates.value = listOf(DateTimeUtils.dayKey(day.date))
                        viewModel.populateFromTimesheet()
                        onEdit()
                    }, {
                        viewModel.onApprovalStateChanged(it)
                        onLocate()
                    }) } }
                }
            }
        }
    }

    @Composable
    private fun HomeSection(title: String) {
        Text(title, Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
    }

    @Composable
    private fun HomeCard(onClick: () -> Unit, title: String, subtitle: String, detail: String) {
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable(onClick = onClick)) {
            Column(Modifier.padding(12.dp)) {
                Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                Text(subtitle, color = AppColors.textSecondary)
                Text(detail, color = AppColors.textSecondary)
            }
        }
    }

    /** modifier drawn at the opacity alpha (0 to 1). */
    @JvmStatic
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
