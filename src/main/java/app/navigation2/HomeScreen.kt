package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.attachment.SessionStore
import app.claims.ManagerClaimsViewModel
import forms.FormNavigator
import app.helpers.NavigationHelper
import app.leave.LeaveManagerViewModel
import app.leave.ui2.FieldSupplier
import app.manager.menu.ManagerMenuAction
import app.navigation.NavigationClickAction
import app.navigation.routes.NavEventHandler
import app.navigation.routes.RouteNavigator
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import androidx.compose.material.ScaffoldState
import app.timesheet.ui2.PelviVanViewModel
import manager.dashboard.ManagerApprovalScreen
import manager.dashboard.ManagerDashboardViewModel

/**
 * Content for the home destination; renders ManagerApprovalScreen with a ManagerDashboardViewModel
 * resolved from the dependency scope.
 */
class HomeScreen(
    private val context: Context,
    private val appScope: SessionStore,
    private val preferences: FormNavigator,
    private val dataSource: ScaffoldState,
    private val viewModelOwner: ManagerClaimsViewModel,
    private val profileRepo: LeaveManagerViewModel,
    private val session: PelviVanViewModel,
    private val leaveApi: Function0<Unit>,
    private val timesheetApi: ManagerMenuAction,
    private val rosterApi: Function0<Unit>,
    private val navController: NavController,
    private val clock: CoroutineScopeHolder,
) {
    @Composable
    operator fun invoke(composeScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Keyed on backStackEntry, so the HOME_ROUTE entry lookup runs again only when this
        // destination's entry changes.
        val parentEntry = remember(backStackEntry) {
            navController.getBackStackEntry(HomeRoutes.HOME_ROUTE.value)
        }
        // Throws IllegalStateException if Koin has not been started before this screen composes.
        val koinApplication = Oj.a_2.b
            ?: throw IllegalStateException("KoinApplication has not been started")
        val scope = (koinApplication.b as Wj.a_2).d
        // The dashboard view model is scoped to the home graph entry when it is available
        val owner = parentEntry?.let { Jj.a_2(it.e(), null) } ?: NavigationHelper.defaultViewModelOwner()
        // remember has no key, so the view model is resolved once per composition of this
        // destination; a later change of owner does not resolve it again.
        val viewModel = remember {
            G.h_2.z(scope, FieldSupplier(owner, 10), ManagerDashboardViewModel::class)
        } as ManagerDashboardViewModel
        // The callback objects below are constructed anew on each recomposition; none of them is
        // remembered.
        ManagerApprovalScreen.render(
            context = context,
            appScope = appScope,
            preferences = preferences,
            dataSource = dataSource,
            viewModel = viewModel,
            viewModelOwner = viewModelOwner,
            profileRepo = profileRepo,
            session = session,
            leaveApi = leaveApi,
            timesheetApi = timesheetApi,
            clock = NavEventHandler(clock, dataSource, navController, 2),
            navigateLeavePolicy = RouteNavigator(25, navController),
            clickLeavePolicy = NavigationClickAction(22, navController),
            navigateTravelRequest1 = NavigationClickAction(23, navController),
            navigateTravelRequest2 = RouteNavigator(26, navController),
            navigateTravelRequest3 = NavigationClickAction(24, navController),
            openTrainingThisMonth = RouteNavigator(27, navController),
            onOpenTrainingThisMonthActivity1 = NavigationClickAction(25, navController),
            openTrainingThisMonthActivity2 = RouteNavigator(24, navController),
            rosterApi = rosterApi,
            onOpenChat1 = NavigationClickAction(19, navController),
            onOpenChat2 = NavigationClickAction(20, navController),
            onOpenChat3 = NavigationClickAction(21, navController),
        )
    }
}
