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
import app.leave.LeaveManagerViewModel
import app.manager.menu.ManagerMenuAction
import app.navigation.routes.RouteNavigator
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import androidx.compose.material.ScaffoldState
import app.timesheet.ui2.PelviVanViewModel
import app.compose.ManagerViewModel
import manager.dashboard.ManagerHomeContent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * Content for the home destination; renders the manager's dashboard with the ManagerViewModel of
 * the home graph's entry, resolved from the dependency scope.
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
    @OptIn(KoinInternalApi::class)
    @Composable
    operator fun invoke(composeScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Keyed on backStackEntry, so the HOME_ROUTE entry lookup runs again only when this
        // destination's entry changes.
        val parentEntry = remember(backStackEntry) {
            navController.getBackStackEntry(HomeRoutes.HOME_ROUTE.value)
        }
        // Throws IllegalStateException if Koin has not been started before this screen composes.
        // The dashboard view model is scoped to the home graph entry, which the home graph's
        // screens share.
        val viewModel: ManagerViewModel = koinViewModel(viewModelStoreOwner = parentEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        // The first commit's dashboard (ManagerApprovalScreen's render) waits for its content,
        // ManagerHomeContent's many parts, which exist nowhere; this plain one shows its data and
        // its links: my staff (RouteNavigator 25), the leave requests (27) and the timesheet
        // requests (24) of a status.
        ManagerHomeContent(
            viewModel = viewModel,
            leaves = profileRepo,
            openMyStaff = RouteNavigator(25, navController),
            openLeaveRequests = RouteNavigator(27, navController),
            openTimesheetRequests = RouteNavigator(24, navController),
        )
    }
}
