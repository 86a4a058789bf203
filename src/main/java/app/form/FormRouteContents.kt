package app.form

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.attachment.SessionStore
import app.forms2.FormScreen
import app.navigation.NavigateToDestinationHandler
import app.navigation.NavigationClickAction
import app.navigation.routes.NavActionHandler
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import routes.Routes as NavigationRoute

/**
 * manager.dashboard.ComposeRouteLambda's kind 7, moved out (ComposeRouteLambda merges it with
 * screens whose pieces are still missing): the forms graph's add/edit destination, NavGraphLambda's
 * ADD_EDIT_FORM content.
 */
class AddEditFormContent(
    private val sessionStore: SessionStore,
    private val snackbarHostState: ScaffoldState,
    private val formNavigator: FormNavigator,
    private val onNavigateToLobby: () -> Unit,
    private val onNavigateBack: () -> Unit,
    private val navController: NavController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        val content: @Composable () -> Unit = {
            // A null from the arguments or from either lookup throws NullPointerException, so this
            // destination needs both formId and mode.
            val formId = p2.arguments?.getString("formId")!!
            val mode = p2.arguments?.getString("mode")!!
            FormScreen(
                sessionStore,
                snackbarHostState,
                formNavigator,
                formId,
                mode,
                formsViewModel(navController, p2),
                onNavigateToLobby,
                NavigationClickAction(1, navController),
                onNavigateBack,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p3, 1)
    }
}

/**
 * manager.dashboard.ComposeRouteLambda's kind 8, moved out the same way: the forms graph's list,
 * NavGraphLambda's FORMS content.
 */
class FormsRouteContent(
    private val sessionStore: SessionStore,
    private val snackbarHostState: ScaffoldState,
    private val onNavigateToLobby: () -> Unit,
    private val onTimesheetClick: () -> Unit,
    private val navController: NavController,
    private val scopeHolder: CoroutineScopeHolder,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        val content: @Composable () -> Unit = {
            val viewModel = formsViewModel(navController, p2)
            FormsRoute(viewModel)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p3, 1)
    }

    /** The first commit's compiled-form list, given the composer of this route. */
    @Composable
    private fun FormsRoute(viewModel: RerouteViewModel) {
        val composer = androidx.compose.runtime.currentComposer
        FormsScreen.Content(
            sessionStore,
            snackbarHostState,
            viewModel,
            NavigateToDestinationHandler(scopeHolder, snackbarHostState, navController, sessionStore, 1),
            onNavigateToLobby,
            NavigationClickAction(2, navController),
            NavActionHandler(5, navController),
            NavigationClickAction(3, navController),
            onTimesheetClick,
            composer,
            4104
        )
    }
}

/**
 * The forms view model of the forms graph's entry (FORMS_ROUTE), so that the list and a form share
 * it; without that entry on the back stack, the current owner's.
 */
@OptIn(KoinInternalApi::class)
@Composable
private fun formsViewModel(navController: NavController, backStackEntry: NavBackStackEntry): RerouteViewModel {
    val parentEntry = remember(backStackEntry) {
        runCatching { navController.getBackStackEntry(NavigationRoute.FORMS_ROUTE.value) }.getOrNull()
    }
    return koinViewModel(viewModelStoreOwner = parentEntry ?: LocalViewModelStoreOwner.current!!,
        scope = GlobalContext.get().scopeRegistry.rootScope)
}
