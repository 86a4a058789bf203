@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.candidate.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.attachments2.CandidateProfileScreen
import app.attachments2.CandidateProfileViewModel
import app.navigation.routes.ProfileRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

private typealias ProfileEnter = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
private typealias ProfileExit = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

/**
 * The candidate graph's profile section (CandidateNavLambda kind 1), moved out so that its start
 * joins before the rest of that graph: the nested graph PROFILE_ROUTE whose start destination
 * PROFILE shows the candidate's profile of [CandidateProfileViewModel], scoped to the graph's entry
 * as ComposableScreensMerger kind 3 scopes it, to edit and save; a phone field's code opens the code
 * picker (SELECT_PHONE_CODE), which answers on the entry under "selectPhoneCode". [rest] adds the section's other destinations.
 */
fun registerCandidateProfileDestination(
    graph: NavGraphBuilder,
    navController: NavController,
    enterTransition: ProfileEnter? = null,
    exitTransition: ProfileExit? = null,
    popEnterTransition: ProfileEnter? = enterTransition,
    popExitTransition: ProfileExit? = exitTransition,
    rest: NavGraphBuilder.() -> Unit = {},
) {
    graph.navigation(startDestination = ProfileRoute.PROFILE.value, route = ProfileRoute.PROFILE_ROUTE.value) {
        composable(ProfileRoute.PROFILE.value, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) { entry ->
            val graphEntry = remember(entry) { navController.getBackStackEntry(ProfileRoute.PROFILE_ROUTE.value) }
            val viewModel: CandidateProfileViewModel = koinViewModel(viewModelStoreOwner = graphEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
            // The phone code picker (SELECT_PHONE_CODE) answers on this entry.
            val phoneCode by entry.savedStateHandle.getStateFlow<String?>("selectPhoneCode", null).collectAsState()
            CandidateProfileScreen(viewModel, phoneCode) { navController.navigate(ProfileRoute.SELECT_PHONE_CODE.value) }
        }
        rest()
    }
}
