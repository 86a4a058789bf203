/*
 * Draws a manager dashboard screen made of seven error-aware sections and one combined error
 * banner that wraps the home content. The class only holds the state holders, callbacks and view
 * models passed to it, and builds handler objects from them each time Content composes. Each
 * section reads one UIState and hands it to ComposeHelpers.ErrorContent, along with snackbar,
 * retry and back handlers built from themeColors, navigator, actionHandler, retryState and the
 * section callbacks. Five more states are not drawn as sections. Their flags, codes and messages
 * are reduced to one banner, which SharedComposables.ErrorContainer draws around a
 * HomeScreenContent that gets those same five states. Every state is read through .value during
 * composition, so a change to any of them recomposes Content.
 */
package manager.dashboard

import android.content.Context
import android.support.v4.media.session.SharedComposables
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.claims.ComposableContentLambda
import app.claims.ManagerClaimsViewModel
import app.leave.LeaveManagerViewModel
import app.manager.menu.ManagerMenuAction
import app.timesheet.ui2.PelviVanViewModel
import app.attachment.SessionStore
import app.navigation.NavigationClickAction
import app.navigation.routes.RouteNavigator
import app.ui.actions.DismissLambda
import app.ui.content.BackContentLambda
import app.ui3.ComposeHelpers
import android.net.Uri
import com.lordazo.features.core.domain.model.UIState
import androidx.compose.material.ModalBottomSheetState

/**
 * Dashboard content: one error-aware section per UI state and a combined error banner.
 */
