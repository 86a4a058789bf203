/*
 * Supplies the composable body for four destinations, choosing one by a fixed index given at
 * construction. Indices 0, 1 and any value other than 0, 1 or 2 wrap a route composable in a
 * lambda and run it with the current composer. Index 2 builds the payslip screen inline. It first
 * remembers the payslip route's back stack entry, then uses that entry's arguments to resolve a
 * PayslipViewModel from the Koin root scope. It keeps that instance across recompositions and
 * hands it, with navigation callbacks, to PayslipContent.
 */
package app.navigation3

import android.content.Context
import androidx.lifecycle.ViewModel
import app.ui.animation.ComposeScope
import app.navigation2.RouteCallback
import app.roster.ui5.AppColors
import coroutines.CoroutineScopeHolder
import app.navigation.routes.NavEventHandler
import forms.FormNavigator
import helpers.NavigationHelper
import koin.KoinHolder
import koincore.KoinContext
import koinparams.ParametersHolder
import app.leave.ui3.StaffLeaveViewModel
import app.ui.util.ScreenHelpers
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import params.ParametersLambda
import payslip.PayslipContent
import app.payslip.ui.PayslipViewModel
import roster.RosterViewModel
import androidx.compose.runtime.Composer
import app.exec.AppScreens
import app.attachment.SessionStore
import ui.ScreenContext

// Destination content for the claims, leave, payslip and roster graphs; the view model
// is scoped to the graph's parent back stack entry.
class ComposableRouteLambda(
    val context: Context,
    val scope: SessionStore,
    val appState: ScreenContext,
    val theme: FormNavigator,
    val navigator: Function0<Unit>,
    val analytics: Function0<Unit>,
    val navController: NavController,
    val moduleScope: CoroutineScopeHolder,
    val index: Int,
) : Function4<ComposeScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Runs on every composition of the destination; the entry argument is passed through to each
     * route so it can read its own arguments.
     */
    override fun invoke(
        animatedVisibilityScope: ComposeScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        value: Int,
    ) {
        // Because index is fixed per instance, one lambda always draws the same destination; for
        // example an index of 7 falls to the roster branch.
        when (this.index) {
            // The claims list, moved out as ClaimsListRoute.
            0 -> {
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    ClaimsListRoute(this.context, this.scope, this.appState, this.theme, this.navigator, this.analytics, this.navController, this.moduleScope, navBackStackEntry)
                }
                // Calling the lambda through its (Composer, Int) form runs it directly inside the
                // current composition instead of returning it.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, 1)
            }
            // The leave home, moved out as LeaveHomeRoute.
            1 -> {
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    LeaveHomeRoute(this.context, this.scope, this.appState, this.theme, this.navigator, this.analytics, this.navController, this.moduleScope, navBackStackEntry)
                }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, 1)
            }
            2 -> {
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-1082179202)
                // The parent entry is looked up again only when the incoming entry differs from
                // the last composition or nothing has been remembered yet.
                val entryChanged = composerImpl.changed(navBackStackEntry)
                var parentEntry = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (entryChanged || parentEntry === empty) {
                    // NavController.getBackStackEntry throws IllegalArgumentException if the
                    // payslip route is not on the back stack, so this destination must sit inside
                    // that graph.
                    parentEntry = navController.getBackStackEntry(PayslipRoutes.PAYSLIP_ROUTE.value)
                    composerImpl.updateRememberedValue(parentEntry)
                }
                val routeEntry = parentEntry as NavBackStackEntry?
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceableGroup(1509148315)
                // Drawing index 2 before Koin has started fails here with IllegalStateException.
                val koinApplication = KoinHolder.app
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApplication.koin as KoinContext).rootScope
                var parametersHolder: ParametersHolder? =
                    if (routeEntry == null) null else ParametersHolder(routeEntry.arguments, null)
                if (parametersHolder == null) {
                    // With no parent entry, default parameters are used so resolution can still go
                    // ahead.
                    parametersHolder = NavigationHelper.defaultParameters(composerImpl, 1509148620, composerImpl, false)
                } else {
                    // An empty group is opened on this branch too, so both branches open and close
                    // a group and the composition structure stays the same whichever runs.
                    composerImpl.startReplaceableGroup(1509148578)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.startReplaceableGroup(-3686552)
                // Both keys are the constant null, so this is false after the first pass and the
                // model is resolved only once for this slot.
                val keysChanged = composerImpl.changed(null) or composerImpl.changed(null)
                var instance = composerImpl.rememberedValue()
                if (keysChanged || instance === empty) {
                    // Resolved from the root scope with the parent entry's parameters, so every
                    // recomposition reuses the same instance until the slot is forgotten.
                    instance = AppScreens.resolveViewModel(rootScope, ParametersProvider(parametersHolder, 8), PayslipViewModel::class)
                    composerImpl.updateRememberedValue(instance)
                }
                composerImpl.endReplaceGroup()
                val viewModel = instance as ViewModel
                // Closes the group opened before the Koin lookup; it must pair with that start or
                // later groups would nest wrongly.
                composerImpl.endReplaceGroup()
                // Every handler given to the payslip screen shares this lambda's navController, so
                // its navigation acts on the same back stack.
                PayslipContent(this.context, this.scope, this.appState, this.theme, viewModel as PayslipViewModel, NavEventHandler(this.moduleScope, this.appState, this.navController, 13), this.analytics, NavigationActions(0, this.navController), NavigationActions(1, this.navController), NavigationActions(2, this.navController), this.navigator, composerImpl, 2359368)
            }
            // The roster home, moved out as RosterHomeRoute.
            else -> {
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    RosterHomeRoute(this.context, this.scope, this.appState, this.theme, this.navigator, this.analytics, this.navController, this.moduleScope, navBackStackEntry)
                }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, 1)
            }
        }
    }
}
