package app.candidate.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.candidate.dashboard.CandidateHomeViewModel
import app.candidate.myapps.CandidateMyApplicationsScreen
import app.navigation.routes.MyApplicationsRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

private typealias Enter = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
private typealias Exit = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

/**
 * The candidate graph's my-applications section (CandidateNavLambda kind 1), moved out so that it
 * joins before the rest of that graph: the nested graph MY_APPS_ROUTE whose start destination
 * MY_APPS lists the candidate's job applications of [CandidateHomeViewModel] (from Koin's root
 * scope). The transitions are the graph's own where its caller has them, the host's otherwise.
 */
@OptIn(KoinInternalApi::class)
fun registerMyApplicationsDestination(
    graph: NavGraphBuilder,
    enterTransition: Enter? = null,
    exitTransition: Exit? = null,
    popEnterTransition: Enter? = enterTransition,
    popExitTransition: Exit? = exitTransition,
) {
    graph.navigation(startDestination = MyApplicationsRoute.MY_APPS.value, route = MyApplicationsRoute.MY_APPS_ROUTE.value) {
        composable(
            route = MyApplicationsRoute.MY_APPS.value,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition,
        ) {
            val viewModel: CandidateHomeViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
            CandidateMyApplicationsScreen(viewModel)
        }
    }
}
