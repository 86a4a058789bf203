package app.navigation3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.roster.calendar.StaffRosterViewModel
import app.roster.options.RosterFormOptions.timePattern
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import app.ui.util.ScreenHelpers.labelledNotNull
import com.lordazo.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * A shift of the staff roster (the roster graph's VIEW_SHIFT, on whether it offers a swap, which
 * NavigationActions kind 19 opens), whose screen (RouteComposableFactory's roster kind, RosterScreen,
 * and the waiting app.radar.ShiftDetailScreen's ShiftDetailContent) exists nowhere: a plain one, over
 * the roster graph's view model. It shows the shift that the roster selected (selectedShift): its
 * date, time, pattern, site, address and status, and its remarks, which Save sends
 * (updateRemarks); what came back is told under it.
 */
@OptIn(KoinInternalApi::class)
fun registerStaffViewShiftDestination(navigation: NavGraphBuilder, screenContext: ScaffoldState, navController: NavController) {
    navigation.composable(
        RosterRoutes.VIEW_SHIFT.value + "/{showFendaZa}",
        arguments = listOf(navArgument("showFendaZa") { type = NavType.BoolType }),
    ) { backStackEntry ->
        val rosterEntry = remember(backStackEntry) { navController.getBackStackEntry(RosterRoutes.ROSTER_ROUTE.value) }
        val viewModel: StaffRosterViewModel = koinViewModel(viewModelStoreOwner = rosterEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        val shift = viewModel.selectedShift
        val remarks = remember { mutableStateOf(shift?.shiftRemarks.orEmpty()) }
        LaunchedEffect(shift) { viewModel.clearRemarksState() }
        val sent = viewModel.remarksState.value
        scaffold.AppScaffold(screenContext, stringResource(R.string.shift_details_title), { navController.popBackStack() }, true) {
            Column(Modifier.padding(16.dp)) {
                // The date as the roster's day heading writes it; the pattern's times as the first commit's shift views do.
                labelledNotNull(stringResource(R.string.shift_date), shift?.date?.takeIf { it.isNotEmpty() }?.let { DateTimeUtils.formatIsoDateTimeOrDefault(it, "EEE, dd MMM yyyy") }, true)
                labelledNotNull(stringResource(R.string.shift_time), shift?.let {
                    "${DateTimeUtils.formatIsoDateTimeOrDefault(it.startTime, timePattern())} - ${DateTimeUtils.formatIsoDateTimeOrDefault(it.endTime, timePattern())}"
                }, true)
                labelledNotNull(stringResource(R.string.shift_name), shift?.shiftPatternName, true)
                labelledNotNull(stringResource(R.string.lbl_site), shift?.siteName, true)
                labelledNotNull(stringResource(R.string.address_line_1), shift?.siteAddress, true)
                labelledNotNull(stringResource(R.string.shift_status), shift?.status, true)
                OutlinedTextField(remarks.value, { remarks.value = it }, Modifier.fillMaxWidth().padding(top = 8.dp),
                    label = { Text(stringResource(R.string.remarks)) })
                Button({ viewModel.updateRemarks(remarks.value) }, Modifier.fillMaxWidth().padding(top = 8.dp), enabled = shift != null && !sent.isLoading) {
                    Text(stringResource(R.string.action_save))
                }
                when {
                    sent.isLoading -> CircularProgressIndicator(Modifier.padding(8.dp))
                    sent.errorMessage != null -> Text(sent.errorMessage.orEmpty(), color = AppColors.textSecondary)
                    sent.data != null -> Text(stringResource(R.string.remarks_submitted), color = AppColors.textSecondary)
                }
            }
        }
    }
}
