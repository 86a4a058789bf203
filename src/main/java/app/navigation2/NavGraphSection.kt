/*
 * Adds one of two groups of manager destinations to a NavGraphBuilder, and which group it adds
 * depends on the public constructor that built the instance. The home group registers the
 * dashboard through HomeScreen, plus an organization chart route. The leave group registers the
 * leave and leave-request destinations. Both constructors feed a private one that tags the group
 * in branch, keeps the differing view model in owner and keeps the differing extra object in
 * extra. invoke later casts those values back according to branch. Because the instance is itself
 * a function of NavGraphBuilder, it can be passed wherever a graph-building lambda is expected.
 */
package app.navigation2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.candidate.ui3.NoEnterTransition
import app.claims.ManagerClaimsViewModel
import forms.FormNavigator
import app.leave.LeaveManagerViewModel
import app.manager.menu.ManagerMenuAction
import app.navigation.ComposableScreenSwitch
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import androidx.compose.material.ScaffoldState
import app.timesheet.ui2.PelviVanViewModel
import app.ui.callbacks.DispatchingFunction

/**
 * owner and extra are stored with loose types. Their real types depend on branch, and only the two
 * public constructors keep them in step.
 */
class NavGraphSection private constructor(
    private val branch: Int,
    private val context: Context,
    private val appScope: SessionStore,
    private val preferences: FormNavigator,
    private val dataSource: ScaffoldState,
    private val owner: ViewModel,
    private val profileRepo: LeaveManagerViewModel,
    private val leaveApi: Function0<Unit>,
    private val timesheetApi: ManagerMenuAction,
    private val rosterApi: Function0<Unit>,
    private val clock: CoroutineScopeHolder,
    private val navController: NavController,
    private val extra: Any,
) : (NavGraphBuilder) -> Unit {
    /**
     * Leave group, branch 1: owner is the AttachmentViewModel and extra is the DispatchingFunction
     * passed as chatScreen.
     */
    constructor(
        appScope: SessionStore,
        preferences: FormNavigator,
        dataSource: ScaffoldState,
        profileRepo: LeaveManagerViewModel,
        leaveApi: Function0<Unit>,
        timesheetApi: ManagerMenuAction,
        rosterApi: Function0<Unit>,
        clock: CoroutineScopeHolder,
        navController: NavController,
        context: Context,
        viewModel: AttachmentViewModel,
        chatScreen: DispatchingFunction
    )
    : this(
        branch = 1,
        context = context,
        appScope = appScope,
        preferences = preferences,
        dataSource = dataSource,
        owner = viewModel,
        profileRepo = profileRepo,
        leaveApi = leaveApi,
        timesheetApi = timesheetApi,
        rosterApi = rosterApi,
        clock = clock,
        navController = navController,
        extra = chatScreen,
    )

    /**
     * Home group, branch 0: owner is the ManagerClaimsViewModel and extra the
     * PelviVanViewModel. context comes first here but last in the other constructor.
     */
    constructor(
        context: Context,
        appScope: SessionStore,
        preferences: FormNavigator,
        dataSource: ScaffoldState,
        viewModel: ManagerClaimsViewModel,
        profileRepo: LeaveManagerViewModel,
        screen: PelviVanViewModel,
        leaveApi: Function0<Unit>,
        timesheetApi: ManagerMenuAction,
        rosterApi: Function0<Unit>,
        navController: NavController,
        clock: CoroutineScopeHolder,
    ) : this(
        branch = 0,
        context = context,
        appScope = appScope,
        preferences = preferences,
        dataSource = dataSource,
        owner = viewModel,
        profileRepo = profileRepo,
        leaveApi = leaveApi,
        timesheetApi = timesheetApi,
        rosterApi = rosterApi,
        clock = clock,
        navController = navController,
        extra = screen,
    )

    /**
     * Branch 0 registers the home group. Every other value falls to the leave group, and the
     * branch-1 constructor is the one that produces that case.
     */
    override fun invoke(navigation: NavGraphBuilder) {
        when (branch) {
            0 -> {
                // This cast and the next one hold because only the branch-0 constructor sets
                // branch to 0, and it stores a ManagerClaimsViewModel and a PelviVanViewModel. A
                // mismatch would throw ClassCastException here.
                val viewModel = owner as ManagerClaimsViewModel
                val screen = extra as PelviVanViewModel
                // One HomeScreen is created per invoke call and handed to
                // registerManagerHomeDestination together with the home transitions, which use
                // ComposableScreenSwitch indices 12–14.
                val homeScreen = HomeScreen(
                    context,
                    appScope,
                    preferences,
                    dataSource,
                    viewModel,
                    profileRepo,
                    screen,
                    leaveApi,
                    timesheetApi,
                    rosterApi,
                    navController,
                    clock,
                )
                // Both groups use the same enter transition, NoEnterTransition().
                registerManagerHomeDestination(
                    navigation,
                    homeScreen,
                    enterTransition = NoEnterTransition(),
                    exitTransition = ComposableScreenSwitch(12),
                    popEnterTransition = ComposableScreenSwitch(13),
                    popExitTransition = ComposableScreenSwitch(
                        14,
                    ),
                )
                // Created once per invoke. The content lambda below calls it on each composition,
                // passing the AnimatedContentScope receiver (this) and the entry.
                val organizationChart = ScreenComposable(dataSource, rosterApi, navController)
                // Registered directly on the builder rather than through a register helper, with
                // ComposableScreenSwitch indices 15–18 for its four transitions.
                navigation.composable(
                    route = HomeRoutes.MY_ORGANIZATION_CHART.value,
                    enterTransition = ComposableScreenSwitch(
                        15,
                    ),
                    exitTransition = ComposableScreenSwitch(
                        16,
                    ),
                    popEnterTransition = ComposableScreenSwitch(
                        17,
                    ),
                    popExitTransition = ComposableScreenSwitch(
                        18,
                    ),
                ) { backStackEntry -> organizationChart(this, backStackEntry) }
            }

            else -> {
                // These casts match the branch-1 constructor, which stores an AttachmentViewModel
                // in owner and the chatScreen DispatchingFunction in extra.
                val viewModel = owner as AttachmentViewModel
                val chatScreen = extra as DispatchingFunction
                // The leave destination receives profileRepo and navController. Its exit and pop
                // transitions use indices 19–21.
                registerLeaveDestination(
                    navigation,
                    profileRepo,
                    navController,
                    enterTransition = NoEnterTransition(),
                    exitTransition = ComposableScreenSwitch(19),
                    popEnterTransition = ComposableScreenSwitch(20),
                    popExitTransition = ComposableScreenSwitch(21),
                )
                // The leave-requests destination receives timesheetApi in place of navController.
                // It uses ComposableScreenSwitch 22–25 for all four transitions, including enter.
                registerLeaveRequestsDestination(
                    navigation,
                    profileRepo,
                    timesheetApi,
                    enterTransition = ComposableScreenSwitch(22),
                    exitTransition = ComposableScreenSwitch(23),
                    popEnterTransition = ComposableScreenSwitch(24),
                    popExitTransition = ComposableScreenSwitch(25),
                )
            }
        }
    }
}
