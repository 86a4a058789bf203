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
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.jaldelio.viewmodel.JaldeLioViewModel
import claim.ui.ScreenContentInvoker
import forms.FormNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The claim destination of the staff graph's claims graph (AppNavGraph's VIEW_CLAIM registration,
 * moved out so that it joins before the rest of that graph): every route to it gives the claim's
 * id and whether the assignments load first. The transitions are the graph's own where its
 * caller has them, the host's otherwise.
 */
fun registerViewClaimDestination(
    navigation: NavGraphBuilder,
    context: Context,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    formNavigator: FormNavigator,
    attachmentViewModel: AttachmentViewModel,
    appState: () -> Unit,
    navController: NavController,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = ClaimRoutes.VIEW_CLAIM.value + "/{claimId}/{refreshAssignment}",
        arguments = listOf(
            navArgument("claimId") { type = NavType.StringType },
            navArgument("refreshAssignment") { type = NavType.BoolType },
        ),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry ->
        ClaimDetailRoute(context, sessionStore, screenContext, formNavigator, attachmentViewModel, appState, navController, backStackEntry)
    }
}

/**
 * The claim's details (ClaimsScreen kind 0, moved out so that it joins before the claim form, its
 * other kind): the staff claim screen (ScreenContentInvoker case 0, ComposeAndroidUtils.ClaimsScreen)
 * over the JaldeLioViewModel of the claims graph's entry (CLAIMS_ROUTE), which the edit's form shares. The
 * back arrow pops (NavAction 1), a receipt or document opens the file viewer (10), and the edit
 * button opens the claim form to edit (29).
 */
@OptIn(KoinInternalApi::class)
@Composable
fun ClaimDetailRoute(
    context: Context,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    formNavigator: FormNavigator,
    attachmentViewModel: AttachmentViewModel,
    appState: () -> Unit,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    // Throws when the claims graph is not on the back stack.
    val claimsEntry = remember(backStackEntry) { navController.getBackStackEntry(ClaimRoutes.CLAIMS_ROUTE.value) }
    val viewModel: JaldeLioViewModel = koinViewModel(viewModelStoreOwner = claimsEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    // Every route to this screen gives both arguments.
    val claimId = backStackEntry.arguments?.getString("claimId")!!
    val refreshAssignment = backStackEntry.arguments?.getBoolean("refreshAssignment")!!
    ScreenContentInvoker(
        context, sessionStore, screenContext, formNavigator, viewModel, attachmentViewModel, claimId, refreshAssignment,
        NavAction(1, navController), NavAction(10, navController), appState, NavAction(29, navController), 0,
    ).invoke(currentComposer, 0)
}
