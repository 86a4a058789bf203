package app.manager.menu

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.attachment.SessionStore
import app.leave.ui.InputCommitAction
import app.logging.AppHelpers
import app.ui.util.ScreenHelpers
import androidx.navigation.findNavController
import app.leave.LeaveManagerViewModel
import app.navigation.MainRoute
import app.navigation.SettingsRoute
import app.navigation.FormRoute
import app.navigation.ChatRoute
import app.navigation.NotificationsRoute
import app.navigation.ProfileRoute
import app.navigation.registerChangePasswordDestination
import app.navigation.AppraisalRoute
import app.navigation.registerAppraisalFormsDestination
import app.types.ApprovalFilter
import app.navigation.registerContactUsDestination
import app.navigation.registerFaqDestination
import app.navigation.registerFaqDetailDestination
import app.navigation.registerProfileDestination
import app.navigation.registerSettingsDestination
import app.attachment2.AttachmentViewModel
import app.navigation2.LeaveRoutes
import app.navigation2.HomeRoutes
import app.navigation2.HomeScreen
import app.navigation2.registerManagerHomeDestination
import app.navigation2.ClaimsRoutes
import app.navigation2.MyStaffRoutes
import app.navigation2.registerMyStaffDestination
import app.navigation2.registerClaimsDestination
import app.navigation2.registerClaimRequestsDestination
import app.navigation2.RosterRoutes
import app.navigation2.WeeklyRosterRoutes
import app.navigation2.registerManagerRosterDestination
import app.navigation2.registerWeeklyRosterDestination
import app.navigation2.registerViewShiftDestination
import app.claims.ManagerClaimsViewModel
import app.navigation2.registerLeaveDestination
import app.navigation2.registerLeaveRequestsDestination
import app.navigation2.registerTimesheetRequestsDestination
import app.navigation2.registerManagerTimesheetDestination
import app.navigation2.TimesheetRoutes
import app.timesheet.ui2.PelviVanViewModel
import app.ui.menu.MenuDrawerRow
import app.ui.menu.MenuTopBar
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.auth.domain.AuthUseCase
import forms.FormNavigator
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/** One entry of the manager's menu: its title, its icon, the route it opens and the coroutine that opens it. */
private class ManagerMenuEntry(
    val title: Int,
    val icon: Int,
    val route: String,
    val open: suspend (String, ScaffoldState, NavController) -> Unit,
)

private val managerMenuEntries = listOf(
    ManagerMenuEntry(R.string.home, R.drawable.ic_menu_home, MainRoute.HOME.value, ::openHomeCoroutine),
    ManagerMenuEntry(R.string.my_staff, R.drawable.ic_menu_my_staff, MainRoute.MY_STAFF.value, ::openMyStaffCoroutine),
    ManagerMenuEntry(R.string.roster, R.drawable.ic_menu_roster, MainRoute.ROSTER.value, ::openRosterCoroutine),
    ManagerMenuEntry(R.string.weekly_roster, R.drawable.ic_menu_roster, MainRoute.WEEKLY_ROSTER.value, ::openWeeklyRosterCoroutine),
    ManagerMenuEntry(R.string.timesheet, R.drawable.ic_menu_timesheet, MainRoute.TIMESHEET.value, ::openTimesheetCoroutine),
    ManagerMenuEntry(R.string.leave, R.drawable.ic_menu_leave, MainRoute.LEAVE.value, ::openLeaveCoroutine),
    ManagerMenuEntry(R.string.claims, R.drawable.ic_menu_claims, MainRoute.CLAIMS.value, ::openClaimsCoroutine),
    ManagerMenuEntry(R.string.forms, R.drawable.ic_menu_forms, MainRoute.FORMS.value, ::openFormsCoroutine),
    ManagerMenuEntry(R.string.overtime, R.drawable.ic_menu_forms, MainRoute.OT_FORMS.value, ::openOtFormsCoroutine),
    ManagerMenuEntry(R.string.appraisal_forms, R.drawable.ic_menu_appraisal_forms, MainRoute.APPRAISAL_FORMS.value, ::openAppraisalFormsCoroutine),
    ManagerMenuEntry(R.string.settings, R.drawable.ic_menu_settings, MainRoute.SETTINGS.value, ::openSettingsCoroutine),
)

/**
 * The screens that draw their own top bar (a menu button, or a back arrow to a screen that has
 * one): the menu bar shows over the other screens only.
 */
private val routesWithOwnBar = setOf(
    MyStaffRoutes.MY_STAFF.value, ProfileRoute.PROFILE.value, RosterRoutes.ROSTER.value, TimesheetRoutes.TIMESHEET_REQUESTS.value,
    WeeklyRosterRoutes.VIEW_SHIFT.value, MainRoute.FORMS.value, FormRoute.ADD_EDIT_FORM.value, SettingsRoute.SETTINGS.value,
    SettingsRoute.CONTACT_US.value, SettingsRoute.FAQ.value, SettingsRoute.FAQ_DETAIL.value, FormRoute.OT_FORMS.value,
    MyStaffRoutes.CREATE_NEW_STAFF.value, MyStaffRoutes.VIEW_STAFF_LEAVE_BALANCE.value, NotificationsRoute.NOTIFICATIONS.value,
    ChatRoute.CHAT_DETAILS.value,
)

