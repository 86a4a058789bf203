/*
 * Composes the payslip screen: it sets up screen-local state, reads the view model's UI states and
 * hands them, with the navigation objects, to AppScaffold and to a PayslipScreenContent body. Each
 * local object follows one pattern. The composer's remembered value at the current slot is read,
 * the object is built only when that value is Composer.Empty (or, for toggles, when their state
 * changed), and it is stored back, so the same instance survives recompositions. The body runs
 * inside a restart group whose scope is given a block built from the same arguments.
 */
package app.payslip.ui

import android.content.Context
import app.attachment.SessionStore
import app.payslip.ui.PayslipTabSelectAction as LaunchOnIndexAction
import app.navigation.MainRoute
import app.payslip.ui.PayslipStartEffect as ActionLambda
import app.navigation.routes.NavEventHandler
import app.navigation3.NavigationActions
import app.restart.PayslipContent1
import app.scaffold.AppScaffold
import app.share.ContextTextAction
import app.appraisal.load.ToggleAction
import app.ui.button.DismissLambdaFactory
import app.util2.CommonHelpers
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UnreadItem
import forms.FormNavigator
import androidx.compose.material.ScaffoldState

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
fun PayslipContent(
    context: Context,
    sharedPrefs: SessionStore,
    screenContext: ScaffoldState,
    navigator: FormNavigator,
    payslipVM: PayslipViewModel,
    navEventHandler: NavEventHandler,
    sessionLauncher: Function0<Unit>,
    navigation: NavigationActions,
    navigation1: NavigationActions,
    navigation2: NavigationActions,
    composeState: Function0<Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // One structural-equality policy is shared by the text state and both flag states, so writing
    // a value equal to the current one does not notify readers.
    val snapshotPolicy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
    val composerImpl = composer as androidx.compose.runtime.Composer
    // This restart group must be closed by endRestartGroup at the end of the function, and its key
    // must stay fixed so the slot table matches this call across recompositions.
    composerImpl.startRestartGroup(1882141217)
    val rememberedScopeHolder = composerImpl.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    // The scope holder is created only on first composition and reused afterwards. As a
    // CompositionScopedCoroutineScopeCanceller it ties the coroutine scope to this call's time in
    // the composition, so work started on it ends when the screen leaves.
    val coroutineScope =
        ((if (rememberedScopeHolder === empty) androidx.lifecycle.ComposeNodeHelpers.rememberScopeCanceller(J0.ComposeCalls.compositionCoroutineScope(composerImpl), composerImpl) else rememberedScopeHolder) as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
    val lifecycleOwner = composerImpl.consume(androidx.lifecycle.compose.LocalLifecycleOwner) as androidx.lifecycle.LifecycleOwner
    val textAction = ContextTextAction(context, 3)
    val firstInputs = arrayOfNulls<Any>(0)
    composerImpl.startReplaceGroup(-90196872)
    var firstInitValue = composerImpl.rememberedValue()
    // Empty means nothing is stored in this slot yet, so the initializer object is created once
    // and then kept.
    if (firstInitValue === empty) {
        firstInitValue = DismissLambdaFactory(14)
        composerImpl.updateRememberedValue(firstInitValue)
    }
    val firstInit = firstInitValue as Function0<*>
    composerImpl.endReplaceGroup()
    // The result is used as a Boolean state; firstToggle and the action given to the lifecycle
    // effect share this same instance.
    val firstSavedState = K6.ScreenHelpers.rememberSaved(firstInputs, null, firstInit, composerImpl, 3080, 6) as androidx.compose.runtime.MutableState<Boolean>
    composerImpl.startReplaceGroup(-90195000)
    val firstStateChanged = composerImpl.changed(firstSavedState)
    var firstToggleValue = composerImpl.rememberedValue()
    // The toggle is rebuilt whenever the composer reports that firstSavedState changed since the
    // last composition, so it never keeps a reference to an old state object.
    if (firstStateChanged || firstToggleValue === empty) {
        firstToggleValue = ToggleAction(firstSavedState, 10)
        composerImpl.updateRememberedValue(firstToggleValue)
    }
    val firstToggle = firstToggleValue as () -> Unit
    composerImpl.endReplaceGroup()
    // Both tabs use the same icon resource and differ only in their label strings.
    val tabs = listOf(
        Pair(CommonHelpers.getStringResource(composerImpl, 2131952754), K6.ScreenHelpers.painter(2131231142, composerImpl, 0)),
        Pair(CommonHelpers.getStringResource(composerImpl, 2131953220), K6.ScreenHelpers.painter(2131231142, composerImpl, 0))
    )
    // The pager starts on page 0 and takes its page count from tabs.size, which is 2 here.
    val pagerState = app.compose.helpers.PagerStates.rememberPager(0, { tabs.size }, composerImpl, 0, 3)
    val launchOnIndexAction = LaunchOnIndexAction(3, coroutineScope, pagerState)
    val secondInputs = arrayOfNulls<Any>(0)
    composerImpl.startReplaceGroup(-90175751)
    var secondInitValue = composerImpl.rememberedValue()
    if (secondInitValue === empty) {
        secondInitValue = DismissLambdaFactory(15)
        composerImpl.updateRememberedValue(secondInitValue)
    }
    val secondInit = secondInitValue as Function0<*>
    composerImpl.endReplaceGroup()
    val secondSavedState = K6.ScreenHelpers.rememberSaved(secondInputs, null, secondInit, composerImpl, 3080, 6) as androidx.compose.runtime.MutableState<Boolean>
    // This group stays open across the second toggle and every text and flag state below. It is
    // closed only after the last flag toggle has been remembered.
    composerImpl.startReplaceGroup(-90173738)
    val secondStateChanged = composerImpl.changed(secondSavedState)
    var secondToggleValue = composerImpl.rememberedValue()
    if (secondStateChanged || secondToggleValue === empty) {
        secondToggleValue = ToggleAction(secondSavedState, 11)
        composerImpl.updateRememberedValue(secondToggleValue)
    }
    val secondToggle = secondToggleValue as () -> Unit
    var textValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, -90171009)
    if (textValue === empty) {
        // The text state starts as an empty string and the two flag states start false; each is
        // created only the first time its slot is read.
        textValue = androidx.compose.runtime.mutableStateOf("", snapshotPolicy)
        composerImpl.updateRememberedValue(textValue)
    }
    val textState = textValue as androidx.compose.runtime.MutableState<String>
    var firstFlagValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, -90169118)
    if (firstFlagValue === empty) {
        firstFlagValue = androidx.compose.runtime.mutableStateOf(false, snapshotPolicy)
        composerImpl.updateRememberedValue(firstFlagValue)
    }
    val firstFlagState = firstFlagValue as androidx.compose.runtime.MutableState<Boolean>
    var firstFlagToggleValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, -90167098)
    if (firstFlagToggleValue === empty) {
        firstFlagToggleValue = ToggleAction(firstFlagState, 12)
        composerImpl.updateRememberedValue(firstFlagToggleValue)
    }
    val firstFlagToggle = firstFlagToggleValue as () -> Unit
    var secondFlagValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, -90164798)
    if (secondFlagValue === empty) {
        secondFlagValue = androidx.compose.runtime.mutableStateOf(false, snapshotPolicy)
        composerImpl.updateRememberedValue(secondFlagValue)
    }
    val secondFlagState = secondFlagValue as androidx.compose.runtime.MutableState<Boolean>
    var secondFlagToggleValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, -90162608)
    if (secondFlagToggleValue === empty) {
        secondFlagToggleValue = ToggleAction(secondFlagState, 13)
        composerImpl.updateRememberedValue(secondFlagToggleValue)
    }
    val secondFlagToggle = secondFlagToggleValue as () -> Unit
    composerImpl.endReplaceGroup()
    val unreadState = payslipVM.assignmentsLoadingState.value as UIState<*>
    val assignmentsState = payslipVM.assignmentsUiState
    val unreadItemsState = payslipVM.unreadItemsUiState
    val payslipsState = payslipVM.payslipsUiState
    val payslipEmailState = payslipVM.payslipEmailUiState
    val payrollEmailState = payslipVM.payrollEmailUiState
    val payslipDownloadState = payslipVM.payslipDownloadUiState
    val payslipsDownloadState = payslipVM.payslipsDownloadUiState
    val payrollDownloadState = payslipVM.payrollDownloadUiState
    J0.ComposeCalls.disposableEffect(lifecycleOwner, ActionLambda(lifecycleOwner, payslipVM, firstToggle, firstSavedState, 6), composerImpl)
    val title = CommonHelpers.getStringResource(composerImpl, 2131952755)
    val hasChatModule = sharedPrefs.hasChatModule()
    // True only when two or more roles are available; one role or none gives false.
    val hasMultipleRoles = sharedPrefs.availableRoles.size > 1
    // Missing data falls back to a count of 0, so null data gives the badge text "0", while a
    // totalUnreadNotifications of 3 becomes "3"; the chat count works the same way.
    val unreadData = unreadState.data as UnreadItem?
    val unreadNotificationsText = (unreadData?.totalUnreadNotifications ?: 0).toString()
    val unreadChatData = unreadState.data as UnreadItem?
    val unreadChatMessagesText = (unreadChatData?.totalUnreadChatMessages ?: 0).toString()
    val route = MainRoute.PAYSLIP.value
    // The same toggle goes to both the content body and AppScaffold, so either one flips the one
    // shared secondFlagState.
    val scaffoldToggle = secondFlagToggle
    // PayslipScreenContent is given every state, toggle and action set up above and becomes the
    // body passed to AppScaffold.
    val content = R0.ComposableLambdaCalls.rememberComposableLambda(
        -996814543,
        PayslipScreenContent(composeState, firstFlagToggle, payslipVM, sharedPrefs, scaffoldToggle, payslipDownloadState, navigator, secondToggle, navigation, payslipsDownloadState, context, payrollDownloadState, payslipEmailState, textState, textAction, payrollEmailState, assignmentsState, unreadItemsState, payslipsState, tabs, pagerState, launchOnIndexAction, firstFlagState, secondSavedState, secondFlagState),
        composerImpl
    )
    // AppScaffold receives the title, the chat and role flags, the payslip route and the unread
    // badge texts, along with the navigation objects, the scaffold toggle and the body content.
    AppScaffold(
        screenContext,
        null,
        title,
        hasChatModule,
        true,
        hasMultipleRoles,
        false,
        true,
        route,
        unreadNotificationsText,
        unreadChatMessagesText,
        null,
        navigation2,
        navEventHandler,
        navigation1,
        sessionLauncher,
        scaffoldToggle,
        null,
        false,
        false,
        false,
        null,
        false,
        false,
        0,
        0.0f,
        null,
        null,
        content,
        composerImpl,
        113270784,
        102236160,
        100663296,
        268044354
    )
    // endRestartGroup returns null when this group has no scope to restart on its own. Otherwise
    // updateScope hands the scope a PayslipContent1 built from the same arguments, coroutine scope
    // and lifecycle owner, for recomposition to call.
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(PayslipContent1(context, sharedPrefs, coroutineScope, screenContext, lifecycleOwner, navigator, payslipVM, navEventHandler, sessionLauncher, navigation, navigation1, navigation2, composeState, changed))
    }
}
