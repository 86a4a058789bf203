/*
 * Packs five unrelated one-argument lambda bodies into one Function1 class, picking one by an
 * integer branch fixed at construction. The bodies are remarks submission, roster list rows added
 * to a LazyListScope, and three navigation-graph builders that register composable destinations on
 * a NavGraphBuilder. Each public constructor puts its arguments into the same nine untyped slots,
 * in an order specific to its branch, through the private constructor. invoke then casts those
 * slots back by that same mapping, so the slot an argument lands in must match the cast in the
 * branch that reads it. The argument to invoke is a String in branch 0, a LazyListScope in branch
 * 1 and a NavGraphBuilder in every other branch, and invoke returns Unit.
 */
package manager.dashboard

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.attendance.ui.ItemGetter
import app.candidate.menu.ActivityRestarter
import app.candidate.menu.MenuActionLambda
import app.candidate.ui2.registerJobDetailsDestination
import app.candidate.ui3.LambdaDispatcher
import app.candidate.ui3.NoEnterTransition
import app.claims.RouteContent
import app.coroutines.CoroutineScopeHolder
import app.dialogs.ErrorDialogs
import app.form.FormNavigator
import app.json.JsonAdapter
import app.logging.NavArgBuilderImpl
import app.measurement.ArgHolder
import app.navigation.routes.ComposableRouteBuilder
import app.navigation.routes.ComposableRouteContent
import app.navigation.routes.JobRoute
import app.navigation2.ComposableSelector
import app.navigation2.NavRouteContent
import app.navigation2.RosterRouteContent
import app.navigation2.RosterRoutes
import app.navigation2.RouteContentSelector
import app.navigation2.WeeklyRosterContent
import app.navigation3.ComposableRouteLambda
import app.navigation3.RouteComposableFactory
import app.navigation3.RouteContentFactory
import app.navigation3.ScreenBuilder
import app.navigation3.ShiftRoutes
import app.roster.RosterViewModel
import app.roster.ui4.ShiftRowContent
import androidx.compose.material.ScaffoldState
import app.screens.ComposableScreens
import app.staff.sections.ShiftState
import app.ui.callbacks.DispatchingFunction
import app.ui.recompose.ComposableLambda

/**
 * Implementing Function1<Any?, Any?> lets one instance stand wherever a one-argument lambda is
 * expected, whether that is a text callback, a LazyColumn content block or a NavHost builder
 * block, with branch deciding which body runs.
 */
class NavGraphLambda : Function1<Any?, Any?> {
    /**
     * Set once and never reassigned. Values 0 to 3 have their own arms in invoke, and any other
     * value runs the else arm. The roster constructor takes this value from its caller, while the
     * other three constructors fix it.
     */
    private val branch: Int
    /**
     * The only slot with a declared type. Branch 0 uses it for getString and the error dialog, and
     * the other branches pass it into their content objects.
     */
    private val context: Context
    /**
     * This and the following Any? fields are generic slots whose names say nothing about their
     * contents. For example, callback holds the error callback in branch 0, a Function0 in branch
     * 1, the NavController in branch 2, the FormNavigator in branch 3 and the SessionStore in the
     * else arm.
     */
    private val callback: Any?
    private val state: Any?
    private val repository: Any?
    private val viewModel: Any?
    private val stateHolder: Any?
    private val session: Any?
    private val store: Any?
    private val preferences: Any?

    // Roster list rows (branch 1)
    constructor(
        state: Map<kotlin.Any, kotlin.Any>,
        session: String,
        context: Context,
        store: RosterViewModel,
        callback: Function0<Unit>,
        viewModel: MutableState<Boolean>,
        repository: Function0<Unit>,
        preferences: Function0<Unit>,
        stateHolder: MutableState<*>
    ) : this(1, context, callback, repository, state, viewModel, stateHolder, session, store, preferences)

