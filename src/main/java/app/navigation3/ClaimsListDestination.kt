package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.navigation.routes.NavEventHandler
import app.navigation2.RouteCallback
import app.roster.ui5.AppColors
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The start of the staff graph's claims graph (AppNavGraph's CLAIMS registration, moved out so
 * that it joins before the rest of that graph): the staff member's claims list. The transitions
 * are the graph's own where its caller has them, the host's otherwise.
 */
fun registerClaimsListDestination(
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
        route = ClaimRoutes.CLAIMS.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry ->
        ClaimsListRoute(context, sessionStore, screenContext, formNavigator, navigator, analytics, navController, moduleScope, backStackEntry)
    }
}

/**
 * The claims list (ComposableRouteLambda index 0, moved out): the staff claims screen
 * (AppColors.ClaimsScreen) over the JaldeLioViewModel of the claims graph's entry (CLAIMS_ROUTE),
 * which a claim's details share. A claim opens on its id (RouteCallback 3), the back arrow pops
 * (RouteCallback 4).
 */
@OptIn(KoinInternalApi::class)
@Composable
fun ClaimsListRoute(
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
    // The view model is read from the claims graph's entry, not from the destination's own;
    // this throws when the claims graph is not on the back stack.
    val claimsEntry = remember(backStackEntry) { navController.getBackStackEntry(ClaimRoutes.CLAIMS_ROUTE.value) }
    val viewModel: JaldeLioViewModel = koinViewModel(viewModelStoreOwner = claimsEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    // The callback objects are created again on each composition, and each one selects its
    // action by the index passed to it.
    AppColors.ClaimsScreen(context, sessionStore, screenContext, formNavigator, viewModel, NavEventHandler(moduleScope, screenContext, navController, 9), NavAction(5, navController), RouteCallback(3, navController), RouteCallback(4, navController), NavAction(6, navController), navigator, RouteCallback(5, navController), analytics, currentComposer, 2359816)
}
