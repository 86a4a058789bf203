package app.navigation3

import android.app.TimePickerDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.roster.options.RosterFormOptions
import app.schedule.ui.ContentLambdaFactory
import app.schedule.ui.LoadActionHandler
import app.schedule.ui.TimesheetScreen
import app.schedule.ui.timeForPicker
import app.staff.ui.StaffTimesheetEditViewModel
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalTime
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The timesheet graph's form, on the route of AppNavGraph's ADD_EDIT_TIMESHEET registration (whose
 * content, ScreenContentLambda kind 7, waits): the timesheet that a card's edit put in the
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
        StaffTimesheetForm(viewModel, backStackEntry.arguments!!.getBoolean("isEditTimesheet")) { navController.popBackStack() }
    }
}

/**
 * The timesheet form's frame (the first commit's screen, StaffScreens.TimesheetScreen, exists
 * nowhere): its bar, the first commit's form body (app.schedule.ui.TimesheetScreen) over the view
 * model, the time and break-duration pickers that the body opens, and Save, which checks the breaks
 * and sends the timesheet (LoadActionHandler: SubmitTimesheetAction for a timesheet of its own id,
 * TimesheetRequestBuilder for a new one); once sent, the list reloads and the form goes back.
 */
@Composable
fun StaffTimesheetForm(viewModel: StaffTimesheetEditViewModel, isEditTimesheet: Boolean, onBack: () -> Unit) {
    val context = LocalContext.current
    // A timesheet of its own id is sent through LoadActionHandler's case 0 (deleteUiState); a new
    // one, its dates, through its other case (updateUiState).
    val isNew = viewModel.timesheetId.isEmpty()
    val sent = if (isNew) viewModel._updateUiState else viewModel._deleteUiState
    val state = sent.value
    val messageState = remember { mutableStateOf<Any?>("") }
    val message = messageState.value as String
    var pickerIndex by remember { mutableIntStateOf(0) }
    var showTimePicker by remember { mutableStateOf(false) }
    var showBreakPicker by remember { mutableStateOf(false) }
    LaunchedEffect(state) {
        if (state.data == true) {
            sent.value = UIState()
            viewModel.loadApprovalDetails()
            onBack()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.timesheet)) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
                backgroundColor = AppColors.Primary,
                contentColor = AppColors.OnPrimary,
            )
        },
        backgroundColor = AppColors.screenBackground,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Box(Modifier.weight(1f)) {
                TimesheetScreen(
                    viewModel, isImageUpdate = true, isAddPanel = viewModel.timesheetId.isEmpty(), isEditPanel = isEditTimesheet,
                    costCentersData = viewModel._costCentersUiState.value, assignmentsData = viewModel._assignmentsSelectUiState.value,
                    lambdaRepository = remember { ContentLambdaFactory() },
                    toggleTimeEditDialog = { showTimePicker = !showTimePicker },
                    toggleBreakEditDialog = { showBreakPicker = !showBreakPicker },
                    updateTimePickerCaller = { pickerIndex = it },
                )
            }
            if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
            val error = if (state.hasError) state.errorMessage.orEmpty() else message
            if (error.isNotEmpty()) Text(error, Modifier.padding(horizontal = 16.dp), color = AppColors.textSecondary)
            if (isEditTimesheet) {
                Button(onClick = {
                    messageState.value = ""
                    LoadActionHandler(viewModel, context, {}, messageState, if (isNew) 1 else 0).invoke()
                }, Modifier.fillMaxWidth().padding(16.dp), enabled = !state.isLoading) { Text(stringResource(R.string.action_save)) }
            }
        }
    }
    if (showTimePicker) {
        // The platform's picker, on the picked field's time; a pick, or a cancel, closes it.
        val time = viewModel.timeForPicker(pickerIndex)
        DisposableEffect(pickerIndex) {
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
