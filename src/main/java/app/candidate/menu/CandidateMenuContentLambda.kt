@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.candidate.menu

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Work
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.dialog
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.navigation
import app.candidate.ui2.registerCandidateHomeDestination
import app.candidate.ui2.registerCandidateProfileDestination
import app.candidate.ui2.registerExploreDestination
import app.candidate.ui2.registerJobDetailsDestination
import app.candidate.ui2.registerMyApplicationsDestination
import app.candidate.ui2.registerVoucherDestinations
import app.navigation.SettingsRoute
import app.navigation.registerChangePasswordDestination
import app.navigation.registerContactUsDestination
import app.navigation.registerFaqDestination
import app.navigation.registerFaqDetailDestination
import app.navigation.registerSettingsDestination
import app.navigation.routes.CandidateRoute
import app.navigation.routes.HomeRoute
import app.navigation.routes.JobRoute
import app.navigation.routes.NavigationComposable
import app.navigation.routes.ProfileRoute
import app.navigation.routes.ZalreTixRoute
import app.ui.dialog.UiHelpers
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.ui.menu.MenuDrawerRow
import app.ui.menu.MenuTopBar
import app.ui.theme.AppColors
import app.ui.theme.ThemedBackground
import com.lordazo.R
import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import forms.FormNavigator
import kotlinx.coroutines.launch

/** The candidate menu fragment's content (kind 1, the one the fragment builds): [CandidateMenuContent] in the app's theme. */
class CandidateMenuContentLambda(
    val context: Context,
    val fragment: CandidateMenuFragment,
    val formNavigator: FormNavigator,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The app's theme, whose colours the menu's screens take.
        val content: @Composable () -> Unit = { ThemedBackground(false) { CandidateMenuContent(context, fragment, formNavigator) } }
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
    }
}

/**
 * One entry of the candidate's menu: its title, its icon, the top-level candidate destination
 * (CandidateRoute) it opens, and for an entry that needs a signed-in candidate, its
 * CandidateMenuAction variant.
 */
private class CandidateMenuEntry(val title: Int, val icon: ImageVector, val route: String, val signedInVariant: Int? = null)

private val candidateMenuEntries = listOf(
    CandidateMenuEntry(R.string.home, Icons.Filled.Home, CandidateRoute.HOME.value),
    CandidateMenuEntry(R.string.explore, Icons.Filled.Search, CandidateRoute.EXPLORE.value),
    CandidateMenuEntry(R.string.profile, Icons.Filled.Person, CandidateRoute.PROFILE.value, 1),
    CandidateMenuEntry(R.string.my_applications, Icons.Filled.Work, CandidateRoute.MY_APPLICATIONS.value, 2),
    CandidateMenuEntry(R.string.vouchers, Icons.Filled.ConfirmationNumber, CandidateRoute.VOUCHER.value, 0),
    CandidateMenuEntry(R.string.settings, Icons.Filled.Settings, CandidateRoute.SETTINGS.value),
)

/**
 * The screens that draw their own top bar (a back arrow to a screen that has one): the menu bar
 * shows over the other screens only.
 */
private val routesWithOwnBar = setOf(
    JobRoute.JOB_APPLY.value, HomeRoute.SEARCH_RESULT.value, SettingsRoute.SETTINGS.value, SettingsRoute.CONTACT_US.value,
    SettingsRoute.FAQ.value, SettingsRoute.FAQ_DETAIL.value, HomeRoute.CAROUSEL_OVERVIEW.value, JobRoute.JOB_DETAILS.value,
    ZalreTixRoute.VOUCHER_DETAILS.value, ZalreTixRoute.ENTER_VOUCHER.value,
)

/**
 * The candidate's menu screen: a drawer of the top-level candidate destinations beside the screen of
 * the route that is open, Home first. An entry closes the drawer and opens its route unless it is
 * already open; back closes an open drawer. Profile, My applications and Vouchers go through
 * CandidateMenuAction, which asks a guest to log in instead. A signed-in candidate logs out through
 * CandidateMenuLauncher (the logout is posted, then the role switch screen opens); a guest's Log
 * in opens the switch screen set to the candidate's login page (MenuActionLambda, the action the
 * menu hands its screens). [formNavigator], the fragment's loading dialog, shows while the voucher
 * screens' requests run. Settings is the settings graph: its Log out is the drawer's, a guest's
 * going to the candidate's login page (as a guest's logout does, InputCommitAction kind 0), and a
 * language change restarts the activity (ActivityRestarter variant 1, which the candidate graph takes).
 * The menu's bar shows over the screens that draw no bar of their own.
 */
