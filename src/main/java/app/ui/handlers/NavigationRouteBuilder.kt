/*
 * A single function-object class with three constructors, each filling the same ten untyped fields
 * in its own slot order and fixing kind. invoke reads kind and casts the fields back. Kind 0 sets
 * up a WebView with the file chooser client and ignores the receiver. Kinds 1 and 2 treat the
 * receiver as a NavGraphBuilder and register a group of destinations with their transitions. The
 * slot each constructor writes must match the cast invoke makes for that kind, or the cast fails
 * at run time.
 */
package app.ui.handlers

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.attachment2.AttachmentViewModel
import app.screens.ComposableScreens
import app.navigation3.RouteContentFactory
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import app.ui.callbacks.DispatchingFunction
import forms.FormNavigator
import app.candidate.ui3.NoEnterTransition
import app.navigation.ComposableScreenSwitch
import app.navigation.ProfileRoute
import app.navigation.registerProfileDestination
import androidx.compose.material.ScaffoldState as ScreenContext
import app.navigation.routes.ComposableRouteContent
import app.navigation.routes.NavigationComposable
import app.navigation2.registerMyStaffDestination
import app.navigation2.MyStaffRoutes
import app.navigation2.RouteContentSelector
import app.navigation2.ScreenComposable
import app.attachment.SessionStore

/**
 * The generic casts in invoke, such as to MutableState of a callback, are unchecked. A wrong slot
 * therefore surfaces as a ClassCastException only where the value is later used, not at the cast
 * itself.
 */
@Suppress("UNCHECKED_CAST")
class NavigationRouteBuilder : (Any?) -> Unit {
    // Chosen by the constructor used; selects the body that invoke runs.
    val kind: Int
    /**
     * Holds the WebView for kind 0 and the NavHostController for kinds 1 and 2.
     */
    val navController: Any?
    val context: Context
    /**
     * These field names do not describe what the fields hold; each constructor decides. For
     * example, navigator is the FormNavigator for kind 2, the SessionStore for kind 1 and the
     * pending file callback state for kind 0.
     */
    val navigator: Any?
    val authToken: Any?
    val tenantIdentifier: Any?
    val colBReportResponse: Any?
    val verificationAttemptResult: Any?
    val occupationList: Any?
    val onChipCancelled: Any?
    val loginResponse: Any?

    constructor(
        navController: NavHostController,
        context: Context,
        navigator: FormNavigator,
        authToken: ScreenContext,
        tenantIdentifier: SessionStore,
        colBReportResponse: AttachmentViewModel,
        verificationAttemptResult: Function2<*, *, *>,
        occupationList: Function0<*>,
        onChipCancelled: Function0<*>,
        loginResponse: CoroutineScopeHolder
    ) {
        // Kind 2, the profile destinations. The fields take the arguments in declaration order, so
        // authToken holds the ScaffoldState, tenantIdentifier the SessionStore and loginResponse
        // the CoroutineScope, as the aliased imports show.
        kind = 2
        this.navController = navController
        this.context = context
        this.navigator = navigator
        this.authToken = authToken
        this.tenantIdentifier = tenantIdentifier
        this.colBReportResponse = colBReportResponse
        this.verificationAttemptResult = verificationAttemptResult
        this.occupationList = occupationList
        this.onChipCancelled = onChipCancelled
        this.loginResponse = loginResponse
    }

    constructor(
        navController: NavHostController,
        sessionStore: SessionStore,
        screenContext: ScreenContext,
        fragmentAction: Function0<Unit>,
        sessionLauncher: Function0<Unit>,
        scopeHolder: CoroutineScopeHolder,
        context: Context,
        formNavigator: FormNavigator,
        attachmentViewModel: AttachmentViewModel,
        dispatchingFunction: DispatchingFunction
    ) {
        // Kind 1, the my-staff destinations. The slots are shuffled compared with kind 2: the
        // FormNavigator goes to occupationList and the DispatchingFunction to loginResponse,
        // matching the casts in branch 1 of invoke.
        kind = 1
        this.navController = navController
        navigator = sessionStore
        authToken = screenContext
        tenantIdentifier = fragmentAction
        colBReportResponse = sessionLauncher
        verificationAttemptResult = scopeHolder
        this.context = context
        occupationList = formNavigator
        onChipCancelled = attachmentViewModel
        loginResponse = dispatchingFunction
    }

