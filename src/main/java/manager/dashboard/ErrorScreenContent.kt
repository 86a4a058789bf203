package manager.dashboard

import android.content.Context
import android.support.v4.media.session.ErrorBanner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.chat.ui.RetryOrSettingsAction
import app.claims.ComposableContentLambda
import app.claims.ManagerClaimsViewModel
import app.leave.LeaveManagerViewModel
import app.manager.menu.ManagerMenuAction
import app.timesheet.ui2.PelviVanViewModel
import app.attachment.SessionStore
import app.navigation.NavigationClickAction
import app.navigation.routes.RouteNavigator
import app.ui.actions.DismissLambda
import app.ui.callbacks.FieldChangeHandler
import app.ui.content.BackContentLambda
import app.ui3.ComposeHelpers
import com.lordazo.features.core.domain.model.UIState
import androidx.compose.material.ModalBottomSheetState

/**
 * Dashboard content: one error-aware section per UI state and a combined error banner.
 */
class ErrorScreenContent(
    private val dismissedFlag: MutableState<UIState>,
    private val onDismissClick: () -> Unit,
    private val navigator: Function0<Unit>,
    private val primaryUiState: MutableState<UIState>,
    private val themeColors: forms.FormNavigator,
    private val onRetryClick: () -> Unit,
    private val actionHandler: ManagerDashboardViewModel,
    private val retryState: MutableState<UIState>,
    private val onBackClick: () -> Unit,
    private val secondaryUiState: MutableState<UIState>,
    private val sectionListener: RetryOrSettingsAction,
    private val sectionCoordinator: ManagerMenuAction,
    private val tertiaryUiState: MutableState<UIState>,
    private val quaternaryUiState: MutableState<UIState>,
    private val quinaryUiState: MutableState<UIState>,
    private val errorStateOne: MutableState<UIState>,
    private val errorStateTwo: MutableState<UIState>,
    private val errorStateThree: MutableState<UIState>,
    private val errorStateFour: MutableState<UIState>,
    private val errorStateFive: MutableState<UIState>,
    private val errorStateSix: MutableState<UIState>,
    private val errorStateSeven: MutableState<UIState>,
    private val scope: ModalBottomSheetState,
    private val appContext: Context,
    private val launcher: d.h_2,
    private val dismissibleState: MutableState<UIState>,
    private val onRefreshClick: () -> Unit,
    private val snackbarHost: SessionStore,
    private val onSettingsClick: () -> Unit,
    private val onHelpClick: () -> Unit,
    private val onSupportClick: () -> Unit,
    private val contentPadding: FieldChangeHandler,
    private val focusRequester: kotlin.jvm.internal.A_2,
    private val animationState: kotlinx.coroutines.CoroutineScope,
    private val imageLoader: RouteNavigator,
    private val visibilityFlag: NavigationClickAction,
    private val expandedFlag: NavigationClickAction,
    private val collapsedFlag: NavigationClickAction,
    private val analyticsTracker: ManagerClaimsViewModel,
    private val colorProvider: RouteNavigator,
    private val iconState: MutableState<UIState>,
    private val labelState: MutableState<UIState>,
    private val badgeState: MutableState<UIState>,
    private val keyboardController: kotlin.jvm.internal.A_2,
    private val scrollFlag: NavigationClickAction,
    private val dialogController: LeaveManagerViewModel,
    private val shapeProvider: RouteNavigator,
    private val loadingFlag: NavigationClickAction,
    private val resourceLoader: PelviVanViewModel,
    private val textStyleProvider: RouteNavigator,
    private val progressState: MutableState<UIState>,
    private val alertState: MutableState<UIState>,
    private val headerState: MutableState<UIState>,
    private val footerState: MutableState<UIState>,
    private val bannerState: MutableState<UIState>,
    private val onBannerClick: () -> Unit,
    private val menuState: MutableState<UIState>,
    private val toolbarState: MutableState<UIState>,
    private val tabState: MutableState<UIState>,
    private val drawerState: MutableState<UIState>,
    private val sheetState: MutableState<UIState>
) {
    @Composable
    fun Content() {
        // Keyed on both the flag and the callback, so the same DismissLambda is reused across
        // recompositions and rebuilt only when either one changes.
        val onBack = remember(dismissedFlag, onDismissClick) { DismissLambda(onDismissClick, dismissedFlag, 6) }
        D5.d_2.c(false, onBack)
        // Reading .value during composition subscribes Content to this state, so any change to it
        // recomposes the whole screen, including the banner.
        val token = primaryUiState.value
        // Sections render in a fixed order: primary, secondary, tertiary, quaternary, quinary,
        // then errorStateOne and errorStateTwo. In each section the snackbar tag is the retry tag
        // plus 3, for example 7 and 4 here.
        ComposeHelpers.ErrorContent(
            uiState = token,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 7),
            onRetryClick = ComposableLambda(themeColors, onRetryClick, actionHandler, retryState, 4),
            onBackClick = BackContentLambda(
                themeColors,
                onBackClick,
                actionHandler,
                1
            )
        )
        val value = secondaryUiState.value
        ComposeHelpers.ErrorContent(
            uiState = value,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 8),
            onRetryClick = ComposableLambda(themeColors, onRetryClick, actionHandler, retryState, 5),
            onBackClick = SectionContentLambda(
                themeColors,
                sectionListener,
                actionHandler,
                sectionCoordinator,
                4
            )
        )
        ComposeHelpers.ErrorContent(
            uiState = tertiaryUiState.value,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 9),
            onRetryClick = ComposableLambda(themeColors, onRetryClick, actionHandler, retryState, 6),
            onBackClick = SectionContentLambda(
                themeColors,
                sectionListener,
                actionHandler,
                sectionCoordinator,
                0
            )
        )
        // This section alone takes ManagerContentLambda for back, which also receives onRetryClick
        // and retryState; the other sections use SectionContentLambda.
        val statusCode = quaternaryUiState.value
        ComposeHelpers.ErrorContent(
            uiState = statusCode,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 3),
            onRetryClick = ComposableLambda(themeColors, onRetryClick, actionHandler, retryState, 0),
            onBackClick = ManagerContentLambda(
                themeColors,
                onRetryClick,
                sectionListener,
                sectionCoordinator,
                actionHandler,
                retryState,
                0
            )
        )
        ComposeHelpers.ErrorContent(
            uiState = quinaryUiState.value,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 4),
            onRetryClick = ComposableLambda(themeColors, onRetryClick, actionHandler, retryState, 1),
            onBackClick = SectionContentLambda(
                themeColors,
                sectionListener,
                actionHandler,
                sectionCoordinator,
                1
            )
        )
        ComposeHelpers.ErrorContent(
            uiState = errorStateOne.value,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 5),
            onRetryClick = ComposableLambda(themeColors, onRetryClick, actionHandler, retryState, 2),
            onBackClick = SectionContentLambda(
                themeColors,
                sectionListener,
                actionHandler,
                sectionCoordinator,
                2
            )
        )
        ComposeHelpers.ErrorContent(
            uiState = errorStateTwo.value,
            onSnackbarClick = ComposableContentLambda(themeColors, navigator, 6),
            onRetryClick = ComposableLambda(themeColors, onRetryClick, actionHandler, retryState, 3),
            onBackClick = SectionContentLambda(
                themeColors,
                sectionListener,
                actionHandler,
                sectionCoordinator,
                3
            )
        )
        // The three collectors below read these states by position 0 to 4, so adding, removing or
        // reordering a state means changing all three.
        val list = arrayOf(
            errorStateThree,
            errorStateFour,
            errorStateFive,
            errorStateSix,
            errorStateSeven
        )
        // Only these five states feed the banner; the seven states rendered as sections above
        // never affect hasError, the 401 check or the message.
        val hasError = zg.n_2.w(
            booleanArrayOf(
                list[0].value.hasError,
                list[1].value.hasError,
                list[2].value.hasError,
                list[3].value.hasError,
                list[4].value.hasError
            )
        )
        // Whether any of these states failed with HTTP 401
        val hasTimeout = zg.n_2.v(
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

        // An empty string as the last non-null message still selects the generic text, even when
        // an earlier state holds a real message: messages null, "A", null, "", null give "" and so
        // the fallback.
        val userId: String = if (collectionName.isNotEmpty()) {
            // A message matched by this check against "timeout" is swapped for the fixed refresh
            // hint; any other message is shown exactly as stored.
            if (K6.a_2.V(collectionName, "timeout")) {
                "Timeout due to internet loading speed. Please refresh and try again"
            } else {
                collectionName
            }
        } else {
            "An error occurred. Please try again"
        }
        // The banner's logout action goes through actionHandler and does not use navigator.
        val folderName = ItemActionLambda(actionHandler, 0)
        // Built again on every composition, since it is not remembered. It gets the same five
        // error states as the banner, plus dismissedFlag and retryState, which the sections also
        // use.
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
        // Drawn after all sections, and navigator is reused here as the retry action. hasTimeout
        // reflects only the 401 check, while the timeout wording comes from the message text, so
        // the two can disagree.
        ErrorBanner(
            hasError = hasError, hasTimeout = hasTimeout, errorMessage = userId, onRetryClick = navigator, onLogoutClick = folderName, onBackClick = content
        )
    }
}