@Composable
fun CandidateMenuContent(context: Context, fragment: CandidateMenuFragment, formNavigator: FormNavigator) {
    val scaffoldState = rememberScaffoldState()
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val route = backStackEntry?.destination?.route ?: CandidateRoute.HOME.value
    val openEntry = candidateMenuEntries.firstOrNull { it.route == route }
    val signedIn = !fragment.session.activeToken.isNullOrEmpty()
    var loginPrompt by remember { mutableStateOf(false) }
    val logIn = MenuActionLambda(fragment, 0)
    val logOut: () -> Unit = if (signedIn) CandidateMenuLauncher(scope, fragment, 1)::invoke else logIn::invoke

    BackHandler(enabled = scaffoldState.drawerState.isOpen) {
        scope.launch { scaffoldState.drawerState.close() }
    }
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            if (route.substringBefore('/') !in routesWithOwnBar) {
                MenuTopBar(openEntry?.let { stringResource(it.title) } ?: "") { scope.launch { scaffoldState.drawerState.open() } }
            }
        },
        drawerContent = {
            candidateMenuEntries.forEach { entry ->
                MenuDrawerRow(stringResource(entry.title), rememberVectorPainter(entry.icon), entry === openEntry) {
                    if (entry.signedInVariant != null) {
                        CandidateMenuAction(fragment, { loginPrompt = true }, scope, route, scaffoldState, navController, entry.signedInVariant).invoke()
                    } else {
                        scope.launch { UiHelpers.syncProfileAction(route, entry.route, scaffoldState, navController, "Candidate") }
                    }
                }
            }
            if (signedIn) {
                MenuDrawerRow(stringResource(R.string.action_logout), null, false) { logOut() }
            } else {
                MenuDrawerRow(stringResource(R.string.account_log_in_custom), null, false) { logIn.invoke() }
            }
        },
        backgroundColor = AppColors.screenBackground,
    ) { padding ->
        NavHost(navController, startDestination = HomeRoute.HOME_ROUTE.value, modifier = Modifier.padding(padding)) {
            val registered = listOf(CandidateRoute.HOME.value, CandidateRoute.EXPLORE.value, CandidateRoute.PROFILE.value, CandidateRoute.MY_APPLICATIONS.value, CandidateRoute.VOUCHER.value, CandidateRoute.SETTINGS.value)
            candidateMenuEntries.filter { it.route !in registered }.forEach { entry -> composable(entry.route) {} }
            registerCandidateHomeDestination(this, navController)
            registerExploreDestination(this, navController, logIn)
            registerCandidateProfileDestination(this, navController) {
                // The first commit's phone code picker (NavigationComposable kind 0), over the profile as a dialog, so that its edits stay.
                dialog(ProfileRoute.SELECT_PHONE_CODE.value) { entry ->
                    @Suppress("UNCHECKED_CAST")
                    (NavigationComposable(0, navController) as Function4<Any?, NavBackStackEntry, Composer, Int, Unit>)(null, entry, currentComposer, 0)
                }
            }
            navigation(startDestination = JobRoute.JOB_DETAILS.value, route = JobRoute.CANDIDATE_GENERAL_ROUTE.value) { registerJobDetailsDestination(this, navController, { loginPrompt = true }) }
            registerMyApplicationsDestination(this)
            registerVoucherDestinations(this, navController, logIn, scaffoldState, formNavigator)
            navigation(startDestination = SettingsRoute.SETTINGS.value, route = SettingsRoute.SETTINGS_ROUTE.value) {
                registerSettingsDestination(this, context, logOut, null, { navController.popBackStack() }, ActivityRestarter(fragment, context, 1)::invoke,
                    scaffoldState, scope, navController)
                registerContactUsDestination(this, context, scaffoldState, { navController.popBackStack() })
                registerChangePasswordDestination(this, scaffoldState, { navController.popBackStack() }, navController)
                registerFaqDestination(this, scaffoldState, { navController.popBackStack() }, navController)
                registerFaqDetailDestination(this, navController, { navController.popBackStack() })
            }
        }
    }
    if (loginPrompt) {
        AlertDialog(
            onDismissRequest = { loginPrompt = false },
            text = { Text(stringResource(R.string.candidate_login_required)) },
            confirmButton = {
                TextButton(onClick = { loginPrompt = false; logIn.invoke() }) { Text(stringResource(R.string.account_log_in_custom)) }
            },
            dismissButton = {
                TextButton(onClick = { loginPrompt = false }) { Text(stringResource(R.string.close_dialog)) }
            },
        )
    }
}
