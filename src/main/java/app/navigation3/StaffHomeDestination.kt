package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.clockin.actions.StaffViewModel
import app.navigation2.RouteCallback
import claim.ui.ScreenContentInvoker
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The home destination of the staff graph's home graph (HOME_ROUTE, which AppNavGraph builds
 * through the home graph's builder, app.fendaza.ScreenBuilder kind 5, not written yet), written
 * so that it joins before the rest of that graph: the staff home (ScreenContentInvoker case 2,
 * HomeScreenKt.HomeScreen) over the StaffViewModel of the home graph's entry and the graph's file
 * viewer view model (fileViewerViewModel, as AppNavGraph hands it to the home graph's builder). A
 * tapped announcement opens its detail (RouteCallback kind 0, registerAnnouncementDestination),
 * whose attachments open in the file viewer. shiftState opens the menu; composeState is a
 * manager's back arrow. The transitions are
 * the graph's own where its caller has them, the host's otherwise.
 */
fun registerStaffHomeDestination(
    navigation: NavGraphBuilder,
    context: Context,
    scope: CoroutineScope,
    formNavigator: FormNavigator,
    screenContext: ScaffoldState,
    navController: NavController,
    shiftState: () -> Unit,
    composeState: () -> Unit,
    fileViewerViewModel: AttachmentViewModel,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = HomeRoutes.HOME.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry -> StaffHomeContent(context, scope, formNavigator, screenContext, navController, shiftState, composeState, fileViewerViewModel, backStackEntry) }
}

/** The home graph's NavController, for the home's clock button (ScreenContentInvoker's case 2 doesn't hand it on). */
val LocalHomeNavController = staticCompositionLocalOf<NavController?> { null }

@OptIn(KoinInternalApi::class)
@Composable
private fun StaffHomeContent(
    context: Context,
    scope: CoroutineScope,
    formNavigator: FormNavigator,
    screenContext: ScaffoldState,
    navController: NavController,
    shiftState: () -> Unit,
    composeState: () -> Unit,
    attachmentViewModel: AttachmentViewModel,
    backStackEntry: NavBackStackEntry,
) {
    // Keyed on backStackEntry; it throws when the home graph is not on the back stack.
    val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(HomeRoutes.HOME_ROUTE.value) }
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    val viewModel: StaffViewModel = koinViewModel(viewModelStoreOwner = parentEntry, scope = rootScope)
    val isManager = rootScope.get<SessionStore>().isManagerRole()
    CompositionLocalProvider(LocalHomeNavController provides navController) {
        ScreenContentInvoker(
            context, isManager, scope, formNavigator, screenContext, viewModel, attachmentViewModel, shiftState,
            NavAction(5, navController), NavAction(25, navController), RouteCallback(0, navController), composeState,
            NavAction(10, navController), 0,
        ).invoke(currentComposer, 0)
    }
}
