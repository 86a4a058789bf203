package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.attachment.SessionStore
import app.manager.menu.ManagerMenuAction
import app.navigation.routes.NavActionHandler
import app.navigation3.NavAction
import app.timesheet.ui2.PelviVanViewModel
import app.timesheet.ui2.loadPeersTask
import claim.ui.ScreenContentInvoker
import forms.FormNavigator

/**
 * The manager timesheet group's start (TimesheetRoutes.TIMESHEET, the manager menu's Timesheet;
 * ComposeRouteLambda kind 10's content, registered here as the group's builder exists nowhere): the
 * manager's timesheets by status over [viewModel], where an associate opens its requests of that
 * status (NavActionHandler kind 7).
 */
fun registerManagerTimesheetDestination(navigation: NavGraphBuilder, viewModel: PelviVanViewModel, navController: NavController) {
    navigation.composable(TimesheetRoutes.TIMESHEET.value) { timesheets.TimesheetContent(viewModel, NavActionHandler(7, navController)) }
}

/**
 * The manager timesheet group's requests of one status (TimesheetRoutes.TIMESHEET_REQUESTS, which
 * RouteNavigator kind 24 and NavActionHandler kind 7 open with the status and whether the view is
 * by associate; the group's builder exists nowhere, so the destination is registered here): the
 * timesheet approval screen over [viewModel], the group's PelviVanViewModel, whose selected
 * associate or shift it shows; [menuAction] counts a decision.
 */
fun registerTimesheetRequestsDestination(
    navigation: NavGraphBuilder,
    context: Context,
    sessionStore: SessionStore,
    formNavigator: FormNavigator,
    screenContext: ScaffoldState,
    viewModel: PelviVanViewModel,
    menuAction: ManagerMenuAction,
    appState: () -> Unit,
    navController: NavController,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = TimesheetRoutes.TIMESHEET_REQUESTS.value + "/{timesheetStatusType}/{isAssociateView}",
        arguments = listOf(
            navArgument("timesheetStatusType") { type = NavType.StringType },
            navArgument("isAssociateView") { type = NavType.BoolType },
        ),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry ->
        TimesheetRequestsRoute(context, sessionStore, formNavigator, screenContext, viewModel, menuAction, appState, navController, backStackEntry)
    }
}

/**
 * The requests' content (ComposableScreensMerger kind 5, moved out so that it joins before that
 * class's other kinds): the timesheet approval screen (ScreenContentInvoker case 3,
 * TimesheetUi.showTimesheetApprovalScreen) titled with the status. Its back arrow pops (kind 5's
 * RouteCallback 4, NavAction 4 here); its two other callbacks, RouteCallback 2 and 3, which have
 * no destination yet and which a timesheet row's tap and Edit call, pop too (NavAction 2 and 3).
 */
@Composable
fun TimesheetRequestsRoute(
    context: Context,
    sessionStore: SessionStore,
    formNavigator: FormNavigator,
    screenContext: ScaffoldState,
    viewModel: PelviVanViewModel,
    menuAction: ManagerMenuAction,
    appState: () -> Unit,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    // Both arguments are required by the route.
    val status = backStackEntry.arguments?.getString("timesheetStatusType")!!
    val isAssociateView = backStackEntry.arguments?.getBoolean("isAssociateView")!!
    // The peers that the third button's picker reroutes to (the first commit's loadPeersTask, which nothing else starts).
    LaunchedEffect(viewModel) { loadPeersTask(viewModel) }
    ScreenContentInvoker(
        context, sessionStore, formNavigator, screenContext, viewModel, isAssociateView, status, menuAction,
        NavAction(2, navController), NavAction(3, navController), appState, NavAction(4, navController), 0,
    ).invoke(currentComposer, 0)
}