    // Remarks submission (branch 0)
    constructor(
        context: Context,
        callback: Function0<Unit>,
        state: ManagerDashboardViewModel,
        repository: Function0<Unit>,
        viewModel: MutableState<String>,
        stateHolder: MutableState<String>,
        session: MutableState<String>,
        store: MutableState<*>,
        preferences: MutableState<List<Long>>,
    ) : this(0, context, callback, repository, state, viewModel, stateHolder, session, store, preferences)

    // Job navigation graph (branch 2)
    constructor(
        navController: NavController,
        screenContext: ScaffoldState,
        menuAction: MenuActionLambda,
        formNavigator: FormNavigator,
        activityRestarter: ActivityRestarter,
        dispatcher: DispatchingFunction,
        jsonAdapter: JsonAdapter,
        attachmentViewModel: AttachmentViewModel,
        context: Context
    ) : this(
        2,
        repository = screenContext,
        viewModel = formNavigator,
        state = menuAction,
        stateHolder = activityRestarter,
        callback = navController,
        session = dispatcher,
        store = jsonAdapter,
        preferences = attachmentViewModel,
        context = context,
    )

    // Roster navigation graphs (branch 3 and the default branch)
    constructor(
        context: Context,
        callback: Any?,
        repository: Any?,
        state: Any?,
        viewModel: Function0<*>,
        stateHolder: Function0<*>,
        navController: NavController,
        coroutineScope: CoroutineScopeHolder,
        preferences: Any?,
        branch: Int
    ) : this(
        branch,
        context,
        callback,
        repository,
        state,
        viewModel,
        stateHolder,
        navController,
        coroutineScope,
        preferences
    )

    /**
     * Every public constructor delegates here, and the positional order is branch, context,
     * callback, repository, state, viewModel, stateHolder, session, store, preferences. The job
     * constructor uses named arguments, so its navController lands in callback and its
     * ScaffoldState in repository. The roster constructor passes navController and coroutineScope
     * positionally into the session and store slots.
     */
    private constructor(
        branch: Int,
        context: Context,
        callback: Any?,
        repository: Any?,
        state: Any?,
        viewModel: Any?,
        stateHolder: Any?,
        session: Any?,
        store: Any?,
        preferences: Any?
    ) {
        // Each val is assigned exactly once here. The order of these assignments has no effect
        // because nothing reads a field during construction.
        this.branch = branch
        this.context = context
        this.callback = callback
        this.repository = repository
        this.state = state
        // One slot, different types per branch: viewModel is the error-message
        // MutableState<String> in branch 0, a MutableState<Boolean> in branch 1, the FormNavigator
        // in branch 2 and a Function0 in branches 3 and else.
        this.viewModel = viewModel
        this.stateHolder = stateHolder
        this.session = session
        this.store = store
        this.preferences = preferences
    }

