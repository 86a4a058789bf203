package app.candidate.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.candidate.menu.MenuActionLambda
import app.candidate.vouchers.VoucherHomeScreen
import app.candidate.vouchers.VoucherHomeViewModel
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import app.navigation.routes.RouteScreenFactory
import app.navigation.routes.ZalreTixRoute
import forms.FormNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

private typealias VoucherEnter = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
private typealias VoucherExit = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

/**
 * The candidate graph's voucher section (CandidateNavLambda kind 1), moved out so that it joins
 * before the rest of that graph: the nested graph VOUCHER_ROUTE, whose start destination VOUCHER
 * lists the candidate's vouchers ([VoucherHomeViewModel], from Koin's root scope); a voucher opens
 * VOUCHER_DETAILS (RouteNavigator kind 11) and Enter a promo code opens ENTER_VOUCHER
 * (NavigationAction kind 16), both built by RouteScreenFactory with [menuAction], the screen's
 * [scaffoldState] and the loading dialog [formNavigator].
 */
@OptIn(KoinInternalApi::class)
fun registerVoucherDestinations(
    graph: NavGraphBuilder,
    navController: NavController,
    menuAction: MenuActionLambda,
    scaffoldState: ScaffoldState,
    formNavigator: FormNavigator,
    enterTransition: VoucherEnter? = null,
    exitTransition: VoucherExit? = null,
    popEnterTransition: VoucherEnter? = enterTransition,
    popExitTransition: VoucherExit? = exitTransition,
) {
    graph.navigation(startDestination = ZalreTixRoute.VOUCHER.value, route = ZalreTixRoute.VOUCHER_ROUTE.value) {
        composable(ZalreTixRoute.VOUCHER.value, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) {
            val viewModel: VoucherHomeViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
            VoucherHomeScreen(viewModel, { RouteNavigator(11, navController).invoke(it) }, NavigationAction(16, navController))
        }
        composable(ZalreTixRoute.VOUCHER_DETAILS.value, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) {
            RouteScreenFactory(navController, menuAction, scaffoldState, formNavigator)(this, it)
        }
        composable(ZalreTixRoute.ENTER_VOUCHER.value, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) {
            RouteScreenFactory(menuAction, scaffoldState, navController, formNavigator)(this, it)
        }
    }
}
