package app.navigation.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.form.FormsScreen
import app.form.RerouteViewModel
import app.navigation.FormRoute
import app.navigation.NavigateToDestinationHandler
import app.navigation.NavigationClickAction
import app.navigation2.content
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The overtime forms (app.actions.DispatchingLambda kind 23's OT_FORMS content), which exists
 * nowhere: the first commit's forms list (FormsScreen, over the forms API through its own
 * RerouteViewModel), as the forms graph's list builds it (FormsRouteContent), whose quick menu picks
 * go from the OT_FORMS route (NavigateToDestinationHandler's selector 2, FormsSyncJob); a form opens
 * on its id (NavActionHandler kind 5).
 */
class OtFormsContent(
    private val session: SessionStore,
    private val hostState: ScaffoldState,
    private val sessionLauncher: Function0<Unit>,
    private val fragmentAction: Function0<Unit>,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p3, 1)
    }

    @OptIn(KoinInternalApi::class)
    @Composable
    private fun Content() {
        val viewModel: RerouteViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
        FormsScreen.Content(
            session, hostState, viewModel, NavigateToDestinationHandler(scope, hostState, navController, session, 2), sessionLauncher,
            NavigationClickAction(2, navController), NavActionHandler(5, navController), NavigationClickAction(3, navController),
            fragmentAction, currentComposer, 4104,
        )
    }
}

/** Registers the overtime forms on the manager's graph, as DispatchingLambda kind 23 does. */
fun registerOtFormsDestination(
    builder: NavGraphBuilder, session: SessionStore, hostState: ScaffoldState, sessionLauncher: Function0<Unit>,
    fragmentAction: Function0<Unit>, scope: CoroutineScope, navController: NavHostController,
) {
    builder.composable(FormRoute.OT_FORMS.value, content = content(composableLambdaInstance(80174322, true,
        OtFormsContent(session, hostState, sessionLauncher, fragmentAction, scope, navController))))
}
