package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.R
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.attachment.SessionStore
import app.compose.ManagerViewModel
import app.navigation.routes.NavEventHandler
import app.navigation.routes.RouteNavigator
import app.navigation3.NavigationActions
import claim.ui.ScreenContentInvoker
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The content of the my-staff destination (MyStaffRoutes.MY_STAFF): the manager's associates
 * (ScreenContentInvoker case 1, AppHelpersKt.AssociatesTabs) over the ManagerViewModel of the
 * my-staff graph's entry (MY_STAFF_ROUTE), which the graph's other screens share. It opens on the
 * events tab when the screen that opened it said so (RouteNavigator kind 25's "fromEvents"). The
 * back arrow calls sessionLauncher; an associate's picture opens its profile; the add button a new staff member's form.
 */
class ComposableScreen(
    private val controller: NavHostController,
    private val sessionStore: SessionStore,
    private val screenContext: ScaffoldState,
    private val fragmentAction: Function0<Unit>,
    private val sessionLauncher: Function0<Unit>,
    private val scopeHolder: CoroutineScope,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(backStackEntry) }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @OptIn(KoinInternalApi::class)
    @Composable
    private fun Content(backStackEntry: NavBackStackEntry) {
        // Keyed on backStackEntry; it throws when the my-staff graph is not on the back stack.
        val parentEntry = remember(backStackEntry) { controller.getBackStackEntry(MyStaffRoutes.MY_STAFF_ROUTE.value) }
        val viewModel: ManagerViewModel = koinViewModel(viewModelStoreOwner = parentEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        val fromEvents = controller.previousBackStackEntry?.savedStateHandle?.get<Boolean>("fromEvents") ?: false
        Box(Modifier.fillMaxSize()) {
            ScreenContentInvoker(
                fromEvents, sessionStore, screenContext, LocalLifecycleOwner.current, viewModel, sessionLauncher,
                NavEventHandler(scopeHolder, screenContext, controller, 6), NavigationActions(23, controller),
                RouteNavigator(29, controller), NavigationActions(24, controller), RouteCallback(14, controller),
                NavigationActions(26, controller), fragmentAction, 0,
            ).invoke(currentComposer, 0)
            // A new staff member (CREATE_NEW_STAFF, with no roster shift to fill).
            FloatingActionButton({ controller.navigate(createStaffFromMyStaff) }, Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                Icon(Icons.Filled.Add, stringResource(R.string.create_staff))
            }
        }
    }
}
