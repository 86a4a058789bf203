package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.payslip.ui.PayslipViewModel
import app.payslip.ui.PayslipYearContent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The payslip destination of the staff graph (NavGraphRegistrar's payslip routes), moved out so
 * that it joins before the rest of that graph: the staff member's payslips, over the
 * PayslipViewModel of the running Koin application, loaded on entry. It shows the first commit's
 * payslip tab (PayslipYearContent) without the frame, the payroll tab and the dialogs of
 * app.payslip.ui.PayslipContent, which wait for their pieces; so a payslip with a password, whose
 * download asks for it in one of those dialogs, isn't downloaded yet. The transitions are the
 * graph's own where its caller has them, the host's otherwise.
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
        val context = LocalContext.current
        LaunchedEffect(viewModel) { viewModel.loadAssignments() }
        val content = remember(viewModel) {
            PayslipYearContent(viewModel, viewModel.assignmentsUiState, viewModel.unreadItemsUiState, context) {}
        }
        content.invoke(currentComposer, 0)
    }
}
