package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.compose.helpers.MyWalletScreen
import app.navigation.routes.NavActionHandler
import app.roster.ui5.AppColors
import app.valdadex.ui.ValdaDexViewModel
import assignments.ButtonGroup
import attendance.LeaveRosterContent
import routing.NavigationHelper
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.material.ScaffoldState

class ComposableRoute(
    private val navController: NavController,
    private val host: ScaffoldState,
    private val modifier: Function0<Unit>,
    private val page: Int
) {
    /**
     * Same fields with host first, for callers that pass arguments in that order.
     */
    constructor(host: ScaffoldState, modifier: Function0<Unit>, navController: NavController, page: Int) :
        this(navController, host, modifier, page)

    @Composable
    operator fun invoke(scope: e0.j, backStackEntry: NavBackStackEntry) {
        when (page) {
            0 -> {
                // A null at any step of this chain yields an empty list rather than failing.
                val assignment = navController.previousBackStackEntry?.savedStateHandle?.b<List<Any>>("assignment") ?: emptyList()
                val host2 = host
                val modifier2 = modifier
                val navController2 = navController
                // NavAction page 4 calls navController.popBackStack() when triggered.
                ButtonGroup.AssignmentList(host2, assignment, NavAction(4, navController2), modifier2)
            }
            1 -> {
                val host2 = host
                val modifier2 = modifier
                val navController2 = navController
                val navActionHandler = NavActionHandler(8, navController2)
                val nullHandler = null
                AppColors.rosterContent(host2, null, nullHandler, NavAction(19, navController2), modifier2, navActionHandler)
            }
            2 -> {
                // Either value may be null and is passed on unchanged.
                val dailyAttendanceDate = navController.previousBackStackEntry?.savedStateHandle?.b<String>("dailyAttendanceDate")
                val jobSite = navController.previousBackStackEntry?.savedStateHandle?.b<String>("jobSite")
                val host2 = host
                val modifier2 = modifier
                val navController2 = navController
                val navigateAction2Handler = NavigateAction2(1, navController2)
                LeaveRosterContent(dailyAttendanceDate, jobSite, host2, null, null, navigateAction2Handler, modifier2)
            }
            else -> {
                val navController2 = navController
                val modifier2 = modifier
                val host2 = host
                // Keyed on backStackEntry, so the block reruns only when the entry changes.
                val mainActivity = remember(backStackEntry) {
                    navController2.g(WalletRoutes.MY_WALLET_ROUTE.value)
                }
                val host = host2
                val modifier = modifier2
                val navController = navController2
                val navigateAction2Handler = NavigateAction2(15, navController)
                val navActionHandler = NavigateAction2(16, navController)
                // Throws when Koin has not been started, so it must be started before this branch
                // composes.
                val koinApplication = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApplication.b as Wj.a_2).d
                // Use the wallet entry's store as owner, else the default owner of the composition
                val param = (if (mainActivity == null) null else Jj.a_2(mainActivity.e(), null))
                    ?: NavigationHelper.defaultViewModelOwner(currentComposer, 1509148620, currentComposer, false)
                // Both keys are constant, so the view model is built on first composition and
                // later changes to param do not replace it.
                val viewModel = remember(null, null) {
                    G.h_2.z(rootScope, { param }, ValdaDexViewModel::class)
                } as ValdaDexViewModel
                MyWalletScreen(host, viewModel, navigateAction2Handler, modifier, navActionHandler)
            }
        }
    }
}