/**
 * The manager's menu screen: a drawer of the manager's entries beside the screen of the route that
 * is open, Home first. An entry hands the current route to its open coroutine, which closes the
 * drawer and navigates unless that route is already open; back closes an open drawer; Log out posts
 * the logout through [viewModel] while [formNavigator], the loading dialog, shows (a failed post is
 * logged), then clears the session and leaves for the role switch screen, as the staff menu's does. The menu bar's
 * button opens the drawer and shows the open entry's title. The host holds the destinations of the
 * manager's graph (app.navigation2) that are built, Home (the dashboard), Leave and its requests, Claims, the my-staff graph (and an associate's profile),
 * the roster and weekly roster graphs, the forms graph's list, the appraisal graph's start, Timesheet and the timesheet requests of a status so far (the requests count a decision through [menuAction]), and the settings graph
 * (its Log out is the drawer's, its change password the manager's); the other entries' screens wait for theirs and show nothing yet.
 * The menu's bar shows over the screens that draw no bar of their own.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun ManagerMenuContent(context: Context, rbacTypeError: Boolean, viewModel: AuthUseCase, formNavigator: FormNavigator, menuAction: ManagerMenuAction) {
    val scaffoldState = rememberScaffoldState()
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val route = backStackEntry?.destination?.route ?: MainRoute.HOME.value
    // An entry is open on its own route, or on a screen of the graph that it opens.
    val openEntry = managerMenuEntries.firstOrNull { it.route == route || it.route == backStackEntry?.destination?.parent?.route }
    // The view models that the graph takes come from the running Koin application's root scope.
    val leaveViewModel: LeaveManagerViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val claimsViewModel: ManagerClaimsViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val timesheetViewModel: PelviVanViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val attachmentViewModel: AttachmentViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)

    val logOut: () -> Unit = {
        scope.launch {
            formNavigator.show()
            try {
                viewModel.postLogout()
            } catch (e: Exception) {
                AppHelpers.logDebug("LOGOUT", e.message)
            } finally {
                formNavigator.dismiss()
            }
            InputCommitAction(menuAction.fragment.appSessionStore, {
                menuAction.fragment.activity?.findNavController(R.id.nav_host_fragment)?.let {
                    ScreenHelpers.enqueuePageAction(R.id.global_switch_container_fragment, it)
                }
            }, 0).invoke()
        }
    }

    BackHandler(enabled = scaffoldState.drawerState.isOpen) {
        scope.launch { initNavigationCoroutine(scaffoldState) }
    }
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            if (route.substringBefore('/') !in routesWithOwnBar) {
                MenuTopBar(openEntry?.let { stringResource(it.title) } ?: "") { scope.launch { scaffoldState.drawerState.open() } }
            }
        },
        drawerContent = {
            managerMenuEntries.forEach { entry ->
                MenuDrawerRow(stringResource(entry.title), painterResource(entry.icon), entry === openEntry) {
                    scope.launch { entry.open(route, scaffoldState, navController) }
                }
            }
            MenuDrawerRow(stringResource(R.string.action_logout), null, false, logOut)
        },
        backgroundColor = AppColors.screenBackground,
    ) { padding ->
        NavHost(navController, startDestination = HomeRoutes.HOME_ROUTE.value, modifier = Modifier.padding(padding)) {
            managerMenuEntries.filter { it.route != LeaveRoutes.LEAVE.value && it.route != ClaimsRoutes.CLAIMS.value && it.route != MyStaffRoutes.MY_STAFF.value && it.route != TimesheetRoutes.TIMESHEET.value && it.route != MainRoute.SETTINGS.value && it.route != HomeRoutes.HOME.value &&
                it.route != MainRoute.ROSTER.value && it.route != MainRoute.WEEKLY_ROSTER.value && it.route != MainRoute.FORMS.value && it.route != MainRoute.APPRAISAL_FORMS.value }.forEach { entry -> composable(entry.route) {} }
            // The home graph, whose entry owns the dashboard's view model.
            navigation(startDestination = HomeRoutes.HOME.value, route = HomeRoutes.HOME_ROUTE.value) {
                registerManagerHomeDestination(this, HomeScreen(context, GlobalContext.get().get<SessionStore>(), formNavigator, scaffoldState, claimsViewModel,
                    leaveViewModel, timesheetViewModel, { scope.launch { scaffoldState.drawerState.open() } }, menuAction, { navController.popBackStack() }, navController, scope))
            }
            // The my-staff graph, whose entry owns the screen's view model: the menu button opens
            // the drawer, the back arrow goes back.
            navigation(startDestination = MyStaffRoutes.MY_STAFF.value, route = MyStaffRoutes.MY_STAFF_ROUTE.value) {
                registerMyStaffDestination(this, navController, GlobalContext.get().get<SessionStore>(), scaffoldState,
                    { scope.launch { scaffoldState.drawerState.open() } }, { navController.popBackStack() }, scope)
                // An associate's leave balance, which an associate's card opens (RouteCallback kind 14).
                app.navigation2.registerStaffLeaveBalanceDestination(this, navController, { navController.popBackStack() }, scaffoldState)
                // A new staff member, which My staff's add button opens.
                app.navigation2.registerCreateStaffDestination(this, navController, scaffoldState)
            }
            // An associate's profile, opened from My staff on its id; it hands no result back.
            registerProfileDestination(this, navController, context, formNavigator, scaffoldState, GlobalContext.get().get<SessionStore>(),
                attachmentViewModel, { _: Any?, _: Any? -> }, { scope.launch { scaffoldState.drawerState.open() } }, { navController.popBackStack() }, scope)
            // The settings graph, as the staff menu's: Log out as the drawer's.
            navigation(startDestination = SettingsRoute.SETTINGS.value, route = SettingsRoute.SETTINGS_ROUTE.value) {
                // A new language restarts the task, whose MainActivity applies it.
                registerSettingsDestination(this, context, logOut, null, { navController.popBackStack() }, {
                    menuAction.fragment.run { startActivity(Intent.makeRestartActivityTask(requireActivity().intent.component)) }
                }, scaffoldState, scope, navController)
                registerContactUsDestination(this, context, scaffoldState, { navController.popBackStack() })
                registerChangePasswordDestination(this, scaffoldState, { navController.popBackStack() }, navController)
                registerFaqDestination(this, scaffoldState, { navController.popBackStack() }, navController)
                registerFaqDetailDestination(this, navController, { navController.popBackStack() })
            }
            // The roster graph (the staff's shifts of a month) and the weekly roster graph (the
            // staff's shifts of a week), each owning its screen's view model.
            navigation(startDestination = RosterRoutes.ROSTER.value, route = MainRoute.ROSTER_ROUTE.value) {
                registerManagerRosterDestination(this, context, formNavigator, GlobalContext.get().get<SessionStore>(), scaffoldState,
                    { scope.launch { scaffoldState.drawerState.open() } }, { navController.popBackStack() }, navController, scope)
            }
            navigation(startDestination = WeeklyRosterRoutes.WEEKLY_ROSTER.value, route = WeeklyRosterRoutes.WEEKLY_ROSTER_ROUTE.value) {
                registerWeeklyRosterDestination(this, context, GlobalContext.get().get<SessionStore>(), scaffoldState, formNavigator,
                    { scope.launch { scaffoldState.drawerState.open() } }, { navController.popBackStack() }, navController, scope)
                registerViewShiftDestination(this, navController, context, scaffoldState, formNavigator, { navController.popBackStack() })
            }
            // The appraisal graph: its start, the appraisal forms from the tenant backend.
            navigation(startDestination = AppraisalRoute.APPRAISAL_FORMS.value, route = MainRoute.APPRAISAL_FORMS.value) {
                registerAppraisalFormsDestination(this, GlobalContext.get().get<SessionStore>(), ApprovalFilter.ALL.value, navController)
            }
            registerClaimsDestination(this, claimsViewModel, navController)
            registerClaimRequestsDestination(this, context, GlobalContext.get().get<SessionStore>(), formNavigator, scaffoldState,
                claimsViewModel, attachmentViewModel, menuAction, navController)
            app.navigation3.registerFormsDestination(this, true, navController)
            // The overtime forms (DispatchingLambda kind 23), registered after the entries' empty routes, whose OT_FORMS it replaces.
            app.navigation.routes.registerOtFormsDestination(this, GlobalContext.get().get<SessionStore>(), scaffoldState, { navController.popBackStack() },
                { (context as? android.app.Activity)?.recreate() }, scope, navController)
            app.navigation3.registerSwapRequestsDestination(this, GlobalContext.get().get<SessionStore>(), navController, true)
            registerLeaveDestination(this, leaveViewModel, navController)
            registerLeaveRequestsDestination(this, leaveViewModel, menuAction)
            registerManagerTimesheetDestination(this, timesheetViewModel, navController)
            registerTimesheetRequestsDestination(this, context, GlobalContext.get().get<SessionStore>(), formNavigator, scaffoldState,
                timesheetViewModel, menuAction, { scope.launch { scaffoldState.drawerState.open() } }, navController)
            // The notifications and the chat, which the home's count and the roster's bar open (NavigationClickAction 20, NavigationActions 21 to 24).
            app.ui.compose.ComposeHelpers.addNotificationsDestination(this, GlobalContext.get().get<SessionStore>(), scaffoldState, navController) { navController.popBackStack() }
            app.chat.registerChatDestinations(this, navController)
        }
    }
}
