package app.navigation3

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.leave2.showTimesheetMap
import app.staff.ui.StaffTimesheetEditViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * A GPS timesheet's location, on the route of AppNavGraph's VIEW_TIMESHEET_LOCATION registration (whose
 * content, ScreenLambda kind 12, stays out with its file, and hands on to TimesheetScreens.editTimesheet,
 * which exists nowhere): the first commit's showTimesheetMap over the timesheet whose card was tapped,
 * which the StaffTimesheetEditViewModel of the graph's entry (TIMESHEET_ROUTE) holds; its back arrow goes
 * back (NavigationActions' pop). Its points' pictures open nothing, as the clock-in's selfie is left out.
 */
@OptIn(KoinInternalApi::class)
fun registerViewTimesheetLocationDestination(navigation: NavGraphBuilder, navController: NavController) {
    navigation.composable(TimesheetRoutes.VIEW_TIMESHEET_LOCATION.value) { backStackEntry ->
        val timesheetEntry = remember(backStackEntry) { navController.getBackStackEntry(TimesheetRoutes.TIMESHEET_ROUTE.value) }
        val viewModel: StaffTimesheetEditViewModel =
            koinViewModel(viewModelStoreOwner = timesheetEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        showTimesheetMap(LocalContext.current, GlobalContext.get().get(), null, viewModel.selectedTimesheet, null, NavigationActions(3, navController))
    }
}
