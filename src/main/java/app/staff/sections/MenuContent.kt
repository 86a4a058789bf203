package app.staff.sections

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.attachment.SessionStore
import app.home.ui.registerFileViewerRoute
import app.ui.compose.ComposeHelpers
import com.lordazo.R
import app.navigation.MainRoute
import app.navigation.registerChangePasswordDestination
import app.navigation.ProfileRoute
import app.navigation.registerProfileDestination
import app.navigation.registerCountryPhoneCodeDestination
import app.navigation.registerContactUsDestination
import app.navigation.registerFaqDetailDestination
import app.navigation.registerFaqDestination
import app.navigation.SettingsRoute
import app.navigation.ChatBotRoute
import app.navigation.ChatRoute
import app.navigation.FileRoute
import app.navigation.FormRoute
import app.navigation.NotificationsRoute
import app.navigation3.PayslipRoutes
import app.navigation3.TrainingRoutes
import app.navigation.registerSettingsDestination
import app.navigation3.ClaimRoutes
import app.navigation3.NavigateAction2
import app.navigation3.WalletRoutes
import app.navigation3.registerPayslipDestination
import app.navigation3.registerTransactionDetailDestination
import app.navigation3.HomeRoutes
import app.navigation3.registerStaffHomeDestination
import app.navigation3.registerAnnouncementDestination
import app.navigation3.registerViewClaimDestination
import app.navigation3.registerAddEditClaimDestination
import app.navigation3.registerClaimsListDestination
import app.navigation3.registerTransactionsDestination
import app.navigation3.AssignmentRoutes
import app.navigation3.registerAssignmentsDestination
import app.navigation3.LeaveRoutes
import app.navigation3.registerLeaveHomeDestination
import app.navigation3.registerApplyLeaveDestination
import app.navigation3.TimesheetRoutes
import app.navigation3.registerStaffTimesheetDestination
import app.navigation3.registerAddEditTimesheetDestination
import app.navigation3.registerViewTimesheetLocationDestination
import app.navigation3.RosterRoutes
import app.navigation3.registerRosterDestination
import app.navigation3.registerMyWalletDestination
import app.navigation.AppraisalRoute
import app.navigation.registerAppraisalFormsDestination
import app.types.ApprovalFilter
import app.attachment2.AttachmentViewModel
import forms.FormNavigator
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/** One entry of the staff menu: its icon, its label, its screen and the loader that opens it. */
private class MenuEntry(
    val icon: Int,
    val label: Int,
    val route: MainRoute,
    val open: suspend (String, ScaffoldState, NavController) -> Unit,
)

/**
 * The screens that draw their own top bar (a menu button, or a back arrow to a screen that has
 * one): the menu draws its bar over the other screens only.
 */
private val routesWithOwnBar = setOf(
    HomeRoutes.HOME.value, HomeRoutes.VIEW_ANNOUNCEMENT.value, ProfileRoute.PROFILE.value, AssignmentRoutes.ASSIGNMENTS.value,
    TimesheetRoutes.TIMESHEET.value, TimesheetRoutes.ADD_EDIT_TIMESHEET.value, TimesheetRoutes.VIEW_TIMESHEET_LOCATION.value, LeaveRoutes.ADD_EDIT_LEAVE.value, LeaveRoutes.VIEW_LEAVE.value,
    ClaimRoutes.CLAIMS.value, ClaimRoutes.VIEW_CLAIM.value, ClaimRoutes.ADD_EDIT_CLAIM.value,
    WalletRoutes.MY_TRANSACTIONS.value, WalletRoutes.VIEW_TRANSACTION.value, MainRoute.FORMS.value, FormRoute.ADD_EDIT_FORM.value,
    TrainingRoutes.COURSE.value, SettingsRoute.SETTINGS.value, SettingsRoute.CONTACT_US.value, SettingsRoute.FAQ.value,
    SettingsRoute.FAQ_DETAIL.value, FileRoute.FILE_VIEWER.value, NotificationsRoute.NOTIFICATIONS.value, ChatRoute.CHAT_DETAILS.value,
    ChatBotRoute.CHAT_BOT.value, ChatBotRoute.CHAT_BOT_ROOM.value, ClaimRoutes.REVIEW_CLAIM.value, WalletRoutes.MY_DASHBOARD.value,
    WalletRoutes.VIEW_INSTANT_REPORT.value, RosterRoutes.VIEW_SHIFT.value, PayslipRoutes.VIEW_PAYSLIP.value,
)

