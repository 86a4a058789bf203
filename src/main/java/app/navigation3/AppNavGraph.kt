/*
 * Holds the screen dependencies and, when invoked with a NavGraphBuilder, passes them into screen
 * lambdas and registration helpers that attach destinations to that host. Many feature areas
 * arrive as a builder lambda handed, with a pair of route constants, to
 * Lg.ScreenBuilders.navigation. Others come through helpers that take host directly. Timesheet,
 * claims and training are assembled inline on child NavGraphBuilders that share host.provider.
 * There each screen's content is wrapped by composableLambdaInstance and paired with four
 * transition lambdas, and each child graph is built and added to host only after its last
 * destination is registered. The stored dependencies are vals and are never reassigned.
 */
package app.navigation3

import android.content.Context
import app.actions.DispatchingLambda
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.candidate.ui3.NoEnterTransition
import app.chat.DefaultValueProvider
import app.claims.ui.registerFormsRoute
import app.clockin.actions.StaffViewModel
import androidx.compose.material.ScaffoldState
import app.dashboard.viewmodel.ScreenLambda
import forms.FormNavigator
import app.home.ui.registerFileViewerRoute
import app.listing.ScreenContentLambda
import app.managed.ManagedObjectFactory
import manager.dashboard.ComposeRouteLambda
import manager.dashboard.NavGraphLambda
import app.navigation.routes.NavigationComposable
import app.navigation.routes.ScreenRouteComposable
import app.navigation2.NavRouteContent
import app.navigation3.NavigationLambdas
import app.roster.ui5.AppUtils2
import app.roster.ui5.RosterUtils
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import app.screens.ComposableScreens
import app.fendaza.ScreenBuilder as SwapScreenBuilder
import app.ui.buttons.ButtonGroup
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.DispatchingFunction
import app.ui.callbacks.MultiCaseLambda
import app.ui.compose.ComposeHelpers
import app.ui.util3.UiHelpers
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Registers every destination and nested graph on the NavGraphBuilder it is given, in the order of the
 * calls below. Each invocation registers them again on that host.
 */
