/*
 * Builds the forms screen as a restartable composable. It remembers screen state, starts loading,
 * reads badge counts and hands everything to a scaffold with two content lambdas. Two Boolean
 * flags, showCandidateDialog and showFormList, are created here together with remembered openers.
 * The openers go to the scaffold and the content lambdas, and the flags themselves go to
 * FormsScreenContent. Eight list states and three pager states are also made here and passed down.
 * After the scaffold, the restart group is closed and, when a scope comes back, Content is
 * registered to run again with the same arguments.
 */
package app.form

import app.attachment.SessionStore
import app.navigation.NavigateToDestinationHandler
import app.navigation.NavigationClickAction
import app.navigation.routes.NavActionHandler
import app.timesheet.ui2.CallbackGroup
import app.toggles.StateSetter
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UnreadItem
import androidx.compose.material.ScaffoldState

object FormsScreen {

    /**
     * The callback parameters are nullable and passed straight through. x is read only to build
     * the restart call, which passes x or 1.
     */
    @JvmStatic
    fun Content(
        sharedPrefs: SessionStore,
        context: ScaffoldState?,
        formsVM: FormsViewModel,
        navigator: NavigateToDestinationHandler?,
        onLog: (() -> Unit)?,
        backHandler: NavigationClickAction?,
        onFormSelected: NavActionHandler?,
        onProfile: NavigationClickAction?,
        onLogout: (() -> Unit)?,
        composer: androidx.compose.runtime.Composer,
        x: Int,
    ) {
        // One structural-equality policy serves both Boolean flags, so writing a value equal to
        // the current one is not treated as a change.
        val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(-613556828)
        // The lifecycle owner comes from LocalLifecycleOwner and is passed as the key of the
        // disposable effect below.
        val lifecycleOwner = composerImpl.consume(androidx.lifecycle.compose.LocalLifecycleOwner) as androidx.lifecycle.LifecycleOwner
        val inputs = arrayOfNulls<Any>(0)
        composerImpl.startReplaceGroup(297781617)
        // On first composition rememberedValue returns Composer.Empty, so TrueSupplier.INSTANCE is
        // stored once and later passes read it back. The same empty check guards every remembered
        // value in this method.
        var initialValue = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (initialValue === empty) {
            initialValue = app.ui.screens3.TrueSupplier.INSTANCE
            composerImpl.updateRememberedValue(initialValue)
        }
        val initialValueFactory = initialValue as Function0<*>
        composerImpl.endReplaceGroup()
        val savedState = K6.ScreenHelpers.rememberSaved(inputs, null, initialValueFactory, composerImpl, 3080, 6) as androidx.compose.runtime.MutableState<*>
        // Eight separate list states are kept, and every one of them is handed to both
        // LoadingIndicatorContent and FormsScreenContent.
        val tabIndex = m0.LazyListStates.rememberLazyListState(0, composerImpl, 3)
        val pageIndex = m0.LazyListStates.rememberLazyListState(0, composerImpl, 3)
        val countStateHolder = m0.LazyListStates.rememberLazyListState(0, composerImpl, 3)
        val searchStateHolder = m0.LazyListStates.rememberLazyListState(0, composerImpl, 3)
        val pickerState = m0.LazyListStates.rememberLazyListState(0, composerImpl, 3)
        val dialogState = m0.LazyListStates.rememberLazyListState(0, composerImpl, 3)
        val filterState = m0.LazyListStates.rememberLazyListState(0, composerImpl, 3)
        val sortState = m0.LazyListStates.rememberLazyListState(0, composerImpl, 3)
        // This group holds four slots in fixed order: the candidate flag, its opener, the
        // form-list flag and its opener. Slots are matched by position, so reordering them or
        // making one conditional would mix them up.
        composerImpl.startReplaceGroup(297802778)
        var candidateDialogValue = composerImpl.rememberedValue()
        if (candidateDialogValue === empty) {
            candidateDialogValue = androidx.compose.runtime.mutableStateOf(false, policy)
            composerImpl.updateRememberedValue(candidateDialogValue)
        }
        val showCandidateDialog = candidateDialogValue as androidx.compose.runtime.MutableState<*>
        var openCandidateDialogValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 297804968)
        if (openCandidateDialogValue === empty) {
            // The opener is built from the flag once and stored, so the scaffold and
            // FormsScreenContent receive the same function object on every pass.
            openCandidateDialogValue = StateSetter(showCandidateDialog, 15)
            composerImpl.updateRememberedValue(openCandidateDialogValue)
        }
        val openCandidateDialog = openCandidateDialogValue as Function0<*>
        var formListValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 297807578)
        if (formListValue === empty) {
            formListValue = androidx.compose.runtime.mutableStateOf(false, policy)
            composerImpl.updateRememberedValue(formListValue)
        }
        val showFormList = formListValue as androidx.compose.runtime.MutableState<*>
        var openFormListValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 297809768)
        if (openFormListValue === empty) {
            // The form-list opener follows the same pattern and goes to LoadingIndicatorContent
            // and FormsScreenContent.
            openFormListValue = StateSetter(showFormList, 16)
            composerImpl.updateRememberedValue(openFormListValue)
        }
        val openFormList = openFormListValue as Function0<*>
        composerImpl.endReplaceGroup()
        // Registers a disposable effect keyed on the lifecycle owner, with CallbackGroup given the
        // owner, the view model and the session store.
        J0.ComposeCalls.disposableEffect(lifecycleOwner, CallbackGroup(lifecycleOwner, formsVM, sharedPrefs, 10), composerImpl)
        // The load effect's key is the constant true, so no later pass changes it. LoadFormsEffect
        // receives the view model.
        J0.ComposeCalls.launchedEffect(composerImpl, true, LoadFormsEffect(formsVM, null))
        // Only formsState is read as a value here, and the other states are passed on as state
        // objects. The local names differ from what they hold: submissions is managersState, forms
        // is submissionsState, formDetail is peersState, formSave is approveState, formDelete is
        // submitState and drafts is rejectState.
        val unread = formsVM.formsState.value as UIState<*>
        val submissions = formsVM.managersState
        val forms = formsVM.submissionsState
        val formDetail = formsVM.peersState
        val formSave = formsVM.approveState
        val formDelete = formsVM.submitState
        val drafts = formsVM.rejectState
        // There are two tabs, each a pair of label and painter, and tabs.size (2) is the tab
        // pager's page count.
        val tabs = listOf(
            *arrayOf<Pair<*, *>>(
                Pair(Ng.ScreenCalls.stringResource(composerImpl, 2131952616), K6.ScreenHelpers.painter(2131231058, composerImpl, 0)),
                Pair(Ng.ScreenCalls.stringResource(composerImpl, 2131952609), K6.ScreenHelpers.painter(2131231071, composerImpl, 0)),
            ),
        )
        // The tab pager starts at the view model's selectedTab, read on this pass.
        val tabPagerState = app.compose.helpers.PagerStates.rememberPager(formsVM.selectedTab.intValue, { tabs.size }, composerImpl, 0, 2)
        val formsPage = formsVM.formsPage.intValue
        composerImpl.startReplaceGroup(297853821)
        // Each page-count provider is a PageCountProvider(0) remembered once in its own group, so
        // each pager keeps the same provider object.
        var formsPageCount = composerImpl.rememberedValue()
        if (formsPageCount === empty) {
            formsPageCount = PageCountProvider(0)
            composerImpl.updateRememberedValue(formsPageCount)
        }
        val formsPageCountProvider = formsPageCount as Function0<*>
        composerImpl.endReplaceGroup()
        // The forms pager starts at formsPage and the submissions pager below at submissionsPage,
        // each read when this pass runs.
        val formsPagerState = app.compose.helpers.PagerStates.rememberPager(formsPage, formsPageCountProvider, composerImpl, 384, 2)
        val submissionsPage = formsVM.submissionsPage.intValue
        composerImpl.startReplaceGroup(297858397)
        var submissionsPageCount = composerImpl.rememberedValue()
        if (submissionsPageCount === empty) {
            submissionsPageCount = PageCountProvider(0)
            composerImpl.updateRememberedValue(submissionsPageCount)
        }
        val submissionsPageCountProvider = submissionsPageCount as Function0<*>
        composerImpl.endReplaceGroup()
        val submissionsPagerState = app.compose.helpers.PagerStates.rememberPager(submissionsPage, submissionsPageCountProvider, composerImpl, 384, 2)
        val title = Ng.ScreenCalls.stringResource(composerImpl, 2131952284)
        // The top-bar flag follows hasChatModule.
        val topBarEnabled = sharedPrefs.hasChatModule()
        // Having multiple roles means more than one entry: a null list or ["Candidate"] gives
        // false, and two roles give true.
        val hasMultipleRoles = sharedPrefs.availableRoles.orEmpty().size > 1
        // Both badges come from the same UnreadItem, read twice. Null data gives "0" for both, and
        // 3 unread notifications give "3".
        val unreadItem = unread.data as UnreadItem?
        val notificationCount = (unreadItem?.totalUnreadNotifications ?: 0).toString()
        val unreadChatItem = unread.data as UnreadItem?
        val chatCount = (unreadChatItem?.totalUnreadChatMessages ?: 0).toString()
        // The scaffold gets the same title resource twice, the two badge strings, the navigation
        // callbacks and openCandidateDialog. It also receives LoadingIndicatorContent and
        // FormsScreenContent as composable lambdas.
        Lg.ScreenBuilders.appScaffold(
            context,
            sharedPrefs,
            title,
            topBarEnabled,
            true,
            hasMultipleRoles,
            false,
            true,
            Ng.ScreenCalls.stringResource(composerImpl, 2131952284),
            notificationCount,
            chatCount,
            null,
            onProfile,
            navigator,
            backHandler,
            onLog,
            openCandidateDialog,
            null,
            false,
            false,
            false,
            R0.ComposableLambdaCalls.rememberComposableLambda(
                1232047501,
                LoadingIndicatorContent(
                    tabPagerState,
                    formsPagerState,
                    tabIndex,
                    pageIndex,
                    countStateHolder,
                    searchStateHolder,
                    submissionsPagerState,
                    pickerState,
                    dialogState,
                    filterState,
                    sortState,
                    submissions,
                    onFormSelected,
                    savedState,
                    openFormList,
                    forms,
                ),
                composerImpl,
            ),
            // The frame's quick menu, whose modules' routes (Swap requests with the roster) go to the navigator.
            true,
            false,
            0,
            0.0f,
            null,
            null,
            R0.ComposableLambdaCalls.rememberComposableLambda(
                1504608404,
                FormsScreenContent(
                    onLogout,
                    forms,
                    formDetail,
                    formSave,
                    formDelete,
                    drafts,
                    formsVM,
                    sharedPrefs,
                    openCandidateDialog,
                    openFormList,
                    submissions,
                    savedState,
                    tabs,
                    tabPagerState,
                    tabIndex,
                    pageIndex,
                    countStateHolder,
                    searchStateHolder,
                    onFormSelected,
                    pickerState,
                    dialogState,
                    filterState,
                    sortState,
                    showCandidateDialog,
                    showFormList,
                ),
                composerImpl,
            ),
            composerImpl,
            12607488,
            102236160,
            100663344,
            261752896,
        )
        // Closing the restart group may return a scope. If it does, Content is registered to run
        // again with the same arguments, the new composer, and x with its lowest bit set.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { restartComposer, _ -> Content(
                sharedPrefs,
                context,
                formsVM,
                navigator,
                onLog,
                backHandler,
                onFormSelected,
                onProfile,
                onLogout,
                restartComposer,
                x or 1,
            ) }
        }
    }
}
