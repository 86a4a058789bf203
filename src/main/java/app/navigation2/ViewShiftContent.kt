package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation3.NavAction
import app.quararix.ui.QuaraRixViewModel
import app.roster.ui5.ShiftHelpers
import com.lordazo.features.staffroster.domain.model.ViewShift
import forms.FormNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The weekly roster graph's view-shift destination, app.dashboard.viewmodel.ScreenLambda's kind 9
 * moved out (ScreenLambda merges it with screens whose pieces are still missing): NavGraphLambda's
 * VIEW_SHIFT content, given the nav controller, the context, the scaffold state, the loading dialog
 * and the screen's close action.
 */
class ViewShiftContent(
    private val navController: NavController,
    private val context: Context,
    private val scaffoldState: ScaffoldState,
    private val loader: FormNavigator,
    private val onClose: () -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        val content: @Composable () -> Unit = { ViewShiftRoute(navController, context, scaffoldState, loader, onClose, p2) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p3, 1)
    }
}

/** Registers the view-shift destination (NavGraphLambda's VIEW_SHIFT registration, moved out). */
@Suppress("UNCHECKED_CAST")
fun registerViewShiftDestination(
    navigation: NavGraphBuilder,
    navController: NavController,
    context: Context,
    scaffoldState: ScaffoldState,
    loader: FormNavigator,
    onClose: () -> Unit,
) {
    navigation.composable(WeeklyRosterRoutes.VIEW_SHIFT.value,
        enterTransition = RosterTransition(9) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
        exitTransition = RosterTransition(10) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
        popEnterTransition = RosterTransition(11) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
        popExitTransition = RosterTransition(12) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?) { backStackEntry ->
        ViewShiftRoute(navController, context, scaffoldState, loader, onClose, backStackEntry)
    }
}

/**
 * The shift that the previous entry saved under "viewShift", over the QuaraRixViewModel of the
 * weekly roster graph's entry, so that this screen shares the roster's view model; without that
 * entry, the current owner's.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun ViewShiftRoute(
    navController: NavController,
    context: Context,
    scaffoldState: ScaffoldState,
    loader: FormNavigator,
    onClose: () -> Unit,
    backStackEntry: NavBackStackEntry,
) {
    // Keyed on the shown entry: the weekly roster entry is looked up again only when that entry
    // changes. The result is null when the route is not on the back stack.
    val weeklyEntry = remember(backStackEntry) {
        runCatching { navController.getBackStackEntry(WeeklyRosterRoutes.WEEKLY_ROSTER_ROUTE.value) }.getOrNull()
    }
    // Null when there is no previous entry or it saved nothing under "viewShift".
    val viewShift = navController.previousBackStackEntry?.savedStateHandle?.get<Any?>("viewShift") as ViewShift?
    val viewModel: QuaraRixViewModel = koinViewModel(viewModelStoreOwner = weeklyEntry ?: LocalViewModelStoreOwner.current!!,
        scope = GlobalContext.get().scopeRegistry.rootScope)
    ShiftHelpers.viewShift(viewShift, context, scaffoldState, loader, viewModel, onClose, NavAction(15, navController))
}
