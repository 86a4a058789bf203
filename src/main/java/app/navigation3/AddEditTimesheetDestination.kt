package app.navigation3

import android.app.TimePickerDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.attachment.SessionStore
import app.roster.options.RosterFormOptions
import app.schedule.ui.DeferredAction
import app.schedule.ui.OwnerRefreshSuspendLambda
import app.schedule.ui.ScreenComposable
import app.schedule.ui.timeForPicker
import app.staff.sections.ShiftState
import app.staff.ui.StaffTimesheetEditViewModel
import app.ui.callbacks.ClickActionHandler
import app.ui.theme.AppColors
import com.lordazo.R
import forms.FormNavigator
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The timesheet graph's form, on the route of AppNavGraph's ADD_EDIT_TIMESHEET registration (whose
 * content, ScreenContentLambda kind 7, is left out): the timesheet that a card's edit put in the
 * StaffTimesheetEditViewModel of the graph's entry (TIMESHEET_ROUTE). isEditTimesheet false shows it
 * read-only.
 */
@OptIn(KoinInternalApi::class)
fun registerAddEditTimesheetDestination(navigation: NavGraphBuilder, navController: NavController) {
    navigation.composable(
        route = TimesheetRoutes.ADD_EDIT_TIMESHEET.value + "/{isEditTimesheet}",
        arguments = listOf(navArgument("isEditTimesheet") { type = NavType.BoolType }),
    ) { backStackEntry ->
        val timesheetEntry = remember(backStackEntry) { navController.getBackStackEntry(TimesheetRoutes.TIMESHEET_ROUTE.value) }
        val viewModel: StaffTimesheetEditViewModel =
            koinViewModel(viewModelStoreOwner = timesheetEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        AddEditTimesheetScreen(viewModel, backStackEntry.arguments!!.getBoolean("isEditTimesheet"), navController)
    }
}

/**
 * The timesheet form: the first commit's frame, app.schedule.ui.ScreenComposable, under the form's
 * bar. The first commit's screen that builds the frame (StaffScreens.TimesheetScreen) exists
 * nowhere, so the route gathers what the frame reads: the view model's request states, each in its
 * block (the new timesheets sent, the timesheet updated, deleted, the cost centres, the break
 * durations, the time off in lieu's balance and overtime, and the approval details, which the
 * second tab lists), the form's loads (DeferredAction, run once on entry through
 * OwnerRefreshSuspendLambda), the tabs and their pager, the picked time field, the loading dialog,
 * and the dialogs that the frame's callbacks open: a message (a refused save or a failed request),
 * the platform's time picker, the break durations and the Delete's confirmation. Once a request
 * went through, the form goes back (NavigationActions' pop) and the timesheets reload.
 */
@Composable
fun AddEditTimesheetScreen(viewModel: StaffTimesheetEditViewModel, isEditTimesheet: Boolean, navController: NavController) {
    val context = LocalContext.current
    val session = remember { GlobalContext.get().get<SessionStore>() }
    val loader = remember(context) { FormNavigator(context) }
    val isExisting = viewModel.timesheetId.isNotEmpty()
    val message = remember { mutableStateOf("") }
    var showMessage by remember { mutableStateOf(false) }
    val pickerIndex = remember { mutableStateOf(0) }
    var showTimePicker by remember { mutableStateOf(false) }
    var showBreakPicker by remember { mutableStateOf(false) }
    var askDelete by remember { mutableStateOf(false) }
    val tabs = listOf(stringResource(R.string.timesheet), stringResource(R.string.approvals))
    // A tab's tap writes the selected tab; the pager follows it.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val pagerState = rememberPagerState(selectedTab.intValue) { tabs.size }
    LaunchedEffect(selectedTab.intValue) { pagerState.animateScrollToPage(selectedTab.intValue) }
    val loads = remember(viewModel) { DeferredAction(viewModel, isExisting, context) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(loads, block = OwnerRefreshSuspendLambda(loads, null) as suspend CoroutineScope.() -> Unit)
    DisposableEffect(loader) { onDispose { loader.dismiss() } }
    val goBack = remember(navController) { NavigationActions(3, navController) }
    val frame = ScreenComposable(
        goBack, goBack, loads, viewModel._updateUiState, loader, { showMessage = true }, viewModel, message,
        ClickActionHandler(context, 0), goBack, ShiftState { viewModel.loadApprovalDetails() },
        viewModel._deleteUiState, viewModel._reportUiState, viewModel._costCentersUiState, viewModel._submitUiState,
        viewModel._toilBalanceUiState, viewModel._toilUiState, viewModel._saveUiState, isExisting, tabs, pagerState, selectedTab,
        session, isEditTimesheet, { showTimePicker = !showTimePicker }, { showBreakPicker = !showBreakPicker }, pickerIndex,
        viewModel._assignmentsUiState, viewModel._assignmentsSelectUiState, { askDelete = true }, context,
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.timesheet)) },
                navigationIcon = { IconButton(onClick = goBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
                backgroundColor = AppColors.Primary,
                contentColor = AppColors.OnPrimary,
            )
        },
        backgroundColor = AppColors.screenBackground,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            @Suppress("UNCHECKED_CAST")
            (frame as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }
    if (showMessage) {
        AlertDialog(
            onDismissRequest = { showMessage = false },
            text = { Text(message.value) },
            confirmButton = { TextButton(onClick = { showMessage = false }) { Text(stringResource(R.string.ok)) } },
        )
    }
    if (askDelete) {
        AlertDialog(
            onDismissRequest = { askDelete = false },
            text = { Text(stringResource(R.string.confirm_delete_message)) },
            confirmButton = { TextButton(onClick = { askDelete = false; viewModel.deleteTimesheet() }) { Text(stringResource(R.string.yes)) } },
            dismissButton = { TextButton(onClick = { askDelete = false }) { Text(stringResource(R.string.no)) } },
        )
    }
    if (showTimePicker) {
        // The platform's picker, on the picked field's time; a pick, or a cancel, closes it.
        val index = pickerIndex.value
        val time = viewModel.timeForPicker(index)
        DisposableEffect(index) {
            val initial = time.value ?: LocalTime.now()
            val dialog = TimePickerDialog(context, { _, hour, minute ->
                time.value = LocalTime.of(hour, minute)
                viewModel.recalculateWorkedHours()
            }, initial.hour, initial.minute, true)
            dialog.setOnDismissListener { showTimePicker = false }
            dialog.show()
            onDispose { dialog.setOnDismissListener(null); dialog.dismiss() }
        }
    }
    if (showBreakPicker) {
        AlertDialog(
            onDismissRequest = { showBreakPicker = false },
            title = { Text(stringResource(R.string.break_time)) },
            text = {
                Column {
                    RosterFormOptions.breakDurationOptions().forEachIndexed { index, option ->
                        TextButton(onClick = { viewModel.setBreakDurationIndex(index); showBreakPicker = false }) { Text(option) }
                    }
                }
            },
            buttons = {},
        )
    }
}