/**
 * Home, the profile and the assignments always; each module screen when the staff's profile has
 * the module; the settings last.
 */
private fun staffEntries(session: SessionStore): List<MenuEntry> {
    val modules = session.staffProfile.modulesActive
    val moduleEntries = listOf(
        MenuEntry(2131231140, 2131952952, MainRoute.ROSTER, ::RosterLoader),
        MenuEntry(2131231169, 2131953234, MainRoute.TIMESHEET, ::TimesheetLoader),
        MenuEntry(2131231101, 2131952415, MainRoute.LEAVE, ::LeaveLoader),
        MenuEntry(2131231056, 2131951859, MainRoute.CLAIMS, ::ClaimsLoader),
        MenuEntry(2131231142, 2131952754, MainRoute.PAYSLIP, ::PayslipLoader),
        MenuEntry(R.drawable.ic_menu_wallet, R.string.menu_wallet, MainRoute.MY_WALLET, ::WalletLoader),
        MenuEntry(2131231162, 2131952284, MainRoute.FORMS, ::FormsLoader),
        MenuEntry(2131231161, 2131951709, MainRoute.APPRAISAL_FORMS, ::AppraisalFormsLoader),
        MenuEntry(R.drawable.ic_menu_training, R.string.menu_training, MainRoute.TRAINING, ::TrainingLoader),
    ).filter { modules.contains(it.route.value) }
    return listOf(
        MenuEntry(2131231086, 2131952362, MainRoute.HOME, ::HomeSectionLoader),
        MenuEntry(2131231149, 2131952818, MainRoute.PROFILE, ::ProfileLoader),
        MenuEntry(2131231037, 2131951736, MainRoute.ASSIGNMENTS, ::AssignmentsLoader),
    ) + moduleEntries + MenuEntry(2131231156, 2131953034, MainRoute.SETTINGS, ::SettingsLoader)
}

