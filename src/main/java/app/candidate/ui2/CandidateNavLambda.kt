/*
 * Holds one of two jobs, chosen by the constructor that built it. The first constructor stores
 * leave-list dependencies, and invoke called with a LazyListScope adds one lazy item per leave,
 * each drawn by a shared LeaveListContent. The second constructor stores navigation dependencies,
 * and invoke called with a NavGraphBuilder registers the candidate home, explore, profile,
 * my-applications, voucher and general graphs, then the candidate, session and file-viewer
 * destinations. Most fields are typed Any? so both constructors can fill them, and each branch of
 * invoke casts them back. The argument to invoke must match the kind, or those casts throw
 * ClassCastException.
 */
package app.candidate.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.attachment2.AttachmentViewModel
import app.attachment.SessionStore
import manager.dashboard.NavGraphLambda as CandidateGeneralGraph
import app.candidate.menu.ActivityRestarter
import app.candidate.menu.CandidateMenuLauncher
import app.candidate.menu.MenuActionLambda
import app.candidate.nav.MultiRouteContent
import app.ui.callbacks.DispatchingFunction
import app.compose.lambda.ListItemInvoker
import app.leave.LeaveManagerViewModel
import app.navigation.NavigationClickAction
import app.navigation.anim.TransitionLambda
import app.navigation.candidate.CandidateGraph
import app.navigation.files.FileViewerGraph
import app.navigation.routes.ZalreTixRoute
import app.navigation.routes.ComposableRouteContent
import app.navigation.routes.HomeRoute
import app.navigation.routes.NavGraphRoutes
import app.navigation.routes.NavigationComposable
import app.navigation.routes.ProfileRoute
import app.navigation.routes.RouteComposable
import app.navigation.routes.RouteTransitions
import app.navigation.routes.ScreenRouteComposable
import app.navigation.routes.ScreenTransitions
import app.navigation.session.SessionGraph
import app.radar.addDeepLinkDestination
import app.radar.addNestedGraph
import app.ui.recompose.ComposableLambda
import app.ui.util3.CoroutineScopeHolder
import forms.FormNavigator
import app.ui.util3.HostState
import app.ui.util3.JsonAdapterFactory
import app.ui.util3.JsonAdapterRegistry
import app.ui.util3.ManagerItems
import app.ui.util3.MoshiBuilder
import app.ui.util3.NavController
import app.ui.util3.NavGraphBuilder
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication

/**
 * Navigation content lambda for the candidate screens. Kind 0 fills the
 * lazy list; kind 1 registers the NavHost destinations.
 */
class CandidateNavLambda : Function1<Any?, Any?> {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats 0 as the list branch
     * and every other value as the graph branch.
     */
    val kind: Int
    /**
     * Holds the leave list for kind 0 and a ScreenContext for kind 1, so its runtime type depends
     * on kind.
     */
    val source: Any?
    val stateHolder: Any?
    val userSession: SessionStore
    /**
     * Holds the retry callback for kind 0 and a NavController for kind 1.
     */
    val navController: Any?
    val context: Context
    /**
     * Holds a MutableState for kind 0, which is later used as the item-selection state, and a
     * MenuActionLambda for kind 1.
     */
    val viewModel: Any?
    val extra: Any?
    val contentProvider: Any?
    val extraState: Any?
    val secondaryState: Any?
    val actions: Function0<*>
    /**
     * One of the few strongly typed fields, because both branches use it as an AttachmentViewModel
     * without a cast.
     */
    val fileViewerViewModel: AttachmentViewModel
    val callback: Function0<*>

    /**
     * Builds the kind 0 list filler; list becomes source, and each argument is stored in a field
     * whose name may not match its role in invoke.
     */
    constructor(
        list: List<*>,
        stateHolder: ManagerItems,
        userSession: SessionStore,
        navController: () -> Unit,
        viewModel: MutableState<Any?>,
        context: Context,
        contentProvider: LeaveManagerViewModel,
        extra: MutableState<Any?>,
        extraState: HostState,
        callback: () -> Unit,
        secondaryState: DispatchingFunction,
        fileViewerViewModel: AttachmentViewModel,
        actions: NavigationClickAction
    ) {
        kind = 0
        this.source = list
        this.stateHolder = stateHolder
        this.userSession = userSession
        this.navController = navController
        this.viewModel = viewModel
        this.context = context
        this.contentProvider = contentProvider
        this.extra = extra
        this.extraState = extraState
        this.callback = callback
        this.secondaryState = secondaryState
        this.actions = actions
        this.fileViewerViewModel = fileViewerViewModel
    }

