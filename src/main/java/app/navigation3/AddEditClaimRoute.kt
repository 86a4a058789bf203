package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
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
import app.ui.util.ScreenHelpers
import forms.FormNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The claim form destination of the staff graph's claims graph (AppNavGraph's ADD_EDIT_CLAIM
 * registration, moved out so that it joins before the rest of that graph): every route to it says
 * whether a claim is edited. The transitions are the graph's own where its caller has them, the
 * host's otherwise.
 */
fun registerAddEditClaimDestination(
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
        route = ClaimRoutes.ADD_EDIT_CLAIM.value + "/{isEditClaim}",
        arguments = listOf(navArgument("isEditClaim") { type = NavType.BoolType }),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry ->
        AddEditClaimRoute(context, sessionStore, screenContext, formNavigator, attachmentViewModel, appState, navController, backStackEntry)
    }
}

/**
 * The claim form (ClaimsScreen kind 1, moved out): ScreenHelpers.ClaimFormContent over the
 * JaldeLioViewModel of the claims graph's entry (CLAIMS_ROUTE), the one that the claim's details
 * filled. The back arrow pops (NavAction 1); a saved claim goes back to the claims list (30).
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(KoinInternalApi::class)
@Composable
fun AddEditClaimRoute(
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
    // Every route to this screen gives the argument.
    val isEditClaim = backStackEntry.arguments?.getBoolean("isEditClaim")!!
    ScreenHelpers.ClaimFormContent(context, screenContext, viewModel, sessionStore, attachmentViewModel, isEditClaim, NavAction(1, navController), NavAction(30, navController), NavAction(10, navController))
}