    constructor(
        webView: WebView,
        context: Context,
        pendingCallback: MutableState<ValueCallback<Array<Uri>>?>,
        cameraLauncher: ManagedActivityResultLauncher<*, *>,
        captureUri: Uri,
        galleryLauncher: ManagedActivityResultLauncher<*, *>,
        filesLauncher: ManagedActivityResultLauncher<*, *>,
        permissions: Array<String>,
        permissionRequester: ManagedActivityResultLauncher<Array<String>, *>,
        pendingAction: MutableState<(() -> Unit)?>
    ) {
        // Kind 0, the WebView setup. The WebView goes into navController, the capture Uri into
        // onChipCancelled, the permission names into loginResponse and the permission requester
        // into occupationList. Branch 0 reads each back from the same slot.
        kind = 0
        navController = webView
        this.context = context
        navigator = pendingCallback
        tenantIdentifier = cameraLauncher
        onChipCancelled = captureUri
        colBReportResponse = galleryLauncher
        verificationAttemptResult = filesLauncher
        loginResponse = permissions
        occupationList = permissionRequester
        authToken = pendingAction
    }

    /**
     * The receiver's expected type depends on kind. Only kinds 1 and 2 read it, and a receiver
     * that is not a NavGraphBuilder makes those branches throw.
     */
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val view = navController as WebView
                // Makes the view fill its parent in both directions, replacing any layout params
                // it had.
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // A default WebViewClient keeps link navigation inside this WebView instead of
                // handing URLs to another app.
                view.webViewClient = WebViewClient()
                // The argument order follows FileChooserChromeClient's constructor. The permission
                // names from loginResponse become its chooserOptions, and the pending action state
                // from authToken becomes its pendingCallbackHolder.
                view.webChromeClient = FileChooserChromeClient(
                    context,
                    navigator as MutableState<ValueCallback<Array<Uri>>?>,
                    tenantIdentifier as ManagedActivityResultLauncher<*, *>,
                    onChipCancelled as Uri,
                    colBReportResponse as ManagedActivityResultLauncher<*, *>,
                    verificationAttemptResult as ManagedActivityResultLauncher<*, *>,
                    loginResponse as Array<String>,
                    occupationList as ManagedActivityResultLauncher<Array<String>, *>,
                    authToken as MutableState<(() -> Unit)?>
                )
                // Scripts and DOM storage are on so pages that rely on them can run. File inputs
                // on those pages reach the chrome client set above.
                view.settings.javaScriptEnabled = true
                // Together with the next line, the page lays out at its viewport width and starts
                // zoomed out to fit the view.
                view.settings.useWideViewPort = true
                view.settings.loadWithOverviewMode = true
                view.settings.domStorageEnabled = true
                // With the next two lines, zoom is turned off entirely and no zoom controls are
                // shown.
                view.settings.builtInZoomControls = false
                view.settings.displayZoomControls = false
                view.settings.setSupportZoom(false)
            }
            1 -> {
                // Branch 1 reads back the slots written by the second constructor, in that
                // constructor's order.
                val controller = navController as NavHostController
                val sessionStore = navigator as SessionStore
                val screenContext = authToken as ScreenContext
                val fragmentAction = tenantIdentifier as Function0<Unit>
                val sessionLauncher = colBReportResponse as Function0<Unit>
                val scopeHolder = verificationAttemptResult as CoroutineScopeHolder
                val formNavigator = occupationList as FormNavigator
                val attachmentViewModel = onChipCancelled as AttachmentViewModel
                val dispatchingFunction = loginResponse as DispatchingFunction
                // Destinations are added to this graph in call order, so the my-staff group is
                // registered before the three routes below.
                val graph = receiver as NavGraphBuilder

                // Across branch 1, every RouteContentSelector index from 0 to 14 appears once.
                // This group takes 13, 0 and 1, and its enter transition is NoEnterTransition.
                registerMyStaffDestination(
                    graph, controller, sessionStore, screenContext, fragmentAction, sessionLauncher, scopeHolder,
                    enterTransition = NoEnterTransition(),
                    exitTransition = RouteContentSelector(13),
                    popEnterTransition = RouteContentSelector(0),
                    popExitTransition = RouteContentSelector(1),
                )
                // The integer given to composableLambdaInstance is the lambda's key in
                // composition, and every call in this class uses a different one. true marks the
                // lambda as tracked.
                graph.composable(
                    route = MyStaffRoutes.VIEW_STAFF_LEAVE_BALANCE.value,
                    enterTransition = RouteContentSelector(2),
                    exitTransition = RouteContentSelector(3),
                    popEnterTransition = RouteContentSelector(4),
                    popExitTransition = RouteContentSelector(5),
                    content = composableLambdaInstance(
                        412498797, true,
                        ScreenComposable(controller, sessionLauncher, screenContext)
                    )
                )
                // Five path segments follow the base route in fixed order, each parsed as a
                // string. A route of base/a/b/c/d/e gives shiftDayId a through role e. Each
                // argument takes exactly one segment, so values must not contain a slash.
                graph.composable(
                    route = MyStaffRoutes.CREATE_NEW_STAFF.value + "/{shiftDayId}/{additionalShiftPatternIdForRostering}/{selectedDate}/{clientName}/{role}",
                    arguments = listOf(
                        navArgument("shiftDayId") { type = NavType.StringType },
                        navArgument("additionalShiftPatternIdForRostering") { type = NavType.StringType },
                        navArgument("selectedDate") { type = NavType.StringType },
                        navArgument("clientName") { type = NavType.StringType },
                        navArgument("role") { type = NavType.StringType }
                    ),
                    enterTransition = RouteContentSelector(6),
                    exitTransition = RouteContentSelector(7),
                    popEnterTransition = RouteContentSelector(8),
                    popExitTransition = RouteContentSelector(9),
                    content = composableLambdaInstance(
                        -920300404, true,
                        ComposableScreens(controller, context, formNavigator, sessionStore, screenContext, attachmentViewModel, dispatchingFunction, sessionLauncher, 4)
                    )
                )
                // The country phone code screen. Its pop exit takes selector 14 because index 13
                // is already used by the group's exit above.
                graph.composable(
                    route = MyStaffRoutes.COUNTRY_PHONE_CODE.value,
                    enterTransition = RouteContentSelector(10),
                    exitTransition = RouteContentSelector(11),
                    popEnterTransition = RouteContentSelector(12),
                    popExitTransition = RouteContentSelector(14),
                    content = composableLambdaInstance(2041867691, true, NavigationComposable(1, controller))
                )
                // The only branch 1 route whose transitions come from ComposableScreenSwitch,
                // using indices 26 to 29 instead of RouteContentSelector.
                graph.composable(
                    route = MyStaffRoutes.NAME_DOCUMENT.value,
                    enterTransition = ComposableScreenSwitch(26),
                    exitTransition = ComposableScreenSwitch(27),
                    popEnterTransition = ComposableScreenSwitch(28),
                    popExitTransition = ComposableScreenSwitch(29),
                    content = composableLambdaInstance(709068490, true, ComposableRouteContent(context, controller, 3))
                )
            }
            else -> {
                // The constructors set kind only to 0, 1 or 2, so this arm runs only for kind 2.
                // It reads back the first constructor's slots in their declared order.
                val controller = navController as NavHostController
                val formNavigator = navigator as FormNavigator
                val screenContext = authToken as ScreenContext
                val sessionStore = tenantIdentifier as SessionStore
                val attachmentViewModel = colBReportResponse as AttachmentViewModel
                val resultHandler = verificationAttemptResult as Function2<*, *, *>
                val firstAction = occupationList as Function0<*>
                val secondAction = onChipCancelled as Function0<*>
                val scopeHolder = loginResponse as CoroutineScopeHolder
                // As in branch 1, a receiver that is not a NavGraphBuilder throws here before any
                // destination is added.
                val graph = receiver as NavGraphBuilder

                // Across this branch, every RouteContentFactory index from 12 to 26 is used once.
                // The profile group takes 25, 26 and 12, and the three routes below take
                // consecutive blocks of four starting at 13.
                registerProfileDestination(
                    graph, controller, context, formNavigator, screenContext, sessionStore, attachmentViewModel, resultHandler,
                    firstAction, secondAction, scopeHolder,
                    enterTransition = NoEnterTransition(),
                    exitTransition = RouteContentFactory(25),
                    popEnterTransition = RouteContentFactory(26),
                    popExitTransition = RouteContentFactory(12),
                )
                // Same ComposableRouteContent type as both NAME_DOCUMENT routes, differing only in
                // its last argument, 5 here.
                graph.composable(
                    route = ProfileRoute.DRAW_SIGNATURE.value,
                    enterTransition = RouteContentFactory(13),
                    exitTransition = RouteContentFactory(14),
                    popEnterTransition = RouteContentFactory(15),
                    popExitTransition = RouteContentFactory(16),
                    content = composableLambdaInstance(-1716140210, true, ComposableRouteContent(context, controller, 5))
                )
                // Same NavigationComposable type as the my-staff country code route, but with 3 in
                // place of 1.
                graph.composable(
                    route = ProfileRoute.COUNTRY_PHONE_CODE.value,
                    enterTransition = RouteContentFactory(17),
                    exitTransition = RouteContentFactory(18),
                    popEnterTransition = RouteContentFactory(19),
                    popExitTransition = RouteContentFactory(20),
                    content = composableLambdaInstance(-50266515, true, NavigationComposable(3, controller))
                )
                // The last profile route, taking RouteContentFactory indices 21 to 24 and
                // ComposableRouteContent with 6.
                graph.composable(
                    route = ProfileRoute.NAME_DOCUMENT.value,
                    enterTransition = RouteContentFactory(21),
                    exitTransition = RouteContentFactory(22),
                    popEnterTransition = RouteContentFactory(23),
                    popExitTransition = RouteContentFactory(24),
                    content = composableLambdaInstance(1615607180, true, ComposableRouteContent(context, controller, 6))
                )
            }
        }
    }
}