    /**
     * Reads the slots with unchecked casts that follow the mapping of the constructor that set
     * branch. A value or slot of the wrong runtime type throws ClassCastException at its cast,
     * before any side effect in that arm.
     */
    override fun invoke(value: Any?): Any? {
        when (branch) {
            // Handles the remarks text submitted from the dashboard and sends it to one of three
            // ViewModel calls, depending on the current type.
            0 -> {
                val errorCallback = callback as Function0<Unit>
                val dashboardViewModel = state as ManagerDashboardViewModel
                val onSubmitted = repository as Function0<Unit>
                val errorState = viewModel as MutableState<String>
                val typeState = stateHolder as MutableState<String>
                val messageState = session as MutableState<String>
                val idState = store as MutableState<*>
                val idsState = preferences as MutableState<List<Long>>
                // The remark text itself, so a null argument fails this cast.
                val remarks = value as String

                // Remarks are required before submitting
                if (remarks.trim().length == 0) {
                    // Input such as "   " trims to length 0 and ends up here. The error dialog is
                    // shown with errorState and errorCallback, nothing is submitted and
                    // onSubmitted is not called.
                    ErrorDialogs.showMessage(2131952135, errorState, context, errorCallback)
                } else {
                    // The type is read when invoke runs, not when the lambda is built, so it
                    // reflects the latest state value. The comparisons below are exact and
                    // case-sensitive.
                    val type = typeState.value
                    if (type == "Claims") {
                        // The progress message is set before the submit call. idState is
                        // MutableState<*>, so its value must be a String at this point or the cast
                        // throws.
                        messageState.value = context.getString(2131953174)
                        dashboardViewModel.submitClaimRemarks(idState.value as String, remarks, false)
                    } else if (type == "Timesheets") {
                        // Timesheets submit the whole id list held in idsState instead of the
                        // single id, and the argument order differs from the other two calls.
                        messageState.value = context.getString(2131953178)
                        dashboardViewModel.submitTimesheetRemarks(remarks, false, idsState.value)
                    } else {
                        // Any type other than "Claims" or "Timesheets", including an empty string,
                        // takes this general remarks path.
                        messageState.value = context.getString(2131953175)
                        dashboardViewModel.submitRemarks(idState.value as String, remarks, false)
                    }
                    // Runs after whichever of the three submits was chosen, and only for non-blank
                    // remarks.
                    onSubmitted.invoke()
                }
            }

            // Adds one lazy-list row per key of the shiftsByDay map, using the query string and
            // the roster ViewModel held in the slots.
            1 -> {
                val shiftsByDay = state as Map<kotlin.Any, kotlin.Any>
                val query = session as String
                val rosterViewModel = store as RosterViewModel
                val callbackAction = callback as Function0<Unit>
                val viewModelState = viewModel as MutableState<Boolean>
                val repositoryAction = repository as Function0<Unit>
                val preferencesAction = preferences as Function0<Unit>
                val holderState = stateHolder as MutableState<*>
                val lazyListScope = value as LazyListScope

                // Fixes the keys into an indexed list, in the map's iteration order. With three
                // keys, items receives a count of 3, and index 1 refers to dateList[1] in both the
                // content-type getter and the row content.
                val dateList = shiftsByDay.keys.toList()
                // The arguments go to LazyListScope.items(count, key, contentType, itemContent). A
                // null key leaves rows identified by position, and the same dateList goes to both
                // the getter and ShiftRowContent so their indices line up.
                lazyListScope.items(
                    dateList.size,
                    null,
                    ItemGetter(8, dateList),
                    ComposableLambda(
                        -632812321,
                        ShiftRowContent(
                            dateList,
                            shiftsByDay,
                            query,
                            context,
                            rosterViewModel,
                            callbackAction,
                            viewModelState,
                            repositoryAction,
                            preferencesAction,
                            holderState
                        ),
                        true
                    )
                )
            }

            // Registers the job destinations on the NavGraphBuilder passed to invoke. It must run
            // inside a NavHost builder block.
            2 -> {
                val navController = callback as NavController
                val screenContext = repository as ScaffoldState
                val menuAction = state as MenuActionLambda
                val formNavigator = viewModel as FormNavigator
                val activityRestarter = stateHolder as ActivityRestarter
                val dispatcher = session as DispatchingFunction
                val jsonAdapter = store as JsonAdapter
                val attachmentViewModel = preferences as AttachmentViewModel
                // Of the values cast above, only navController, menuAction and context are passed
                // on by the calls in this arm.
                val navGraphBuilder = value as NavGraphBuilder

                // Every route sets all four transitions: enter, exit, pop-enter and pop-exit.
                // JOB_DETAILS and JOB_APPLY moved out to registerJobDetailsDestination.
                registerJobDetailsDestination(
                    navGraphBuilder, navController, { menuAction.invoke() },
                    ComposableRouteBuilder(0), ComposableRouteBuilder(3), ComposableRouteBuilder(4), ComposableRouteBuilder(5),
                )
                // NAME_DOCUMENT declares no arguments, so navigation must use the route value
                // exactly. Its content receives navController and context.
                navGraphBuilder.composable(
                    route = JobRoute.NAME_DOCUMENT.value,
                    enterTransition = LambdaDispatcher(28),
                    exitTransition = LambdaDispatcher(29),
                    popEnterTransition = ComposableRouteBuilder(1),
                    popExitTransition = ComposableRouteBuilder(2),
                    content = ComposableLambda(
                        -443473009,
                        ComposableRouteContent(navController, context, 0),
                        true
                    )
                )
            }

            // Builds the roster graph with four destinations. It reads the slots as the roster
            // constructor filled them, with the NavController in session and the
            // CoroutineScopeHolder in store.
            3 -> {
                val formNavigator = callback as FormNavigator
                val sessionStore = repository as SessionStore
                val screenContext = state as ScaffoldState
                val sessionLauncher = viewModel as Function0<Unit>
                val fragmentAction = stateHolder as Function0<Unit>
                val navController = session as NavController
                val coroutineScope = store as CoroutineScopeHolder
                val attachmentViewModel = preferences as AttachmentViewModel
                val navGraphBuilder = value as NavGraphBuilder

                // Plain route without arguments. Its content receives both Function0 slots and the
                // coroutine scope, which are not passed to the other destinations in this arm.
                navGraphBuilder.composable(
                    route = RosterRoutes.ROSTER.value,
                    enterTransition = NoEnterTransition(),
                    exitTransition = ComposableSelector(1),
                    popEnterTransition = ComposableSelector(2),
                    popExitTransition = RouteContentSelector(18),
                    content = ComposableLambda(
                        -1407552762,
                        WeeklyRosterContent(
                            context,
                            formNavigator,
                            sessionStore,
                            screenContext,
                            sessionLauncher,
                            fragmentAction,
                            navController,
                            coroutineScope
                        ),
                        true
                    )
                )
                // The {title} placeholder must match the "title" argument name. For example,
                // navigating to the route value followed by "/Morning" gives the argument
                // "Morning". A value containing "/" would need encoding to stay a single segment.
                navGraphBuilder.composable(
                    route = "${RosterRoutes.VIEW_ROSTER_DETAIL.value}/{title}",
                    arguments = listOf(
                        NamedNavArgument(
                            "title",
                            (ArgHolder(9).builder as NavArgBuilderImpl).apply {
                                // The builder taken from ArgHolder is given StringType before
                                // build(), so the title is read as text without parsing.
                                navType = NavType.StringType
                            }.build()
                        )
                    ),
                    enterTransition = RouteContentSelector(19),
                    exitTransition = RouteContentSelector(20),
                    popEnterTransition = RouteContentSelector(21),
                    popExitTransition = RouteContentSelector(22),
                    content = ComposableLambda(
                        1445090543,
                        DetailContent(
                            context,
                            sessionStore,
                            formNavigator,
                            screenContext,
                            fragmentAction,
                            navController,
                            9
                        ),
                        true
                    )
                )
                // Route without arguments. Its content receives only context, screenContext and
                // navController.
                navGraphBuilder.composable(
                    route = RosterRoutes.TAKE_ASSOCIATE_PICTURE.value,
                    enterTransition = RouteContentSelector(23),
                    exitTransition = RouteContentSelector(24),
                    popEnterTransition = RouteContentSelector(25),
                    popExitTransition = RouteContentSelector(26),
                    content = ComposableLambda(
                        615441550,
                        NavRouteContent(context, screenContext, navController, 0),
                        true
                    )
                )
                // The only destination in this arm whose content receives the AttachmentViewModel.
                navGraphBuilder.composable(
                    route = RosterRoutes.PIN_ASSOCIATE_LOCATION.value,
                    enterTransition = RouteContentSelector(27),
                    exitTransition = RouteContentSelector(28),
                    popEnterTransition = RouteContentSelector(29),
                    popExitTransition = ComposableSelector(0),
                    content = ComposableLambda(
                        -214207443,
                        RosterRouteContent(
                            context,
                            formNavigator,
                            screenContext,
                            attachmentViewModel,
                            fragmentAction,
                            navController,
                            0
                        ),
                        true
                    )
                )
            }

            else -> {
                // Reached for any branch value other than 0 to 3. The slots are read differently
                // from branch 3: here SessionStore comes from callback, ScaffoldState from
                // repository and FormNavigator from state.
                val sessionStore = callback as SessionStore
                val screenContext = repository as ScaffoldState
                val formNavigator = state as FormNavigator
                val sessionLauncher = viewModel as Function0<Unit>
                val composeState = stateHolder as Function0<Unit>
                val navController = session as NavController
                val coroutineScope = store as CoroutineScopeHolder
                // In this arm the preferences slot must hold a ShiftState, while branch 3 reads it
                // as an AttachmentViewModel.
                val shiftState = preferences as ShiftState
                val navGraphBuilder = value as NavGraphBuilder

                // Shift roster entry route without arguments. Its content gets composeState before
                // sessionLauncher, the reverse of the order in which the slots are cast above.
                navGraphBuilder.composable(
                    route = ShiftRoutes.ROSTER.value,
                    enterTransition = NoEnterTransition(),
                    exitTransition = ScreenBuilder(11),
                    popEnterTransition = RouteContentFactory(27),
                    popExitTransition = RouteContentFactory(28),
                    content = ComposableLambda(
                        -55287907,
                        ComposableRouteLambda(
                            context,
                            sessionStore,
                            screenContext,
                            formNavigator,
                            composeState,
                            sessionLauncher,
                            navController,
                            coroutineScope,
                            3
                        ),
                        true
                    )
                )
                // The {showFendaZa} segment must match the argument name below.
                navGraphBuilder.composable(
                    route = "${ShiftRoutes.VIEW_SHIFT.value}/{showFendaZa}",
                    arguments = listOf(
                        NamedNavArgument(
                            "showFendaZa",
                            (ArgHolder(9).builder as NavArgBuilderImpl).apply {
                                // BoolType parses the segment, so navigation must put "true" or
                                // "false" there. For example, appending "/true" sets showFendaZa
                                // to true, while any other text fails to parse.
                                navType = NavType.BoolType
                            }.build()
                        )
                    ),
                    enterTransition = RouteContentFactory(29),
                    exitTransition = ScreenBuilder(0),
                    popEnterTransition = ScreenBuilder(1),
                    popExitTransition = ScreenBuilder(2),
                    content = ComposableLambda(
                        706368198,
                        RouteComposableFactory(
                            navController,
                            context,
                            screenContext,
                            formNavigator,
                            composeState
                        ),
                        true
                    )
                )
                // The {isEditAvailability} segment must match the argument name. DetailContent is
                // built here with shiftState and a trailing 13, unlike the roster detail route,
                // which passes sessionStore and 9.
                navGraphBuilder.composable(
                    route = "${ShiftRoutes.ADD_EDIT_AVAILABILITY.value}/{isEditAvailability}",
                    arguments = listOf(
                        NamedNavArgument(
                            "isEditAvailability",
                            (ArgHolder(9).builder as NavArgBuilderImpl).apply {
                                // As with showFendaZa, the segment must be "true" or "false".
                                // For example, "/false" selects the non-edit path of this screen.
                                navType = NavType.BoolType
                            }.build()
                        )
                    ),
                    enterTransition = ScreenBuilder(3),
                    exitTransition = ScreenBuilder(4),
                    popEnterTransition = ScreenBuilder(5),
                    popExitTransition = ScreenBuilder(6),
                    content = ComposableLambda(
                        -1911575771,
                        DetailContent(
                            context,
                            screenContext,
                            formNavigator,
                            shiftState,
                            composeState,
                            navController,
                            13
                        ),
                        true
                    )
                )
                // Route without arguments. Its content receives navController, composeState,
                // screenContext and formNavigator, but not the context.
                navGraphBuilder.composable(
                    route = ShiftRoutes.SWAP_SHIFT.value,
                    enterTransition = ScreenBuilder(7),
                    exitTransition = ScreenBuilder(8),
                    popEnterTransition = ScreenBuilder(9),
                    popExitTransition = ScreenBuilder(10),
                    content = ComposableLambda(
                        -234552444,
                        RouteContent(navController, composeState, screenContext, formNavigator),
                        true
                    )
                )
            }
        }
        // Every arm falls through to this return, so any caller that uses the result gets Unit.
        return Unit
    }
}