class AppNavGraph(
    context: Context,
    scope: CoroutineScopeHolder,
    sharedPrefs: SessionStore,
    session: ScaffoldState,
    navController: NavController,
    appState: FormNavigator,
    homeViewModel: StaffViewModel,
    fileViewerViewModel: AttachmentViewModel,
    fileDialogs: Function0<Unit>,
    clock: Function0<Unit>,
    shiftCalendar: Function0<Unit>,
    leaveService: DispatchingFunction,
    claimsService: ClickActionHandler,
    timeTracker: Function0<Unit>,
    payslipService: Function0<Unit>
) : Function1<NavGraphBuilder, Unit> {
    /**
     * fileDialogs, clock and shiftCalendar are zero-argument callbacks that invoke only passes
     * along; it never calls any of them itself.
     */
    public final val fileDialogs: Function0<Unit>

    /**
     * Handed to every screen lambda and registration helper in invoke, so all destinations
     * registered here share this one controller.
     */
    public final val navController: NavController

    public final val appState: FormNavigator

    public final val homeViewModel: StaffViewModel

    public final val fileViewerViewModel: AttachmentViewModel

    public final val sharedPrefs: SessionStore

    public final val session: ScaffoldState

    public final val context: Context

    /**
     * Only passed on to screen lambdas and helpers; invoke launches nothing on it.
     */
    public final val scope: CoroutineScopeHolder

    public final val clock: Function0<Unit>

    public final val shiftCalendar: Function0<Unit>

    /**
     * Reaches four callers: ManagedObjectFactory.registerRoutes, the leave SwapScreenBuilder,
     * UiHelpers.addSettingsScreens and registerFileViewerRoute.
     */
    public final val leaveService: DispatchingFunction

    /**
     * Goes only to the two CourseOrQuizScreen instances, for the course and quiz destinations.
     */
    public final val claimsService: ClickActionHandler

    /**
     * timeTracker and payslipService reach only UiHelpers.addSettingsScreens; the payslip graph's
     * NavGraphRegistrar is built without payslipService.
     */
    public final val timeTracker: Function0<Unit>

    public final val payslipService: Function0<Unit>

    /**
     * The properties have no initializers, so each must be assigned here exactly once. clock and
     * timeTracker are both Function0<Unit>, so swapping those two arguments still compiles.
     */
    init {
        this.context = context
        this.scope = scope
        this.sharedPrefs = sharedPrefs
        this.session = session
        this.navController = navController
        this.appState = appState
        this.homeViewModel = homeViewModel
        this.fileViewerViewModel = fileViewerViewModel
        this.fileDialogs = fileDialogs
        this.clock = clock
        this.shiftCalendar = shiftCalendar
        this.leaveService = leaveService
        this.claimsService = claimsService
        this.timeTracker = timeTracker
        this.payslipService = payslipService
    }

    /**
     * Timesheet and claims destinations go into child builders that are added to host
     * afterwards. Course, external course and quiz go straight onto host.
     */
    override fun invoke(host: NavGraphBuilder) {
        // Created anew on each invoke and used only as the builder for the home graph; the leave
        // graph later builds a second SwapScreenBuilder from a different argument list.
        val swapLambda = SwapScreenBuilder(
            context,
            appState,
            session,
            homeViewModel,
            sharedPrefs,
            fileDialogs,
            shiftCalendar,
            scope,
            navController,
            fileViewerViewModel,
            clock,
            5
        )
        // Each navigation call here passes the X.value constant before the matching X_ROUTE.value.
        // That is the same order in which the inline graphs below give NavGraphBuilder its start
        // destination and then its graph route.
        Lg.ScreenBuilders.navigation(
            host,
            HomeRoutes.HOME.value,
            HomeRoutes.HOME_ROUTE.value,
            swapLambda
        )
        // Receives host itself instead of a builder lambda, so whatever it adds sits directly on
        // host, beside the nested graphs.
        ManagedObjectFactory.registerRoutes(
            host,
            context,
            scope,
            sharedPrefs,
            session,
            navController,
            appState,
            fileViewerViewModel,
            leaveService,
            fileDialogs,
            shiftCalendar
        )
        // Gets sharedPrefs, session, both callbacks, navController and scope, but not context or
        // appState, and becomes the builder of the assignments graph.
        val assignmentLambda = DispatchingLambda(
            sharedPrefs,
            session,
            fileDialogs,
            shiftCalendar,
            navController,
            scope,
            26
        )
        Lg.ScreenBuilders.navigation(
            host,
            AssignmentRoutes.ASSIGNMENTS.value,
            AssignmentRoutes.ASSIGNMENTS_ROUTE.value,
            assignmentLambda
        )
        // Child builder that shares host.provider. The three timesheet destinations below are registered
        // on it rather than on host.
        val timesheetDirect = NavGraphBuilder(
            host.provider,
            TimesheetRoutes.TIMESHEET.value,
            TimesheetRoutes.TIMESHEET_ROUTE.value
        )
        // Uses the same value that timesheetDirect was given as its start destination. Navigating
        // into the graph needs that start route to name one of the graph's own destinations, so
        // the two must stay equal.
        val timesheetEntry = TimesheetRoutes.TIMESHEET.value
        // The second argument, true, marks the wrapped ComposableScreens as a tracked composable
        // lambda. Its three ScreenBuilder transitions resolve as follows: 22 gives fadeInIntSpec,
        // 23 gives the quick or slow tween chosen by MainRoute.matches, and 24 gives
        // quickTweenIntSpec.
        val timesheetContent = composableLambdaInstance(
            -1962369992,
            true,
            ComposableScreens(
                sharedPrefs,
                session,
                appState,
                fileViewerViewModel,
                fileDialogs,
                shiftCalendar,
                navController,
                scope,
                7
            )
        )
        // The last argument is the default-argument mask of the call.
        Lg.ScreenBuilders.composable(
            timesheetDirect,
            timesheetEntry,
            null,
            NoEnterTransition(),
            ScreenBuilder(22),
            ScreenBuilder(23),
            ScreenBuilder(24),
            timesheetContent,
            134
        )
        // This route has no placeholder and no argument list, so it is registered with null
        // arguments and matches only its exact string.
        val viewLocationEntry = TimesheetRoutes.VIEW_TIMESHEET_LOCATION.value
        val viewLocationContent = composableLambdaInstance(
            890273313,
            true,
            ScreenLambda(
                context,
                session,
                sharedPrefs,
                fileViewerViewModel,
                navController,
                12
            )
        )
        // ScreenBuilder(25) to (28) resolve, in order, to fadeInTweenSpec, fadeInIntSpec,
        // fadeOutTweenSpec and fadeOutIntSpec.
        Lg.ScreenBuilders.composable(
            timesheetDirect,
            viewLocationEntry,
            null,
            ScreenBuilder(25),
            ScreenBuilder(26),
            ScreenBuilder(27),
            ScreenBuilder(28),
            viewLocationContent,
            134
        )
        // The placeholder name must equal the argument name below, character for character.
        val editTimesheetEntry =
            TimesheetRoutes.ADD_EDIT_TIMESHEET.value + "/{isEditTimesheet}"
        // isEditClaim and refreshAssignment use the same type.
        val editTimesheetArgs = listOf(
            navArgument("isEditTimesheet") { type = NavType.BoolType }
        )
        // Navigating to ADD_EDIT_TIMESHEET.value + "/true" fills isEditTimesheet with true. The
        // segment must read true or false for BoolType to parse it.
        val editTimesheetContent = composableLambdaInstance(
            60624320,
            true,
            ScreenContentLambda(
                context,
                sharedPrefs,
                session,
                appState,
                clock,
                shiftCalendar,
                navController,
                7
            )
        )
        // Here ScreenBuilder(19) comes ahead of (18), giving fadeInTweenSpec, fadeInIntSpec,
        // fadeOutTweenSpec and fadeOutIntSpec. Calls that pass an argument list use mask 132, and
        // those passing null use 134.
        Lg.ScreenBuilders.composable(
            timesheetDirect,
            editTimesheetEntry,
            editTimesheetArgs,
            ScreenBuilder(19),
            ScreenBuilder(18),
            ScreenBuilder(20),
            ScreenBuilder(21),
            editTimesheetContent,
            132
        )
        // Adds the built timesheet graph to host after all of its destinations were registered
        // on timesheetDirect.
        host.addDestination(timesheetDirect.build())
        // As with timesheet, the first string is the start destination and the second the graph
        // route. The navigation library refuses a graph whose start route equals its own route, so
        // CLAIMS and CLAIMS_ROUTE must differ.
        val claimsDirect = NavGraphBuilder(
            host.provider,
            ClaimRoutes.CLAIMS.value,
            ClaimRoutes.CLAIMS_ROUTE.value
        )
        // Matches the start destination given to claimsDirect, so the claims graph opens on this
        // screen.
        val claimsEntry = ClaimRoutes.CLAIMS.value
        val claimsContent = composableLambdaInstance(
            -253635814,
            true,
            ClaimsLoader(
                context,
                sharedPrefs,
                session,
                appState,
                shiftCalendar,
                fileDialogs,
                navController,
                scope,
                0
            )
        )
        // Claims, timesheet and training each pass NoEnterTransition() in this same position.
        Lg.ScreenBuilders.composable(
            claimsDirect,
            claimsEntry,
            null,
            NoEnterTransition(),
            TransitionSelector(16),
            TransitionSelector(1),
            TransitionSelector(5),
            claimsContent,
            134
        )
        // Given claimsDirect rather than host, so whatever it adds lands inside the claims graph;
        // the call must therefore stay before claimsDirect.build().
        registerViewClaimDestination(
            claimsDirect,
            context,
            sharedPrefs,
            session,
            appState,
            fileViewerViewModel,
            shiftCalendar,
            navController,
            TransitionSelector(6),
            TransitionSelector(7),
            TransitionSelector(8),
            TransitionSelector(9)
        )
        // Another plain route without a placeholder, so it passes null arguments and mask 134.
        val reviewClaimEntry = ClaimRoutes.REVIEW_CLAIM.value
        val reviewClaimContent = composableLambdaInstance(
            -940832094,
            true,
            ScreenContentLambda(
                context,
                session,
                appState,
                fileViewerViewModel,
                clock,
                shiftCalendar,
                navController,
                5
            )
        )
        // NavigationLambdas(21) fills the slot that NoEnterTransition() holds for the claims start
        // destination.
        Lg.ScreenBuilders.composable(
            claimsDirect,
            reviewClaimEntry,
            null,
            NavigationLambdas(21),
            TransitionSelector(2),
            TransitionSelector(10),
            TransitionSelector(11),
            reviewClaimContent,
            134
        )
        // Also adds to claimsDirect, so like registerViewClaimDestination it has to run before the
        // claims graph is built.
        registerAddEditClaimDestination(
            claimsDirect,
            context,
            sharedPrefs,
            session,
            appState,
            fileViewerViewModel,
            shiftCalendar,
            navController,
            TransitionSelector(12),
            TransitionSelector(13),
            TransitionSelector(14),
            TransitionSelector(15)
        )
        // The {key} placeholder must match the argument name "key".
        val currencyEntry = ClaimRoutes.COUNTRY_CURRENCY.value + "/{key}"
        // Navigating to COUNTRY_CURRENCY.value + "/abc" puts the string abc under "key".
        val currencyArgs = listOf(
            navArgument("key") { type = NavType.StringType }
        )
        // Apart from its integer, NavigationComposable gets only navController.
        val currencyContent = composableLambdaInstance(
            -115019680,
            true,
            NavigationComposable(
                2,
                navController
            )
        )
        // Uses mask 132 because a non-null argument list is passed, as for the timesheet editor.
        Lg.ScreenBuilders.composable(
            claimsDirect,
            currencyEntry,
            currencyArgs,
            TransitionSelector(17),
            NavigationLambdas(22),
            NavigationLambdas(23),
            NavigationLambdas(24),
            currencyContent,
            132
        )
        val currencyConversionEntry = ClaimRoutes.CURRENCY_CONVERSION.value
        // Gets only context, session and navController besides its integer.
        val currencyConversionContent = composableLambdaInstance(
            297886527,
            true,
            NavRouteContent(
                context,
                session,
                navController,
                1
            )
        )
        Lg.ScreenBuilders.composable(
            claimsDirect,
            currencyConversionEntry,
            null,
            NavigationLambdas(25),
            NavigationLambdas(26),
            NavigationLambdas(27),
            NavigationLambdas(28),
            currencyConversionContent,
            134
        )
        // The last destination added to claimsDirect; anything registered on claimsDirect after
        // the build call below would not be part of the built graph.
        val claimReportEntry = ClaimRoutes.DOWNLOAD_CLAIM_REPORT.value
        val claimReportContent = composableLambdaInstance(
            710792734,
            true,
            ComposableRoute(
                navController,
                session,
                shiftCalendar,
                0
            )
        )
        Lg.ScreenBuilders.composable(
            claimsDirect,
            claimReportEntry,
            null,
            NavigationLambdas(29),
            TransitionSelector(0),
            TransitionSelector(3),
            TransitionSelector(4),
            claimReportContent,
            134
        )
        // Adds the claims graph and its seven destinations to host once the last of them is
        // registered.
        host.addDestination(claimsDirect.build())
        // Built on each invoke like swapLambda, but with leaveService added and the shared
        // arguments in another order.
        val leaveSwap = SwapScreenBuilder(
            context,
            sharedPrefs,
            session,
            appState,
            shiftCalendar,
            fileDialogs,
            navController,
            scope,
            fileViewerViewModel,
            leaveService,
            clock,
            6
        )
        Lg.ScreenBuilders.navigation(
            host,
            LeaveRoutes.LEAVE.value,
            LeaveRoutes.LEAVE_ROUTE.value,
            leaveSwap
        )
        // Becomes the builder lambda of the roster graph and gets clock, which the assignments
        // builder does not.
        val rosterSwap = NavGraphLambda(
            context,
            sharedPrefs,
            session,
            appState,
            fileDialogs,
            shiftCalendar,
            navController,
            scope,
            clock,
            4
        )
        Lg.ScreenBuilders.navigation(
            host,
            RosterRoutes.ROSTER.value,
            RosterRoutes.ROSTER_ROUTE.value,
            rosterSwap
        )
        // Passed as the builder for the shift requests graph.
        val selviLin = MultiCaseLambda(
            clock,
            fileDialogs,
            shiftCalendar,
            session,
            navController,
            scope,
            appState,
            14
        )
        Lg.ScreenBuilders.navigation(
            host,
            ShiftRoutes.SHIFT_REQUESTS.value,
            ShiftRoutes.SHIFT_REQUESTS_ROUTE.value,
            selviLin
        )
        // The payslip graph's NavGraphRegistrar is given eight dependencies; the wallet graph
        // further down builds the same class from the same eight in a different order.
        Lg.ScreenBuilders.navigation(
            host,
            PayslipRoutes.PAYSLIP.value,
            PayslipRoutes.PAYSLIP_ROUTE.value,
            NavGraphRegistrar(
                context,
                sharedPrefs,
                session,
                appState,
                fileDialogs,
                shiftCalendar,
                navController,
                scope
            )
        )
        // Takes host directly and, unlike the appraisal call after it, also gets clock.
        registerFormsRoute(
            host,
            sharedPrefs,
            scope,
            session,
            navController,
            appState,
            fileDialogs,
            clock,
            shiftCalendar
        )
        // Same dependencies as registerFormsRoute except clock, and it is also handed host
        // directly.
        RosterUtils.registerAppraisalFormsRoute(
            host,
            sharedPrefs,
            scope,
            session,
            navController,
            appState,
            fileDialogs,
            shiftCalendar
        )
        // The same rule as for claims applies: TRAINING and TRAINING_ROUTE must differ, and the
        // start destination must be registered on this builder.
        val trainingDirect = NavGraphBuilder(
            host.provider,
            TrainingRoutes.TRAINING.value,
            TrainingRoutes.TRAINING_ROUTE.value
        )
        val trainingEntry = TrainingRoutes.TRAINING.value
        val trainingContent = composableLambdaInstance(
            968486894,
            true,
            ComposeRouteLambda(
                sharedPrefs,
                session,
                appState,
                shiftCalendar,
                fileDialogs,
                navController,
                14
            )
        )
        Lg.ScreenBuilders.composable(
            trainingDirect,
            trainingEntry,
            null,
            NoEnterTransition(),
            TransitionFactory(10),
            TransitionFactory(11),
            TransitionFactory(12),
            trainingContent,
            134
        )
        // Built right after its single destination, so the training graph holds TRAINING.value
        // alone. Course, external course and quiz, added next, are its siblings on host.
        host.addDestination(trainingDirect.build())
        val courseEntry = TrainingRoutes.COURSE.value
        // Course and quiz build CourseOrQuizScreen from the same dependencies, and only the
        // trailing integer (1 here, 0 for quiz) tells them apart.
        val courseContent = composableLambdaInstance(
            646989641,
            true,
            CourseOrQuizScreen(
                navController,
                sharedPrefs,
                session,
                appState,
                fileViewerViewModel,
                shiftCalendar,
                claimsService,
                1
            )
        )
        Lg.ScreenBuilders.composable(
            host,
            courseEntry,
            null,
            TransitionFactory(13),
            TransitionFactory(0),
            TransitionFactory(1),
            TransitionFactory(2),
            courseContent,
            134
        )
        val courseExternalEntry = TrainingRoutes.COURSE_EXTERNAL.value
        val courseExternalContent = composableLambdaInstance(
            -980410944,
            true,
            ScreenRouteComposable(
                navController,
                session,
                3
            )
        )
        // ScreenBuilder(29) matches no branch of ScreenBuilder.invoke, so it resolves to the
        // fallback fadeOutTweenSpec.
        Lg.ScreenBuilders.composable(
            host,
            courseExternalEntry,
            null,
            TransitionFactory(3),
            TransitionFactory(4),
            ScreenBuilder(29),
            TransitionFactory(5),
            courseExternalContent,
            134
        )
        val quizEntry = TrainingRoutes.QUIZ.value
        // Uses the same CourseOrQuizScreen dependencies as the course screen, with a trailing 0.
        val quizContent = composableLambdaInstance(
            -811159359,
            true,
            CourseOrQuizScreen(
                navController,
                sharedPrefs,
                session,
                appState,
                fileViewerViewModel,
                shiftCalendar,
                claimsService,
                0
            )
        )
        Lg.ScreenBuilders.composable(
            host,
            quizEntry,
            null,
            TransitionFactory(6),
            TransitionFactory(7),
            TransitionFactory(8),
            TransitionFactory(9),
            quizContent,
            134
        )
        // Unlike most registrations here, this one gets no sharedPrefs.
        UiHelpers.addSettingsScreens(
            host,
            context,
            scope,
            session,
            navController,
            appState,
            fileViewerViewModel,
            fileDialogs,
            timeTracker,
            shiftCalendar,
            leaveService,
            payslipService
        )
        // Wallet graph builder, using the payslip graph's class with the same eight dependencies
        // reordered.
        Lg.ScreenBuilders.navigation(
            host,
            WalletRoutes.MY_WALLET.value,
            WalletRoutes.MY_WALLET_ROUTE.value,
            NavGraphRegistrar(
                sharedPrefs,
                session,
                fileDialogs,
                shiftCalendar,
                navController,
                scope,
                context,
                appState
            )
        )
        // Besides host, it gets only sharedPrefs, session, navController and shiftCalendar.
        ComposeHelpers.addNotificationsDestination(
            host,
            sharedPrefs,
            session,
            navController,
            shiftCalendar
        )
        // Given both fileViewerViewModel and leaveService, plus context, sharedPrefs,
        // navController and shiftCalendar.
        registerFileViewerRoute(
            host,
            context,
            sharedPrefs,
            navController,
            fileViewerViewModel,
            shiftCalendar,
            leaveService
        )
        ButtonGroup.registerButtonGroupRoutes(
            host,
            sharedPrefs,
            navController,
            session,
            appState,
            shiftCalendar
        )
        // The final registration of invoke, and the only one handed a DefaultValueProvider, built
        // here with 15.
        AppUtils2.registerChatBotRoutes(
            host,
            navController,
            session,
            appState,
            shiftCalendar,
            DefaultValueProvider(15)
        )
    }
}
