package app.navigation3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.staff.ui.StaffTimesheetEditViewModel
import app.staff.ui.SubmitTimesheetAction
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
 * A plain form (the first commit's screen, StaffScreens.TimesheetScreen, exists nowhere): the date,
 * the clock-in and clock-out times (a manual timesheet's own, a GPS one's edited times) and the
 * remarks. Save checks the breaks and sends the timesheet (LoadActionHandler's case 0:
 * SubmitTimesheetAction, which reports through deleteUiState); once sent, the list reloads and the
 * form goes back.
 */
@Composable
fun StaffTimesheetForm(viewModel: StaffTimesheetEditViewModel, isEditTimesheet: Boolean, onBack: () -> Unit) {
    val context = LocalContext.current
    val state = viewModel._deleteUiState.value
    var message by remember { mutableStateOf("") }
    LaunchedEffect(state) {
        if (state.data == true) {
            viewModel._deleteUiState.value = UIState()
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
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(viewModel.dates.firstOrNull()?.format(DateTimeFormatter.ofPattern("EEEE, dd/MM/yyyy")).orEmpty(), color = AppColors.textPrimary)
            val manual = viewModel.manualTimesheet
            TimeField(stringResource(R.string.clock_in), if (manual) viewModel._clockInTime else viewModel._clockInTimeEdited, isEditTimesheet)
            TimeField(stringResource(R.string.clock_out), if (manual) viewModel._clockOutTime else viewModel._clockOutTimeEdited, isEditTimesheet)
            if (manual) {
                OutlinedTextField(viewModel._remarks.value, { viewModel._remarks.value = it }, Modifier.fillMaxWidth().padding(top = 8.dp),
                    enabled = isEditTimesheet, label = { Text(stringResource(R.string.remarks)) })
            }
            if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
            val error = if (state.hasError) state.errorMessage.orEmpty() else message
            if (error.isNotEmpty()) Text(error, Modifier.padding(top = 8.dp), color = AppColors.textSecondary)
            if (isEditTimesheet) {
                Button(onClick = {
                    message = ""
                    if (viewModel.validateBreaks(context, false) { message = it }) {
                        viewModel._deleteUiState.value = UIState(isLoading = true)
                        viewModel.viewModelScope.launch(Dispatchers.Main) { SubmitTimesheetAction(viewModel).run() }
                    }
                }, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = !state.isLoading) { Text(stringResource(R.string.action_save)) }
            }
        }
    }
}

// An HH:mm field over one of the view model's times; text that isn't a time leaves the time as it was.
@Composable
private fun TimeField(label: String, time: MutableState<LocalTime?>, enabled: Boolean) {
    val pattern = remember { DateTimeFormatter.ofPattern("HH:mm") }
    var text by remember(time) { mutableStateOf(time.value?.format(pattern).orEmpty()) }
    OutlinedTextField(text, { value ->
        text = value
        runCatching { LocalTime.parse(value, pattern) }.onSuccess { time.value = it }
    }, Modifier.fillMaxWidth().padding(top = 8.dp), enabled = enabled, label = { Text(label) })
}