/**
 * The staff menu: a drawer with the screens the staff may open, over the menu's own nav host,
 * which starts at home. A drawer entry closes the drawer and opens its screen, unless it is the
 * one showing; back closes an open drawer. showClockInOut and showHRModule are the home
 * screen's (its clock in/out and its HR module), which come with the staff screens' graph
 * (app.navigation3.AppNavGraph); until that graph is built, each screen of the host shows its
 * title, but for the graph's destinations that are built (Home, Profile, Assignments, Payslip, the leave graph's start,
 * the timesheet graph's start, the roster graph's start and the swap requests, the appraisal graph's start,
 * the wallet's balance, its transactions and a transaction's details, the settings graph's start
 * and its contact us, which a transaction's details link to too, change password and FAQ, the claims graph's list, a claim's details
 * and its edit form, and the file viewer, which the home's announcements and a claim's
 * receipts open, the notifications, which the home's bell opens, and the training graph). onBackClicked goes to the tab dashboard:
 * the home's back arrow, which a manager has, calls it; a back press on the menu stays on it, as
 * its container takes it.
 * The menu's bar shows over the screens that draw no bar of their own.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun MenuContent(
    context: Context,
    showClockInOut: Boolean,
    showHRModule: Boolean,
    viewModel: SessionStore,
    navController: FormNavigator,
    onBackClicked: () -> Unit,
    onLogout: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val view = LocalView.current
    val menuNavController = rememberNavController()
    val scope = rememberCoroutineScope()
    val backStackEntry by menuNavController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route ?: MainRoute.HOME.value
    val entries = remember(viewModel) { staffEntries(viewModel) }
    // An entry is open on its own route, or on a screen of the graph that it opens.
    val current = entries.firstOrNull { currentRoute.substringBefore('/') == it.route.value || backStackEntry?.destination?.parent?.route == it.route.value }
    // The file viewer's view model, which the home's and the claims graph's screens take.
    val attachmentViewModel: AttachmentViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)

    BackHandler(enabled = scaffoldState.drawerState.isOpen) {
        scope.launch { scaffoldState.drawerState.close() }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            if (currentRoute.substringBefore('/') !in routesWithOwnBar) TopAppBar(
                title = { Text(current?.let { stringResource(it.label) } ?: "") },
                navigationIcon = {
                    IconButton(onClick = { scope.launch { scaffoldState.drawerState.open() } }) {
                        Icon(Icons.Filled.Menu, contentDescription = null)
                    }
                },
                // The chat bot, as the first commit's screen frames offer it in their bars (NavAction 26).
                actions = {
                    IconButton(onClick = app.navigation3.NavAction(26, menuNavController)) {
                        Icon(painterResource(2131231068), contentDescription = "Chat bot")
                    }
                },
            )
        },
        drawerContent = {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Text(
                    viewModel.getDisplayName(),
                    Modifier.padding(16.dp),
                    style = MaterialTheme.typography.h6,
                )
                for (entry in entries) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable { scope.launch { entry.open(currentRoute, scaffoldState, menuNavController) } }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(painterResource(entry.icon), contentDescription = null)
                        Spacer(Modifier.width(16.dp))
                        Text(stringResource(entry.label))
                    }
                }
            }
        },
    ) { padding ->
        NavHost(menuNavController, MainRoute.HOME.value, Modifier.padding(padding)) {
            // The home graph, whose entry owns the home's view models: the staff home's menu
            // button opens the drawer, a manager's back arrow goes back to the tab dashboard.
            navigation(startDestination = HomeRoutes.HOME.value, route = HomeRoutes.HOME_ROUTE.value) {
                registerStaffHomeDestination(this, context, scope, navController, scaffoldState, menuNavController,
                    { scope.launch { scaffoldState.drawerState.open() } }, onBackClicked, attachmentViewModel)
                registerAnnouncementDestination(this, menuNavController, attachmentViewModel)
                app.navigation3.registerPinLocationDestination(this, menuNavController)
            }
            for (entry in entries.filter { it.route != MainRoute.HOME && it.route != MainRoute.PAYSLIP && it.route != MainRoute.MY_WALLET && it.route != MainRoute.CLAIMS && it.route != MainRoute.ASSIGNMENTS && it.route != MainRoute.LEAVE && it.route != MainRoute.SETTINGS && it.route != MainRoute.TIMESHEET && it.route != MainRoute.ROSTER && it.route != MainRoute.PROFILE && it.route != MainRoute.FORMS && it.route != MainRoute.APPRAISAL_FORMS && it.route != MainRoute.TRAINING }) {
                composable(entry.route.value) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(stringResource(entry.label), style = MaterialTheme.typography.h5)
                    }
                }
            }
            if (entries.any { it.route == MainRoute.PAYSLIP }) registerPayslipDestination(this, context, viewModel, scaffoldState, navController,
                { scope.launch { scaffoldState.drawerState.open() } }, onBackClicked, menuNavController, scope, attachmentViewModel)
            if (entries.any { it.route == MainRoute.FORMS }) app.navigation3.registerFormsDestination(this, false, menuNavController)
            // The wallet graph: its start, the wallet's balance, links to the transactions and a
            // transaction's details; its top-up button opens the dashboard, whose pay reports open as its instant report.
            if (entries.any { it.route == MainRoute.MY_WALLET }) {
                navigation(startDestination = WalletRoutes.MY_WALLET.value, route = WalletRoutes.MY_WALLET_ROUTE.value) {
                    registerMyWalletDestination(this, viewModel, scaffoldState, { scope.launch { scaffoldState.drawerState.open() } },
                        onBackClicked, menuNavController, scope)
                    app.navigation3.registerWalletDashboardDestinations(this, context, viewModel, scaffoldState, attachmentViewModel, menuNavController)
                    registerTransactionsDestination(this, scaffoldState, null, menuNavController)
                    registerTransactionDetailDestination(this, context, scaffoldState, menuNavController)
                }
            }
            // The claims graph: its start, the claims list, where a claim opens on its id, and its
            // edit opens the claim form.
            if (entries.any { it.route == MainRoute.CLAIMS }) {
                navigation(startDestination = ClaimRoutes.CLAIMS.value, route = ClaimRoutes.CLAIMS_ROUTE.value) {
                    registerClaimsListDestination(this, context, viewModel, scaffoldState, navController,
                        { scope.launch { scaffoldState.drawerState.open() } }, onBackClicked, menuNavController, scope)
                    registerViewClaimDestination(this, context, viewModel, scaffoldState, navController, attachmentViewModel,
                        onBackClicked, menuNavController)
                    registerAddEditClaimDestination(this, context, viewModel, scaffoldState, navController, attachmentViewModel,
                        onBackClicked, menuNavController)
                    // The receipt currency's picker, which the claim form's currency opens.
                    app.navigation3.registerCountryCurrencyDestination(this, menuNavController)
                    // A new claim's review, which the claim form's Submit opens.
                    app.navigation3.registerReviewClaimDestination(this, context, scaffoldState, navController, attachmentViewModel, menuNavController)
                }
            }
            // The assignments graph: its start lists the staff member's assignments; its menu
            // button opens the drawer, a manager's back arrow goes back to the tab dashboard.
            navigation(startDestination = AssignmentRoutes.ASSIGNMENTS.value, route = AssignmentRoutes.ASSIGNMENTS_ROUTE.value) {
                registerAssignmentsDestination(this, viewModel, scaffoldState, { scope.launch { scaffoldState.drawerState.open() } },
                    onBackClicked, menuNavController, scope)
            }
            // The leave graph: its start, the staff member's leaves and balances, its leave form and a leave's details.
            if (entries.any { it.route == MainRoute.LEAVE }) {
                navigation(startDestination = LeaveRoutes.LEAVE.value, route = LeaveRoutes.LEAVE_ROUTE.value) {
                    registerLeaveHomeDestination(this, context, viewModel, scaffoldState, navController,
                        { scope.launch { scaffoldState.drawerState.open() } }, onBackClicked, menuNavController, scope)
                    registerApplyLeaveDestination(this, menuNavController)
                    app.navigation3.registerViewLeaveDestination(this, context, viewModel, menuNavController)
                }
            }
            // The timesheet graph: its start, the staff member's timesheets of a month, a timesheet's form and its location.
            if (entries.any { it.route == MainRoute.TIMESHEET }) {
                navigation(startDestination = TimesheetRoutes.TIMESHEET.value, route = TimesheetRoutes.TIMESHEET_ROUTE.value) {
                    registerStaffTimesheetDestination(this, viewModel, scaffoldState, { scope.launch { scaffoldState.drawerState.open() } },
                        onBackClicked, menuNavController)
                    registerAddEditTimesheetDestination(this, menuNavController)
                    registerViewTimesheetLocationDestination(this, menuNavController)
                }
            }
            // The roster graph: its start, the staff member's shifts.
            if (entries.any { it.route == MainRoute.ROSTER }) {
                navigation(startDestination = RosterRoutes.ROSTER.value, route = RosterRoutes.ROSTER_ROUTE.value) {
                    registerRosterDestination(this, context, viewModel, scaffoldState, navController,
                        { scope.launch { scaffoldState.drawerState.open() } }, onBackClicked, menuNavController, scope)
                    // A shift's details, which a shift of the roster opens (NavigationActions kind 19).
                    app.navigation3.registerStaffViewShiftDestination(this, scaffoldState, menuNavController)
                }
                // The swap requests, which the quick menu offers with the roster.
                app.navigation3.registerSwapRequestsDestination(this, viewModel, menuNavController)
            }
            // The appraisal graph: its start, the appraisal forms from the tenant backend.
            if (entries.any { it.route == MainRoute.APPRAISAL_FORMS }) {
                navigation(startDestination = AppraisalRoute.APPRAISAL_FORMS.value, route = MainRoute.APPRAISAL_FORMS.value) {
                    registerAppraisalFormsDestination(this, viewModel, ApprovalFilter.ALL.value, menuNavController)
                }
            }
            // The training graph: its start lists the courses, and a course opens on the host.
            if (entries.any { it.route == MainRoute.TRAINING }) app.navigation3.registerTrainingDestinations(this, menuNavController, viewModel, attachmentViewModel)
            // The file viewer, which the home's announcements and a claim's receipts open (NavAction
            // 10): a file that it can't show goes to another app through the menu's fragment.
            registerFileViewerRoute(this, context, viewModel, menuNavController, attachmentViewModel,
                { menuNavController.popBackStack() }) { path, mime -> MenuOpenFileAction(FragmentManager.findFragment(view)).invoke(path, mime) }
            // The settings graph: its start, the settings rows (Log out through onLogout; a new language
            // restarts the task, whose MainActivity applies it), its contact us, which the wallet's
            // transaction details link to too, its change password and its FAQ.
            navigation(startDestination = SettingsRoute.SETTINGS.value, route = SettingsRoute.SETTINGS_ROUTE.value) {
                registerSettingsDestination(this, context, onLogout, null, { menuNavController.popBackStack() }, {
                    FragmentManager.findFragment<Fragment>(view).run { startActivity(Intent.makeRestartActivityTask(requireActivity().intent.component)) }
                }, scaffoldState, scope, menuNavController)
                registerContactUsDestination(this, context, scaffoldState, { menuNavController.popBackStack() })
                registerChangePasswordDestination(this, scaffoldState, { menuNavController.popBackStack() }, menuNavController)
                registerFaqDestination(this, scaffoldState, { menuNavController.popBackStack() }, menuNavController)
                registerFaqDetailDestination(this, menuNavController, { menuNavController.popBackStack() })
            }
            // The profile graph (NavigationRouteBuilder kind 2's): the drawer's Profile opens the
            // staff member's own profile (Profile/noValue, UiHelpers.syncProfileAction), and its
            // emergency contacts' phone rows the country code picker.
            navigation(startDestination = ProfileRoute.PROFILE.value + "/{associateId}", route = ProfileRoute.PROFILE_ROUTE.value) {
                registerProfileDestination(this, menuNavController, context, navController, scaffoldState, viewModel, attachmentViewModel,
                    { _: Any?, _: Any? -> }, { scope.launch { scaffoldState.drawerState.open() } }, { menuNavController.popBackStack() }, scope)
                // The country code picker that the profile's emergency contacts open (NavigationActions kind 7).
                registerCountryPhoneCodeDestination(this, menuNavController)
            }
            // The notifications graph, which the home's bell opens (NavAction 5).
            ComposeHelpers.addNotificationsDestination(this, viewModel, scaffoldState, menuNavController) { menuNavController.popBackStack() }
            // The chat rooms and a room's messages, which the home's chat button opens (NavAction 25).
            app.chat.registerChatDestinations(this, menuNavController)
            // The chat bot's rooms and a room, which the bar's chat bot button opens (NavAction 26).
            app.chatbot.registerChatBotDestinations(this, menuNavController)
        }
    }
}
