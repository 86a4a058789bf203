package app.navigation2

import androidx.navigation.NavGraphBuilder
import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.manager.menu.ManagerMenuAction
import app.navigation.NavigationClickAction
import app.ui3.ComposeHelpers
import forms.FormNavigator
import app.claims.ManagerClaimsHome
import app.claims.ManagerClaimsViewModel

/**
 * The claims destination of the manager's graph (the menu's Claims entry, ClaimsRoutes.CLAIMS): the
 * manager's claims screen over [viewModel]; a claim's View opens its status's requests ([navController]).
 */
fun registerClaimsDestination(
    navigation: NavGraphBuilder,
    viewModel: ManagerClaimsViewModel,
    navController: NavController? = null,
) {
    navigation.composable(ClaimsRoutes.CLAIMS.value) {
        // A claim's View opens it among the claims of its status, selected, as the dashboard's cards do (LambdaAction kind 10).
        ManagerClaimsHome(viewModel) { claim ->
            viewModel.rejectedClaims(listOf(claim), true)
            navController?.let { app.navigation.routes.RouteNavigator(26, it)(claim.status) }
        }
    }
}

/**
 * The claims group's requests of one status (ClaimsRoutes.CLAIM_REQUESTS, which the dashboard's
 * claim cards open through RouteNavigator kinds 23 and 26): the claims of the status in the path,
 * where pending ones are decided and [menuAction] counts the decision; its back goes back.
 */
fun registerClaimRequestsDestination(
    navigation: NavGraphBuilder,
    context: Context,
    sessionStore: SessionStore,
    formNavigator: FormNavigator?,
    scaffoldState: ScaffoldState?,
    viewModel: ManagerClaimsViewModel,
    attachmentViewModel: AttachmentViewModel?,
    menuAction: ManagerMenuAction?,
    navController: NavController,
) {
    // The path argument's name is the one RouteContentLambda's claim list reads.
    navigation.composable(
        route = ClaimsRoutes.CLAIM_REQUESTS.value + "/{claimStatusType}",
        arguments = listOf(navArgument("claimStatusType") { type = NavType.StringType }),
    ) { backStackEntry ->
        ComposeHelpers.ClaimsScreen(context, sessionStore, formNavigator, scaffoldState, viewModel, attachmentViewModel,
            backStackEntry.arguments?.getString("claimStatusType").orEmpty(), menuAction, NavigationClickAction(27, navController), null, null)
    }
}