    /**
     * Builds the kind 1 graph registrar; both ActivityRestarter arguments are stored separately
     * and reach different graphs.
     */
    constructor(
        source: ScreenContext,
        stateHolder: CoroutineScopeHolder,
        navController: NavController,
        callback: Function0<Unit>,
        viewModel: MenuActionLambda,
        context: Context,
        extra: FormNavigator,
        fileViewerViewModel: AttachmentViewModel,
        contentProvider: DispatchingFunction,
        extraState: ActivityRestarter,
        secondaryState: ActivityRestarter,
        actions: CandidateMenuLauncher,
        userSession: SessionStore
    ) {
        kind = 1
        this.source = source
        this.stateHolder = stateHolder
        this.navController = navController
        this.callback = callback
        this.viewModel = viewModel
        this.context = context
        this.extra = extra
        this.fileViewerViewModel = fileViewerViewModel
        this.contentProvider = contentProvider
        this.extraState = extraState
        this.secondaryState = secondaryState
        this.actions = actions
        this.userSession = userSession
    }

    /**
     * Both branches return Unit, so callers get no data back and rely only on the side effects on
     * the scope or builder.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // These casts undo the mixed-type field storage; they hold only because the first
                // constructor stored exactly these types.
                val list = source as List<*>
                val items = stateHolder as ManagerItems
                val onRetry = navController as () -> Unit
                val selectedIdState = viewModel as MutableState<Any?>
                val listContent = contentProvider as LeaveManagerViewModel
                val detailState = extra as MutableState<Any?>
                val navHostState = extraState as HostState
                val navigator = secondaryState as DispatchingFunction
                val resources = actions as NavigationClickAction
                val lazy = p1 as LazyListScope
                val count = list.size
                // A single ListItemInvoker over the whole list is passed as the contentType for
                // every item.
                val contentType = ListItemInvoker(16, list)
                // Built once per invoke and shared by all items, which call it with their own
                // index.
                val content = LeaveListContent(
                    list, items, userSession, onRetry, selectedIdState,
                    context, listContent, detailState, navHostState, callback as () -> Unit,
                    navigator, fileViewerViewModel, resources
                )
                // count equals list.size, so indexes run from 0 to size minus 1; with a null key,
                // Compose identifies items by position, so inserting or removing a leave shifts
                // per-item remembered state onto its neighbours.
                lazy.items(count = count, key = null, contentType = contentType) { index ->
                    content(this, index)
                }
                return Unit
            }
            else -> {
                // Same cast pattern as the list branch; p1 must be a NavGraphBuilder here.
                val source = source as ScreenContext
                val stateHolder = stateHolder as CoroutineScopeHolder
                val navController = navController as NavController
                val callback = callback as Function0<Unit>
                val viewModel = viewModel as MenuActionLambda
                val extra = extra as FormNavigator
                val navigator = contentProvider as DispatchingFunction
                val extraState = extraState as ActivityRestarter
                val secondaryState = secondaryState as ActivityRestarter
                val actions = actions as CandidateMenuLauncher
                val graph = p1 as NavGraphBuilder
                val navGraphProvider = graph.provider

                // Home graph (its start moved out to registerCandidateHomeDestination)
                registerCandidateHomeDestination(
                    graph, navController, TransitionLambda(23), RouteTransitions(12), RouteTransitions(13), RouteTransitions(14),
                ) {
                    // Runs inside the home graph's builder block, so this is the nested builder;
                    // each destination gets its own enter, exit, pop-enter and pop-exit
                    // transitions.
                    addDeepLinkDestination(
                        this, HomeRoute.CAROUSEL_OVERVIEW.value, null,
                        RouteTransitions(15), RouteTransitions(16), RouteTransitions(17), RouteTransitions(18),
                        ComposableLambda(742874137, RouteComposable(navController, source, 0), true),
                        134,
                    )
                    // Unlike the carousel route, this screen also receives the menu action lambda.
                    addDeepLinkDestination(
                        this, HomeRoute.SEARCH_RESULT.value, null,
                        RouteTransitions(19), RouteTransitions(10), RouteTransitions(9), RouteTransitions(11),
                        ComposableLambda(1227510968, ScreenRouteComposable(navController, viewModel, source), true),
                        134,
                    )
                }
                val destinations = graph.destinations

                // Explore graph (moved out to registerExploreDestination)
                registerExploreDestination(
                    graph, navController, viewModel, TransitionLambda(23), TransitionLambda(24), TransitionLambda(25), TransitionLambda(26),
                )

                // Profile graph (its start moved out to registerCandidateProfileDestination)
                val fileViewer = fileViewerViewModel
                // Same shape as the home graph: a start destination set up by the helper, plus
                // three extra profile routes added in the trailing block.
                registerCandidateProfileDestination(
                    graph, navController, TransitionLambda(23), ScreenTransitions(4), ScreenTransitions(5), ScreenTransitions(6),
                ) {
                    addDeepLinkDestination(
                        this, ProfileRoute.SELECT_PHONE_CODE.value, null,
                        ScreenTransitions(7), RouteTransitions(24), RouteTransitions(25), RouteTransitions(26),
                        ComposableLambda(89213693, NavigationComposable(0, navController), true),
                        134,
                    )
                    // Draws its screen from the context and the NavController.
                    addDeepLinkDestination(
                        this, ProfileRoute.DRAW_SIGNATURE.value, null,
                        RouteTransitions(27), RouteTransitions(28), RouteTransitions(23), RouteTransitions(29),
                        ComposableLambda(821389148, ComposableRouteContent(context, navController, 1), true),
                        134,
                    )
                    // Gets the same two dependencies as the signature route, in reversed order and
                    // with a different trailing argument.
                    addDeepLinkDestination(
                        this, ProfileRoute.NAME_DOCUMENT.value, null,
                        ScreenTransitions(0), ScreenTransitions(1), ScreenTransitions(2), ScreenTransitions(3),
                        ComposableLambda(1553564603, ComposableRouteContent(navController, context, 2), true),
                        134,
                    )
                }

                // My applications graph
                val builder = MoshiBuilder(5)
                // Adding at index 0 puts this factory ahead of any entries already in the
                // builder's factories list.
                builder.factories.add(0, JsonAdapterFactory(6))
                // The JobApplication adapter is for the my-applications screen's tap on an
                // application, which is left out with the apply screen.
                val jobApplicationAdapter = JsonAdapterRegistry(builder).adapter(JobApplication::class.java)
                // Receives no NavController or view model, only the graph and its four
                // transitions.
                registerMyApplicationsDestination(
                    graph, TransitionLambda(23), RouteTransitions(20), RouteTransitions(21), RouteTransitions(22),
                )

                // Voucher graph
                registerVoucherDestinations(
                    graph, navController, viewModel, source, extra,
                    TransitionLambda(23), ScreenTransitions(11), ScreenTransitions(12), ScreenTransitions(13),
                )

                // Candidate general graph
                val generalBuilder = MoshiBuilder(5)
                generalBuilder.factories.add(0, JsonAdapterFactory(6))
                // A second builder and adapter are built in the same way as above; this adapter is
                // the one handed to the general graph.
                val generalAdapter = JsonAdapterRegistry(generalBuilder).adapter(JobApplication::class.java)
                // Registers the general graph under the two CANDIDATE_GENERAL route values, with
                // CandidateGeneralGraph, the aliased manager.dashboard.NavGraphLambda, as its
                // content.
                addNestedGraph(
                    graph,
                    NavGraphRoutes.CANDIDATE_GENERAL.value,
                    NavGraphRoutes.CANDIDATE_GENERAL_ROUTE.value,
                    CandidateGeneralGraph(
                        navController, source, viewModel, extra, extraState, navigator, generalAdapter,
                        fileViewer, context
                    ),
                )
                // Adds these destinations straight to the outer graph after all nested graphs;
                // this is the only place that uses the coroutine scope holder, the callback and
                // the second ActivityRestarter.
                CandidateGraph.addDestinations(
                    graph, context, stateHolder, source, navController, extra, fileViewer, callback,
                    secondaryState, viewModel, navigator, actions,
                )
                val session = userSession
                // The session and file-viewer graphs share the same SessionStore and NavController
                // that the list branch also uses.
                SessionGraph.addDestinations(graph, session, source, navController, viewModel)
                FileViewerGraph.addDestinations(graph, context, session, navController, fileViewer, viewModel, navigator)
                return Unit
            }
        }
    }
}
