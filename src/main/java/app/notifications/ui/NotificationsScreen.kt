package app.notifications.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.navigation.ModuleNavigateAction
import app.navigation.NavigateAction
import app.navigation.NavigationClickAction
import app.navigation.NotificationsRoute
import app.navigation.routes.NavActionHandler
import app.navigation.routes.RouteNavigator
import approvalscreen.NotificationsStartObserver
import approvalscreen.NotificationsViewModel
import notifications.NotificationsContent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import scaffold.AppScaffold

/**
 * The notifications destination of the staff graph's notifications graph (ActionLambda kind 0,
 * moved out so that it joins before the rest of that class), on the graph's builder.
 */
fun registerNotificationsDestination(
    builder: NavGraphBuilder,
    hostState: ScaffoldState,
    session: SessionStore,
    onNavigateToHome: () -> Unit,
    navController: NavController,
) {
    builder.composable(
        route = NotificationsRoute.NOTIFICATIONS.value,
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() }
    ) {
        NotificationsScreen(hostState, session, onNavigateToHome, navController)
    }
}

/**
 * The notifications screen (RouteContent case 14, moved out): the NotificationsViewModel of the
 * notifications graph's entry (NOTIFICATIONS_ROUTE), and the routes that a notification opens by
 * its module: an announcement (RouteNavigator 20), the timesheet and the roster (NavigateAction 0
 * and 1), a claim and a leave (ModuleNavigateAction 0 and 1), the payslips (NavigationClickAction
 * 4), a form (NavActionHandler 6) and a chat (RouteNavigator 21); the back arrow pops
 * (NavigationClickAction 5).
 */
@OptIn(KoinInternalApi::class)
@Composable
fun NotificationsScreen(
    hostState: ScaffoldState,
    session: SessionStore,
    onNavigateToHome: () -> Unit,
    navController: NavController,
) {
    // Remembered with no key, so the notifications entry is looked up only on the first
    // composition; it throws when the notifications graph is not on the back stack.
    val notificationsEntry = remember { navController.getBackStackEntry(NotificationsRoute.NOTIFICATIONS_ROUTE.value) }
    val viewModel: NotificationsViewModel =
        koinViewModel(viewModelStoreOwner = notificationsEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    showNotificationsScreen(
        hostState,
        session,
        viewModel,
        onNavigateToHome,
        RouteNavigator(20, navController),
        NavigateAction(session, navController, 0),
        ModuleNavigateAction(session, navController, 0),
        ModuleNavigateAction(session, navController, 1),
        NavigationClickAction(4, navController),
        NavigateAction(session, navController, 1),
        NavActionHandler(6, navController),
        RouteNavigator(21, navController),
        NavigationClickAction(5, navController),
    )
}

/**
 * The notifications list (TimesheetMapKt's showNotificationsScreen, moved out): it loads the
 * notifications each time the screen starts and shows them through the first commit's
 * NotificationsContent, over the view model's list state; a tap on one marks it read and opens
 * what it links to. A chat notification, for staff without the chat module, shows why in the
 * content's message dialog.
 */
@Composable
fun showNotificationsScreen(
    hostState: ScaffoldState?,
    sessionStore: SessionStore,
    notificationsVM: NotificationsViewModel,
    onBack: Function0<*>?,
    navHandler: RouteNavigator?,
    navigateAction: NavigateAction?,
    moduleAction: ModuleNavigateAction?,
    secondModuleAction: ModuleNavigateAction?,
    clickAction: NavigationClickAction?,
    secondNavigateAction: NavigateAction?,
    navigationHandler: NavActionHandler?,
    secondNavHandler: RouteNavigator?,
    navigationClick: NavigationClickAction?,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = notificationsVM.notificationsState.collectAsState()
    val dialogVisible = remember { mutableStateOf(false) }
    val showDialog = remember { { dialogVisible.value = true } }
    val textState = remember { mutableStateOf("") }
    DisposableEffect(lifecycleOwner) {
        val observer = NotificationsStartObserver(notificationsVM)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val content = NotificationsContent(
        showDialog, state, { onBack?.invoke() }, notificationsVM, textState, navHandler!!, navigateAction!!, moduleAction!!,
        secondModuleAction!!, secondNavigateAction!!, clickAction!!, navigationHandler!!, sessionStore, secondNavHandler!!,
        context, dialogVisible,
    )
    AppScaffold(hostState ?: rememberScaffoldState(), stringResource(2131952673), { navigationClick?.invoke() }, true) {
        content(currentComposer, 0)
    }
}