class ErrorScreenContent(
    private val dismissedFlag: MutableState<Boolean>,
    private val onDismissClick: () -> Unit,
    private val navigator: Function0<Unit>,
    private val primaryUiState: State<UIState<*>>,
    private val themeColors: forms.FormNavigator,
    private val onRetryClick: () -> Unit,
    private val actionHandler: ManagerDashboardViewModel,
    private val retryState: MutableState<String>,
    private val onBackClick: () -> Unit,
    private val secondaryUiState: State<UIState<*>>,
    private val sectionListener: () -> Unit,
    private val sectionCoordinator: ManagerMenuAction,
    private val tertiaryUiState: State<UIState<*>>,
    private val quaternaryUiState: State<UIState<*>>,
    private val quinaryUiState: State<UIState<*>>,
    private val errorStateOne: State<UIState<*>>,
    private val errorStateTwo: State<UIState<*>>,
    private val errorStateThree: State<UIState<*>>,
    private val errorStateFour: State<UIState<*>>,
    private val errorStateFive: State<UIState<*>>,
    private val errorStateSix: State<UIState<*>>,
    private val errorStateSeven: State<UIState<*>>,
    private val scope: ModalBottomSheetState,
    private val appContext: Context,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val dismissibleState: MutableState<Uri?>,
    private val onRefreshClick: () -> Unit,
    private val snackbarHost: SessionStore,
    private val onSettingsClick: () -> Unit,
    private val onHelpClick: () -> Unit,
    private val onSupportClick: () -> Unit,
    private val contentPadding: (String) -> Unit,
    private val focusRequester: MutableState<Any?>,
    private val animationState: kotlinx.coroutines.CoroutineScope,
    private val imageLoader: RouteNavigator,
    private val visibilityFlag: NavigationClickAction,
    private val expandedFlag: NavigationClickAction,
    private val collapsedFlag: NavigationClickAction,
    private val analyticsTracker: ManagerClaimsViewModel,
    private val colorProvider: RouteNavigator,
    private val iconState: MutableState<String>,
    private val labelState: MutableState<String>,
    private val badgeState: MutableState<String>,
    private val keyboardController: List<Any?>,
    private val scrollFlag: NavigationClickAction,
    private val dialogController: LeaveManagerViewModel,
    private val shapeProvider: RouteNavigator,
    private val loadingFlag: NavigationClickAction,
    private val resourceLoader: PelviVanViewModel,
    private val textStyleProvider: RouteNavigator,
    private val progressState: MutableState<List<Any?>>,
    private val alertState: State<UIState<*>>,
    private val headerState: MutableState<Boolean>,
    private val footerState: MutableState<String>,
    private val bannerState: MutableState<Boolean>,
    private val onBannerClick: () -> Unit,
    private val menuState: MutableState<Boolean>,
    private val toolbarState: MutableState<Boolean>,
    private val tabState: MutableState<Boolean>,
    private val drawerState: MutableState<Boolean>,
    private val sheetState: MutableState<Boolean>
) {
    // Sections are emitted in a fixed order: primary, secondary, tertiary, quaternary, quinary,
    // errorStateOne, errorStateTwo, and then the banner. Moving a call changes the on-screen
    // order. Within each family of handler objects, every section passes a different trailing
    // number, so a new section should not reuse one already taken.
    @Composable
    fun Content() {
        // remember is keyed on dismissedFlag and onDismissClick, so a new DismissLambda is built
        // only when one of those two references changes. Otherwise the same instance is kept
        // across recompositions.
        val onBack = remember(dismissedFlag, onDismissClick) { DismissLambda(onDismissClick, dismissedFlag, 6) }
        // With enabled set to false, this BackHandler does not intercept the system back press,
        // and onBack is not called from here.
        BackHandler(false, onBack)
        // Reading .value during composition subscribes Content to primaryUiState, so a change in
        // that state recomposes this function.
        val token = primaryUiState.value
        // The first section passes 7 to its snackbar handler and 4 to its retry handler. Its back
        // handler is the only one built as a BackContentLambda from onBackClick, not from
        // sectionListener.
        ComposeHelpers.ErrorContent(
            uiState = token,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 7) as @Composable (Boolean) -> Unit,
            onRetryClick = actionResultHandler(actionHandler, themeColors, onRetryClick, retryState, 4),
            onBackClick = BackContentLambda(
                themeColors,
                onBackClick,
                actionHandler,
                1
            ) as @Composable (Boolean, Any?) -> Unit
        )
        // Like the primary state, this read ties recomposition to secondaryUiState.
        val value = secondaryUiState.value
        // The second section pairs 8 and 5 for snackbar and retry, and passes 4 to
        // StateUpdateHandler together with sectionListener and sectionCoordinator.
        ComposeHelpers.ErrorContent(
            uiState = value,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 8) as @Composable (Boolean) -> Unit,
            onRetryClick = actionResultHandler(actionHandler, themeColors, onRetryClick, retryState, 5),
            onBackClick = StateUpdateHandler(
                themeColors,
                sectionListener,
                actionHandler,
                sectionCoordinator,
                4
            ) as @Composable (Boolean, Any?) -> Unit
        )
        // tertiaryUiState is read inline, not through a local, which has the same effect. This
        // section uses 9, 6 and 0 for its three handlers.
        ComposeHelpers.ErrorContent(
            uiState = tertiaryUiState.value,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 9) as @Composable (Boolean) -> Unit,
            onRetryClick = actionResultHandler(actionHandler, themeColors, onRetryClick, retryState, 6),
            onBackClick = StateUpdateHandler(
                themeColors,
                sectionListener,
                actionHandler,
                sectionCoordinator,
                0
            ) as @Composable (Boolean, Any?) -> Unit
        )
        // This section alone takes ManagerContentLambda for back, which also receives onRetryClick
        // and retryState; the other sections use StateUpdateHandler.
        val statusCode = quaternaryUiState.value
        ComposeHelpers.ErrorContent(
            uiState = statusCode,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 3) as @Composable (Boolean) -> Unit,
            onRetryClick = actionResultHandler(actionHandler, themeColors, onRetryClick, retryState, 0),
            onBackClick = ManagerContentLambda(
                themeColors,
                onRetryClick,
                sectionListener,
                sectionCoordinator,
                actionHandler,
                retryState,
                0
            ) as @Composable (Boolean, Any?) -> Unit
        )
        // The quinary section uses 4, 1 and 1. Its StateUpdateHandler number is 1, while
        // tertiary's is 0, so the two do not collide.
        ComposeHelpers.ErrorContent(
            uiState = quinaryUiState.value,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 4) as @Composable (Boolean) -> Unit,
            onRetryClick = actionResultHandler(actionHandler, themeColors, onRetryClick, retryState, 1),
            onBackClick = StateUpdateHandler(
                themeColors,
                sectionListener,
                actionHandler,
                sectionCoordinator,
                1
            ) as @Composable (Boolean, Any?) -> Unit
        )
        // errorStateOne and errorStateTwo are drawn as full sections. The later five error states
        // are only summarised in the banner and passed on to HomeScreenContent.
        ComposeHelpers.ErrorContent(
            uiState = errorStateOne.value,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 5) as @Composable (Boolean) -> Unit,
            onRetryClick = actionResultHandler(actionHandler, themeColors, onRetryClick, retryState, 2),
            onBackClick = StateUpdateHandler(
                themeColors,
                sectionListener,
                actionHandler,
                sectionCoordinator,
                2
            ) as @Composable (Boolean, Any?) -> Unit
        )
        // The last drawn section uses 6, 3 and 3, which completes the sets 3 to 9, 0 to 6 and 0 to
        // 4 across the sections.
        ComposeHelpers.ErrorContent(
            uiState = errorStateTwo.value,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 6) as @Composable (Boolean) -> Unit,
            onRetryClick = actionResultHandler(actionHandler, themeColors, onRetryClick, retryState, 3),
            onBackClick = StateUpdateHandler(
                themeColors,
                sectionListener,
                actionHandler,
                sectionCoordinator,
                3
            ) as @Composable (Boolean, Any?) -> Unit
        )
        // Index order matters: the message rule below takes the last non-null entry, so
        // errorStateSeven's message beats errorStateThree's whenever both are set.
        val list = arrayOf(
            errorStateThree,
            errorStateFour,
            errorStateFive,
            errorStateSix,
            errorStateSeven
        )
        // anyTrue is given the five hasError flags in list order, and its result is passed to the
        // banner as hasError.
        val hasError = util.ArrayUtils.anyTrue(
            booleanArrayOf(
                list[0].value.hasError,
                list[1].value.hasError,
                list[2].value.hasError,
                list[3].value.hasError,
                list[4].value.hasError
            )
        )
        // Whether any of these states failed with HTTP 401
        val hasTimeout = util.ArrayUtils.contains(
            listOf(
                list[0].value.errorCode,
                list[1].value.errorCode,
                list[2].value.errorCode,
                list[3].value.errorCode,
                list[4].value.errorCode
            ).toIntArray(),
            401
        )
        // The last non-null message wins
        val collectionName = listOf(
            list[0].value.errorMessage,
            list[1].value.errorMessage,
            list[2].value.errorMessage,
            list[3].value.errorMessage,
            list[4].value.errorMessage
        )
            .filterNotNull()
            .lastOrNull()
            .orEmpty()

        // Picks the banner text. Example: messages null, "Read Timeout", null, null, "Server busy"
        // give collectionName "Server busy", so the text is shown as is. With only "Read Timeout"
        // set, the fixed timeout wording is used instead. If every message is null, orEmpty yields
        // an empty string and the generic text appears. An empty non-null message counts as the
        // last one and also yields the generic text.
        val userId: String = if (collectionName.isNotEmpty()) {
            // Only the one chosen message is checked. A "timeout" message from an earlier state is
            // ignored when a later state has any non-null message.
            if (K6.ScreenHelpers.containsIgnoringCase(collectionName, "timeout")) {
                "Timeout due to internet loading speed. Please refresh and try again"
            } else {
                // The message is shown verbatim, without trimming or any length limit.
                collectionName
            }
        } else {
            "An error occurred. Please try again"
        }
        // The banner's OK for an error other than a 401 goes through actionHandler (the dashboard
        // loads again); a 401's goes to navigator.
        val folderName = ItemActionLambda(actionHandler, 0)
        // HomeScreenContent receives many of the constructor's holders and callbacks, including
        // the five banner states, retryState, dismissedFlag and navigator. It is built on every
        // composition of Content. The `as` casts on it and on the section handlers are checked at
        // run time only against the function interface's arity, so an object that does not
        // implement it fails with ClassCastException when composed.
        val content = HomeScreenContent(
            scope,
            appContext,
            launcher,
            dismissibleState,
            onRefreshClick,
            snackbarHost,
            onSettingsClick,
            onBackClick,
            onRetryClick,
            onHelpClick,
            onSupportClick,
            contentPadding,
            errorStateThree,
            errorStateFour,
            errorStateFive,
            errorStateSix,
            errorStateSeven,
            actionHandler,
            focusRequester,
            onDismissClick,
            animationState,
            imageLoader,
            visibilityFlag,
            expandedFlag,
            collapsedFlag,
            analyticsTracker,
            colorProvider,
            iconState,
            labelState,
            badgeState,
            keyboardController,
            scrollFlag,
            dialogController,
            shapeProvider,
            loadingFlag,
            resourceLoader,
            textStyleProvider,
            progressState,
            alertState,
            dismissedFlag,
            headerState,
            footerState,
            retryState,
            bannerState,
            onBannerClick,
            menuState,
            navigator,
            toolbarState,
            tabState,
            drawerState,
            sheetState
        )
        // Drawn after all sections, and navigator is reused here as the 401's action. hasTimeout
        // reflects only the 401 check, while the timeout wording comes from the message text, so
        // the two can disagree.
        SharedComposables.ErrorContainer(
            hasError = hasError, isUnauthorized = hasTimeout, message = userId, onUnauthorized = navigator, onRetry = folderName, content = content as @Composable () -> Unit
        )
    }
}
