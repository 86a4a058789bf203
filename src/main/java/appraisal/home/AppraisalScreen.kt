/*
 * Composes the appraisal home screen from the Koin-provided AppraisalViewModel's review,
 * 360-survey, draft and unread-count states, reloads appraisals on every lifecycle resume, and
 * wraps everything in AppScaffold. Inside the scaffold, the three list states are merged into one
 * error decision for ErrorContent401, which shows either an error view or PerformanceReviewFailure
 * built from the lists, pager state and saved page index. A role-selector dialog is shown while
 * showSelector is true; the scaffold's role icon, the dialog's dismiss and its select all flip
 * that one flag.
 */
package appraisal.home

import com.lordazo.R as SharedR

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import androidx.compose.material.ScaffoldState as ScreenContext
import app.attachment.SessionStore
import app.navigation.NavigateToDestinationHandler
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import forms.FormNavigator

/**
 * onRetry is run inside a coroutine on the chatbot click, while navigationAction is what the
 * scaffold receives as its onRetry; onBack serves both the login redirect and the dialog's
 * confirm.
 */
@Composable
fun AppraisalScreen(sharedPrefs: SessionStore, screenContext: ScreenContext, formNavigator: FormNavigator,
       navigator: NavigateToDestinationHandler, functionStore: NavigationAction, closeForm: RouteNavigator,
                    navigationAction: NavigationAction,
       onBack: () -> Unit, onRetry: () -> Unit
       ) {
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current // Get lifecycle owner
    val viewModel: AppraisalViewModel = koinViewModel()
    val showSelector = remember { mutableStateOf(false) }
    // Opens or closes the role selector dialog
    val toggleRoleSelector: () -> Unit = remember { { showSelector.value = !showSelector.value } }

    // Saved across configuration changes and used here only as the pager's starting page; it is
    // also handed to PerformanceReviewFailure.
    val caseID = rememberSaveable { mutableIntStateOf(0) }

    // Staff roles get two tabs (appraisals and 360 review), any other role one; each entry is a
    // single-pair map of label to icon, and the list size sets the pager's page count.
    val menuItems = if (sharedPrefs.isStaffRole()) listOf(mapOf(stringResource(SharedR.string.global_nav_appraisals) to painterResource(SharedR.drawable.pencil2)),
            mapOf(stringResource(SharedR.string.appraisal_perform_360_review) to painterResource(SharedR.drawable.review))) else listOf(mapOf(stringResource(SharedR.string.global_nav_appraisals) to
            painterResource(SharedR.drawable.pencil2)))
    val pagerState = rememberPagerState(initialPage = caseID.intValue) { menuItems.size }

    val unreadItemUIState by viewModel.unreadState

    val performanceReviews by viewModel.performanceState

    val surveys360 by viewModel.threeSixtyState

    val drafts by viewModel.draftState


    // Registers a resume observer on the current lifecycle and removes it on dispose, so a new
    // lifecycle owner gets a fresh observer and no stale one keeps firing.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Trigger the interaction when the screen resumes
                if (!sharedPrefs.isFirstLogin) {
                    // Reload is skipped on first login or when no cycle is available.
                    currentAppraisalsCycle?.appraisalCycle?.let { viewModel.loadAppraisals(it) }
                }
            }
        }

        val lifecycle = lifecycleOwner.lifecycle

        lifecycle.addObserver(lifecycleObserver)

        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }

    // Keyed on a constant, so it runs once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(true) {
        screenSpecificEffects(formNavigator)
    }

    AppScaffold(
        screenContext,
        screenTitle = stringResource(SharedR.string.global_nav_appraisal_receiver),
         showNotificationIcon = sharedPrefs.hasNotModule,
        showChatbotIcon = true,
        showRoleIcon =sharedPrefs.availableRoles.size > 1,
        showTitle =true,
        topLevel =false,
        activeRole =stringResource(SharedR.string.global_nav_appraisal_receiver),
        unreadNotificationsCount = (unreadItemUIState.data?.totalUnreadNotifications ?:0).toString(),
        unreadChatMessagesCount = (unreadItemUIState.data?.totalUnreadChatMessages?:0).toString(),
        functionStore = functionStore,
        navigator = navigator,
        onRetry = navigationAction,
        onChatBot = {coroutineScope.launch { onRetry() }},
        onRoleClick = toggleRoleSelector,
    ) {
        // Any one failing list puts the whole screen into the error state.
        val hasError = performanceReviews.hasError ||
                surveys360.hasError ||
                drafts.hasError

        // A 401 from any of the three requests selects the login-oriented error view.
        val is401 = listOf(
            performanceReviews.errorCode,
            surveys360.errorCode,
            drafts.errorCode
        ).contains(401)

        // Use the last non-null error message
        var errorMessage = ""
        // Later entries overwrite earlier ones, so drafts wins over 360 surveys, which wins over
        // performance; e.g. performance "x" and drafts "timeout" give "timeout".
        for (message in arrayOf(
            performanceReviews.errorMessage,
            surveys360.errorMessage,
            drafts.errorMessage
        )) {
            if (message != null) errorMessage = message
        }
        var displayErrorM = errorMessage
        // The timeout check is a case-sensitive substring match; any other non-empty message is
        // shown as is, and an empty one becomes the generic text.
        if (errorMessage.isNotEmpty()) {
            if (errorMessage.contains("timeout")) {
                displayErrorM = "Timeout due to internet loading speed. Please refresh and try again"
            }
        } else { displayErrorM = "An error occurred. Please try again"}

        ErrorContent401(
            shouldShow = hasError,
            is401Error = is401,
            errorMessage = displayErrorM, // Pass the single error message
            onGoToLogin = onBack,
            onRetryAll = {
                if (!sharedPrefs.isFirstLogin) {
                    // Same reload as the resume observer, with the same first-login and
                    // missing-cycle guards.
                    currentAppraisalsCycle?.appraisalCycle?.let { viewModel.loadAppraisals(it) }
                }
            },
            retryContent = {
            PerformanceReviewFailure(performanceReviews, surveys360, drafts, viewModel, sharedPrefs, menuItems, pagerState, caseID, closeForm)
        })
        if (showSelector.value) {
            // Subtitle and options map role strings to labels: "Candidate" and "Manager" have
            // their own, every other value shows the staff label, and null roles are dropped from
            // the options.
            ConfirmDialog.show(title = stringResource(SharedR.string.global_nav_choose_role),
                subtitle = when (sharedPrefs.activeRole) {
                    "Candidate" -> stringResource(SharedR.string.global_nav_receiver)
                    "Manager" -> stringResource(SharedR.string.global_nav_manager)
                    else ->  stringResource(SharedR.string.global_nav_staff)
                },
                options = sharedPrefs.availableRoles.filterNotNull().map {
                    when (it) {
                        "Candidate" -> stringResource(SharedR.string.global_nav_receiver)
                        "Manager" -> stringResource(SharedR.string.global_nav_manager)
                        else -> stringResource(SharedR.string.global_nav_staff)
                    }
                },
                cancelText = stringResource(SharedR.string.global_nav_swipe_left_btn),
                confirmText = stringResource(SharedR.string.global_nav_next),
                isSingleSelect = true,
                onConfirm = { onBack() },
                onDismiss = toggleRoleSelector,
                onSelect = toggleRoleSelector)
        }
    }

}
