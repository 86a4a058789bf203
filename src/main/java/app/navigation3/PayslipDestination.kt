package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.payslip.ui.PayslipListScreen
import app.payslip.ui.PayslipViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The payslip destination of the staff graph (NavGraphRegistrar's payslip routes), moved out so
 * that it joins before the rest of that graph: the staff member's payslips, over the
 * PayslipViewModel of the running Koin application. The transitions are the graph's own where its
 * caller has them, the host's otherwise.
 */
@OptIn(KoinInternalApi::class)
fun registerPayslipDestination(
    navigation: NavGraphBuilder,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = PayslipRoutes.PAYSLIP.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        val viewModel: PayslipViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
        PayslipListScreen(viewModel)
    }
}
