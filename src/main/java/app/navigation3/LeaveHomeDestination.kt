package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.attachment.SessionStore
import app.leave.ui3.StaffLeaveViewModel
import app.navigation.routes.NavEventHandler
import app.navigation2.RouteCallback
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import staffleave.StaffLeaveScreens

/**
 * The start of the staff graph's leave graph (AppNavGraph's LEAVE registration, moved out so that
 * it joins before the rest of that graph): the staff member's leaves and balances. The transitions
 * are the graph's own where its caller has them, the host's otherwise.
 */
fun registerLeaveHomeDestination(
    navigation: NavGraphBuilder,
    context: Context,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    formNavigator: FormNavigator,
    navigator: () -> Unit,
    analytics: () -> Unit,
    navController: NavController,
    moduleScope: CoroutineScope,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = LeaveRoutes.LEAVE.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry ->
        LeaveHomeRoute(context, sessionStore, screenContext, formNavigator, navigator, analytics, navController, moduleScope, backStackEntry)
    }
}

/**
 * The leave home (ComposableRouteLambda index 1, moved out): the staff leave screen over the
 * StaffLeaveViewModel of the leave graph's entry (LEAVE_ROUTE), which the graph's other screens
 * share.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun LeaveHomeRoute(
    context: Context,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    formNavigator: FormNavigator,
    navigator: () -> Unit,
    analytics: () -> Unit,
    navController: NavController,
    moduleScope: CoroutineScope,
    backStackEntry: NavBackStackEntry,
) {
    // The view model is read from the leave graph's entry, not from the destination's own; this
    // throws when the leave graph is not on the back stack.
    val leaveEntry = remember(backStackEntry) { navController.getBackStackEntry(LeaveRoutes.LEAVE_ROUTE.value) }
    val viewModel: StaffLeaveViewModel = koinViewModel(viewModelStoreOwner = leaveEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    StaffLeaveScreens.StaffLeaveScreen(context, sessionStore, screenContext, formNavigator, viewModel,
        NavEventHandler(moduleScope, screenContext, navController, 11), RouteCallback(11, navController), RouteCallback(12, navController),
        NavigateAction2(13, navController), NavigateAction2(14, navController), navigator, analytics)
}

/**
 * The leave graph's leave form (ADD_EDIT_LEAVE/{isEditLeave}), which the leave home's Apply opens
 * (RouteCallback 12): a new leave of the selected assignment, over the leave graph's
 * StaffLeaveViewModel; once submitted it goes back to the leave home.
 */
@OptIn(KoinInternalApi::class)
fun registerApplyLeaveDestination(navigation: NavGraphBuilder, navController: NavController) {
    navigation.composable(
        route = LeaveRoutes.ADD_EDIT_LEAVE.value + "/{isEditLeave}",
        arguments = listOf(navArgument("isEditLeave") { type = NavType.BoolType }),
    ) { backStackEntry ->
        val leaveEntry = remember(backStackEntry) { navController.getBackStackEntry(LeaveRoutes.LEAVE_ROUTE.value) }
        val viewModel: StaffLeaveViewModel = koinViewModel(viewModelStoreOwner = leaveEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        StaffLeaveScreens.ApplyLeaveScreen(viewModel, navController, GlobalContext.get().get(), NavigateAction2(6, navController))
    }
}

/**
 * The leave graph's leave details (VIEW_LEAVE/{leaveId}/{fromNotification}), which a leave of the
 * leave home opens (RouteCallback 11) and a leave notification opens (ModuleNavigateAction).
 */
fun registerViewLeaveDestination(navigation: NavGraphBuilder, context: Context, sessionStore: SessionStore, navController: NavController) {
    navigation.composable(
        route = LeaveRoutes.VIEW_LEAVE.value + "/{leaveId}/{fromNotification}",
        arguments = listOf(navArgument("leaveId") { type = NavType.StringType }, navArgument("fromNotification") { type = NavType.BoolType }),
    ) { backStackEntry ->
        LeaveDetailRoute(context, sessionStore, navController, backStackEntry)
    }
}

/**
 * The leave details (ComposableScreensMerger kind 6, moved out): the leave of the entry's leaveId
 * over the StaffLeaveViewModel of the leave graph's entry (LEAVE_ROUTE), under the leave graph's bar, whose back arrow
 * goes back to the leave home, as a withdrawn leave does.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun LeaveDetailRoute(context: Context, sessionStore: SessionStore, navController: NavController, backStackEntry: NavBackStackEntry) {
    // A changed back stack entry forces the leave route entry to be looked up again.
    val leaveEntry = remember(backStackEntry) { navController.getBackStackEntry(LeaveRoutes.LEAVE_ROUTE.value) }
    val viewModel: StaffLeaveViewModel = koinViewModel(viewModelStoreOwner = leaveEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    androidx.compose.foundation.layout.Column {
        items.NavigatorTopBar(navController)
        details.LeaveScreens.DetailContent(context, sessionStore, viewModel, backStackEntry.arguments?.getString("leaveId").orEmpty(), NavigateAction2(1, navController))
    }
}
