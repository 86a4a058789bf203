/*
 * Renders the manager dashboard inside the home navigation graph. invoke looks up the home graph's
 * back-stack entry and resolves a ManagerDashboardViewModel scoped to it through Koin. It then
 * passes that view model, the constructor's values and a set of newly built navigation callbacks
 * to render. The NavEventHandler, RouteNavigator and NavigationClickAction objects made here all
 * share the one navController given to the constructor. The class keeps no state beyond its
 * constructor values.
 */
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
import app.navigation.NavigationClickAction
import app.navigation.routes.NavEventHandler
import manager.dashboard.ManagerDashboardViewModel
import manager.dashboard.render
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * Content for the home destination; renders the manager's dashboard (ManagerApprovalScreen's
 * render) with the ManagerDashboardViewModel of the home graph's entry, resolved from the
 * dependency scope.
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
    /**
     * Runs on every recomposition of the destination. Only the parent-entry lookup is remembered,
     * so the callback objects passed to render are built again each time.
     */
    @OptIn(KoinInternalApi::class)
    @Composable
    operator fun invoke(composeScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Keyed on backStackEntry, so the lookup runs again only when this destination's entry
        // changes. getBackStackEntry throws IllegalArgumentException if HOME_ROUTE is not on the
        // back stack, so the home graph must be there when this composes.
        val parentEntry = remember(backStackEntry) {
            navController.getBackStackEntry(HomeRoutes.HOME_ROUTE.value)
        }
        // Throws IllegalStateException if Koin has not been started before this screen composes.
        // The dashboard view model is scoped to the home graph entry, which the home graph's
        // screens share.
        val viewModel: ManagerDashboardViewModel = koinViewModel(viewModelStoreOwner = parentEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        // Arguments are positional, so their order must match render's parameter list. The
        // integers 2 and 19–27 passed to the helpers are the only constructor value that differs
        // between wrappers of the same class.
        render(
            context,
            appScope,
            preferences,
            dataSource,
            viewModel,
            viewModelOwner,
            profileRepo,
            session,
            leaveApi,
            timesheetApi,
            NavEventHandler(clock, dataSource, navController, 2),
            RouteNavigator(25, navController),
            NavigationClickAction(22, navController),
            NavigationClickAction(23, navController),
            RouteNavigator(26, navController),
            NavigationClickAction(24, navController),
            RouteNavigator(27, navController),
            NavigationClickAction(25, navController),
            RouteNavigator(24, navController),
            rosterApi,
            NavigationClickAction(19, navController),
            NavigationClickAction(20, navController),
            NavigationClickAction(21, navController),
        )
    }
}
