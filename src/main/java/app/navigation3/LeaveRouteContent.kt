/*
 * Composes one of two leave screens for a navigation destination, with the screen fixed by a mode
 * chosen at construction. The two public constructors take the same types in a different order:
 * sessionStore before screenContext gives mode 0, the details screen, and screenContext before
 * sessionStore gives mode 1, the form. Content reads the destination's arguments from the back
 * stack entry and looks up the LeaveViewModel through the leave graph's entry. It then builds
 * numbered NavigationCallback actions and hands everything to the chosen screen.
 */
package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import applyleave.ApplyLeaveScreen
import appstate.AppState
import events.ScreenEvents
import leave.LeaveViewModel
import leavedetails.LeaveDetailsScreen
import leaveshared.LeaveSharedData
import org.koin.androidx.compose.getComposeViewModelOwner
import org.koin.androidx.compose.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import screen.ScreenContext
import app.attachment.SessionStore
import state.ScreenState

/** Content of the leave screens; mode 0 shows the leave details, other modes the leave form. */
class LeaveRouteContent private constructor(
    val mode: Int,
    val context: Context,
    val sessionStore: SessionStore,
    val screenContext: ScreenContext,
    val screenState: ScreenState,
    val leaveSharedData: LeaveSharedData,
    val screenEvents: ScreenEvents,
    val appState: AppState,
    val navController: NavHostController,
) {
    /**
     * Because SessionStore and ScreenContext are different types, swapping these two arguments at
     * a call site silently selects the other constructor and therefore the other screen.
     */
    constructor(
        context: Context,
        sessionStore: SessionStore,
        screenContext: ScreenContext,
        screenState: ScreenState,
        leaveSharedData: LeaveSharedData,
        screenEvents: ScreenEvents,
        appState: AppState,
        navController: NavHostController,
    ) : this(0, context, sessionStore, screenContext, screenState, leaveSharedData, screenEvents, appState, navController)

    /**
     * screenContext ahead of sessionStore selects mode 1, the leave form.
     */
    constructor(
        context: Context,
        screenContext: ScreenContext,
        sessionStore: SessionStore,
        screenState: ScreenState,
        leaveSharedData: LeaveSharedData,
        screenEvents: ScreenEvents,
        appState: AppState,
        navController: NavHostController,
    ) : this(1, context, sessionStore, screenContext, screenState, leaveSharedData, screenEvents, appState, navController)

    /**
     * The scope parameter is not read; only backStackEntry and the stored fields feed the screens.
     */
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (mode) {
            0 -> {
                // The view model is scoped to the leave graph's back stack entry.
                val parentEntry: NavBackStackEntry? = remember(backStackEntry) {
                    navController.getBackStackEntry(LeaveRoutes.LEAVE_ROUTE.value)
                }
                // Both branches use the same leave graph entry as owner, so the details screen and
                // the form get the same LeaveViewModel instance; without a parent entry the
                // composition's own owner is used instead.
                val viewModel = getViewModel<LeaveViewModel>(
                    owner = parentEntry?.let { ViewModelOwner(it.viewModelStore, null) } ?: getComposeViewModelOwner()
                )
                // getString returns null for a missing key, so a missing leaveId throws
                // NullPointerException. A missing refreshAssignment key gives false from
                // getBoolean, and only a null arguments bundle throws.
                val leaveId = backStackEntry.arguments?.getString("leaveId")!!
                val refreshAssignment = backStackEntry.arguments?.getBoolean("refreshAssignment")!!
                // The details screen gets callbacks 2, 3 and 4 in this order; the number given to
                // each NavigationCallback is all that tells the actions apart.
                val firstAction = NavigationCallback(2, navController)
                val secondAction = NavigationCallback(3, navController)
                val thirdAction = NavigationCallback(4, navController)
                // Argument order must match LeaveDetailsScreen's parameters. Note that thirdAction
                // comes after appState, not next to the other two actions.
                LeaveDetailsScreen(
                    context,
                    sessionStore,
                    screenContext,
                    screenState,
                    viewModel,
                    leaveSharedData,
                    leaveId,
                    refreshAssignment,
                    screenEvents,
                    firstAction,
                    secondAction,
                    appState,
                    thirdAction,
                )
            }

            else -> {
                val parentEntry: NavBackStackEntry? = remember(backStackEntry) {
                    navController.getBackStackEntry(LeaveRoutes.LEAVE_ROUTE.value)
                }
                val viewModel = getViewModel<LeaveViewModel>(
                    owner = parentEntry?.let { ViewModelOwner(it.viewModelStore, null) } ?: getComposeViewModelOwner()
                )
                // A missing isEditLeave key reads as false, so the form opens in non-edit mode;
                // only a null arguments bundle throws here.
                val isEditLeave = backStackEntry.arguments?.getBoolean("isEditLeave")!!
                val firstAction = NavigationCallback(8, navController)
                val secondAction = NavigationCallback(9, navController)
                val thirdAction = NavigationCallback(10, navController)
                val fourthAction = NavigationCallback(11, navController)
                // Unlike the details screen, ApplyLeaveScreen takes screenContext before
                // sessionStore and receives callbacks 8 to 11.
                ApplyLeaveScreen(
                    context,
                    screenContext,
                    sessionStore,
                    screenState,
                    viewModel,
                    leaveSharedData,
                    isEditLeave,
                    screenEvents,
                    firstAction,
                    secondAction,
                    thirdAction,
                    appState,
                    fourthAction,
                )
            }
        }
    }
}
