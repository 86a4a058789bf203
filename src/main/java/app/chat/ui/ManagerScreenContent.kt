/*
 * Renders one of two Compose screens from a single function object, chosen by which constructor
 * built it. The constructor stores every argument in an untyped field, and invoke later casts each
 * field back to the type that constructor took, so the same field holds different kinds of value
 * in the two branches. Each branch draws two UIState-driven sections through
 * UiStateViews.stateContent. It then adds branch-specific content and a set of dialogs, each
 * guarded by a state value read during composition.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import actions.ConfirmAction
import actions.ManagerPickAction
import actions.RefreshAction
import actions.ScreenActions
import actions.ScreenContentState
import android.content.Context
import callbacks.SubmitCallback
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.UIState
import common.SimpleCallback
import confirm.ConfirmCallback
import details.DetailDialog
import details.DetailListContent
import dialog.Dialogs
import filters.FilterOptions
import forms.FormHandler
import handlers.EventHandler
import headers.HeaderContent
import kotlin.jvm.internal.A_2
import listeners.DismissListener
import loaders.RecordLoader
import managers.ManagerActions
import managers.ManagerViewModel
import navigation.Navigator
import prompts.PromptDialogs
import records.RecordViewModel
import refresh.RefreshViews
import retry.RetryContent
import screens.ScreenModel
import sections.SectionController
import sections.SectionHeader
import sections.SectionRetry
import states.UiStateViews
import tabs.TabbedContent

/**
 * Composable content shared by two screens, chosen by [variant]:
 * 0 shows the manager lists with their dialogs, 1 shows the record sections inside an error wrapper.
 */
class ManagerScreenContent : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: the first one stores 1 and the second one stores 0. invoke
     * switches on this value, so it decides which set of casts is applied to the other fields.
     */
    val variant: Int
    /**
     * In branch 0 this holds a U0.p_2 that is iterated and also handed to ManagerRefreshContent.
     * In branch 1 it holds the ScreenModel passed to HeaderContent and ErrorContainer.
     */
    val states: Any?
    val extraStates: Any?
    val onBack: Function0<*>
    /**
     * Each branch passes this to the confirm and message dialogs. Branch 0 also hands it to
     * ManagerRefreshContent, and branch 1 hands it to TabbedContent.
     */
    val onConfirm: Function0<*>
    /**
     * Branch 0 uses it as the picker's cancel action. Branch 1 uses it for the retry content, the
     * dismiss listener and the final error dialog.
     */
    val onCancel: Function0<*>
    /**
     * Its value must be a UIState in both branches, because it drives the first stateContent call.
     */
    val primaryState: MutableState<Any?>
    /**
     * Passed unchanged to every header, retry and list lambda of the two top sections in both
     * branches.
     */
    val modifier: forms.FormNavigator
    /**
     * Holds a RefreshAction for refreshBox in branch 0, and a RecordViewModel in branch 1 that the
     * retry, list, dialog callbacks and TabbedContent share.
     */
    val refreshAction: Any?
    val errorMessageState: MutableState<Any?>
    /**
     * Holds a ManagerViewModel in branch 0 and a RecordLoader in branch 1.
     */
    val viewModel: Function<*>
    /**
     * Holds a SectionController in branch 0 and an EventHandler in branch 1.
     */
    val controller: Any?
    val secondaryState: MutableState<Any?>
    /**
     * Passed on to child content and callbacks in both branches. Branch 1 also reads it as a
     * UIState for the error summary.
     */
    val detailState: MutableState<Any?>
    /**
     * Like detailState, branch 1 reads it as a UIState. Both branches pass it to callbacks that
     * can change it.
     */
    val summaryState: MutableState<Any?>
    /**
     * Branch 0 reads its value as a Boolean that shows the error dialog. Branch 1 reads it as a
     * UIState whose error fields feed the error summary.
     */
    val statusState: MutableState<Any?>
    /**
     * Branch 0 reads its value as a Boolean that shows the confirm prompt. Branch 1 only passes it
     * to TabbedContent.
     */
    val promptState: MutableState<Any?>
    /**
     * The same list is passed to the list sections, the refresh content, ConfirmAction and
     * TabbedContent.
     */
    val items: List<*>
    /**
     * Holds a ManagerSelection in branch 0 and a PagerState in branch 1.
     */
    val pageState: Any?
    val filterState: Any?
    val navigator: Navigator
    /**
     * Holds a ManagerActions in branch 0 and a second PagerState in branch 1.
     */
    val actionState: Any?
    val header: Any?
    val inputHandler: Any?
    val selectedRef: Any?
    val pickerVisibleState: MutableState<Any?>
    /**
     * Used only in callbacks and content that are created here, never read directly.
     */
    val context: Context
    /**
     * Branch 0 reads a UIState whose data is the list of managers. Branch 1 reads a Boolean that
     * shows the confirmation message dialog.
     */
    val managersState: MutableState<Any?>
    /**
     * Its type depends on the branch, as the comment inside the Boolean check further down
     * explains.
     */
    val secondaryFilter: Any?

    constructor(
        states: ScreenModel,
        extraStates: ScreenContentState,
        onBack: Function0<*>,
        onConfirm: Function0<*>,
        onCancel: Function0<*>,
        primaryState: MutableState<Any?>,
        modifier: forms.FormNavigator,
        refreshAction: RecordViewModel,
        errorMessageState: MutableState<Any?>,
        viewModel: RecordLoader,
        controller: EventHandler,
        secondaryState: MutableState<Any?>,
        detailState: MutableState<Any?>,
        summaryState: MutableState<Any?>,
        statusState: MutableState<Any?>,
        promptState: MutableState<Any?>,
        items: List<*>,
        pageState: p0.d_2,
        filterState: MutableIntState,
        navigator: Navigator,
        actionState: p0.d_2,
        header: ScreenActions,
        inputHandler: EventHandler,
        selectedRef: EventHandler,
        pickerVisibleState: MutableState<Any?>,
        context: Context,
        managersState: MutableState<Any?>,
        secondaryFilter: MutableState<Any?>
    ) {
        // This constructor takes the record-screen types, so it selects branch 1. Every field is a
        // val, so each one must be assigned exactly once here.
        variant = 1
        this.states = states
        this.extraStates = extraStates
        this.onBack = onBack
        this.onConfirm = onConfirm
        this.onCancel = onCancel
        this.primaryState = primaryState
        this.modifier = modifier
        this.refreshAction = refreshAction
        this.errorMessageState = errorMessageState
        this.viewModel = viewModel
        this.controller = controller
        this.secondaryState = secondaryState
        this.detailState = detailState
        this.summaryState = summaryState
        this.statusState = statusState
        this.promptState = promptState
        this.items = items
        this.pageState = pageState
        this.filterState = filterState
        this.navigator = navigator
        this.actionState = actionState
        this.header = header
        this.inputHandler = inputHandler
        this.selectedRef = selectedRef
        this.pickerVisibleState = pickerVisibleState
        this.context = context
        this.managersState = managersState
        this.secondaryFilter = secondaryFilter
    }

    /**
     * Called by Compose with the current Composer and the change flags. It emits UI as a side
     * effect and always returns Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                // These casts assume the branch-0 constructor built the object. If a field holds a
                // value of another type, a ClassCastException is thrown before anything is drawn.
                val pickedRef = selectedRef as A_2
                val actions = actionState as ManagerActions
                val filters = filterState as FilterOptions
                val selection = pageState as ManagerSelection
                val composerState = composer as androidx.compose.runtime.Composer
                val changedFlags = (changed as Number).toInt()
                val stateList = states as U0.p_2
                val managerViewModel = viewModel as ManagerViewModel
                val sectionController = controller as SectionController
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changedFlags and 0xb) == 2 && (composerState as androidx.compose.runtime.Composer).skipping) {
                    (composerState as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The first section. Each lambda is wrapped by rememberComposableLambda under
                    // its own fixed key, so Compose keeps it across recompositions. The trailing
                    // int argument (the same one recurs below) is passed on to stateContent.
                    UiStateViews.stateContent(
                        primaryState.value as UIState<*>,
                        R0.ComposableLambdaCalls.rememberComposableLambda(1016069331, SectionHeader(modifier, managerViewModel, 1), composerState),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            1952929393,
                            SectionRetry(modifier, onBack, sectionController, errorMessageState, 1),
                            composerState
                        ),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -2001180351,
                            ManagerListSection(modifier, selection, sectionController, items, filters, actions, 0),
                            composerState
                        ),
                        composerState,
                        3512
                    )
                    // The second section, driven by secondaryState. It differs from the first only
                    // in the lambda keys, the SectionHeader and SectionRetry tags 1→2, and the
                    // ManagerListSection tag 0→1.
                    UiStateViews.stateContent(
                        secondaryState.value as UIState<*>,
                        R0.ComposableLambdaCalls.rememberComposableLambda(2065328828, SectionHeader(modifier, managerViewModel, 2), composerState),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            444716250,
                            SectionRetry(modifier, onBack, sectionController, errorMessageState, 2),
                            composerState
                        ),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            796097802,
                            ManagerListSection(modifier, selection, sectionController, items, filters, actions, 1),
                            composerState
                        ),
                        composerState,
                        3512
                    )
                    val composerImpl = composerState as androidx.compose.runtime.Composer
                    // The loop below emits a different number of stateContent calls whenever
                    // stateList changes size. Wrapping it in its own replace group keeps that
                    // changing content separate from the groups around it.
                    composerImpl.startReplaceGroup(-869620591)
                    // One stateContent is emitted per entry, and the entry's index is passed to
                    // ManagerRetry. For example, the third state (index 2) gets a retry lambda
                    // built with 2. An empty list emits nothing here.
                    stateList.forEachIndexed { index, state ->
                        UiStateViews.stateContent(
                            state as UIState<*>,
                            R0.ComposableLambdaCalls.rememberComposableLambda(1413681073, ManagerHeader(managerViewModel, 0), composerImpl),
                            R0.ComposableLambdaCalls.rememberComposableLambda(
                                -1843946669,
                                ManagerRetry(onBack, sectionController, index, errorMessageState, 0),
                                composerImpl
                            ),
                            ManagerSingletons.emptyContent,
                            composerImpl,
                            3512
                        )
                    }
                    composerImpl.endReplaceGroup()
                    // The refresh indicator is driven by isRefreshing of the UIState that zg.p_2.S
                    // returns for stateList.
                    val refreshing = (zg.p_2.S(stateList) as UIState<*>).isRefreshing
                    // Everything inside refreshBox comes from ManagerRefreshContent. It receives
                    // header as a String, both state lists, the form handler and the picked
                    // reference; its other inputs are passed unchanged from the fields.
                    // refreshAction is cast to RefreshAction at this point.
                    RefreshViews.refreshBox(
                        null,
                        refreshing,
                        refreshAction as RefreshAction,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -1511758121,
                            ManagerRefreshContent(
                                items,
                                header as String,
                                states as U0.p_2,
                                extraStates as U0.p_2,
                                inputHandler as FormHandler,
                                onConfirm,
                                detailState,
                                context,
                                controller as SectionController,
                                summaryState,
                                pickedRef,
                                onCancel,
                                navigator,
                                secondaryFilter as FilterOptions
                            ),
                            composerImpl
                        ),
                        composerImpl,
                        3072,
                        1
                    )
                    // Each conditional dialog sits in its own replace group, so whether it is
                    // shown or hidden does not shift the slots of the content that follows.
                    composerImpl.startReplaceGroup(-869513928)
                    // When the flag is true, an error dialog shows the current text of
                    // errorMessageState. Its dismiss action is onBack.
                    if (statusState.value as Boolean) {
                        Dialogs.messageDialog(
                            null, null, errorMessageState.value as String, 0, false,
                            K6.ScreenHelpers.painter(2131231176, composerImpl, 0),
                            Ng.ScreenCalls.stringResource(composerImpl, 2131952683), null, null, false, false, false, onBack, null, null,
                            composerImpl, 262144, 3078, 56155
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-869501062)
                    // The prompt shows two string resources. ConfirmAction is given the context,
                    // items, controller and three states, so the confirm path can update
                    // summaryState and detailState as well as call onConfirm.
                    if (promptState.value as Boolean) {
                        val title = Ng.ScreenCalls.stringResource(composerImpl, 2131952842)
                        val message = Ng.ScreenCalls.stringResource(composerImpl, 2131952069)
                        val confirmAction = ConfirmAction(
                            context,
                            onBack,
                            items,
                            controller as SectionController,
                            onConfirm,
                            errorMessageState,
                            summaryState,
                            detailState,
                            1
                        )
                        PromptDialogs.confirmDialog(
                            title, null, true, false, 0, message, null, null, null, confirmAction, onConfirm,
                            composerImpl, 384, 48, 954
                        )
                    }
                    composerImpl.endReplaceGroup()
                    if (pickerVisibleState.value as Boolean) {
                        // If the managers state has no data yet, the picker still opens, but with
                        // an empty list of names.
                        val data = (managersState.value as UIState<*>).data as List<*>?
                        val managers = data ?: emptyList<Any?>()
                        val title = Ng.ScreenCalls.stringResource(composerImpl, 2131952851)
                        val message = Ng.ScreenCalls.stringResource(composerImpl, 2131952508)
                        // map keeps the order of the list. Position i in names therefore refers to
                        // managers[i], which is the same list that ManagerPickAction receives.
                        val names = managers.map { (it as Manager).name }
                        val confirmText = Ng.ScreenCalls.stringResource(composerImpl, 2131952067)
                        val cancelText = Ng.ScreenCalls.stringResource(composerImpl, 2131952881)
                        val emptyText = Ng.ScreenCalls.stringResource(composerImpl, 2131951812)
                        pl.droidsonroids.gif.ReasonPickDialog.show(
                            title, message, names, false, null, confirmText, cancelText, emptyText,
                            ManagerPickAction(managers, pickedRef, sectionController, onCancel, 3), onCancel,
                            composerImpl, 512, 48, 568
                        )
                    }
                }
                // Both paths of this branch, skipped or drawn, end here.
                return Unit
            }
            else -> {
                // These casts assume the object was built by the branch-1 constructor.
                val composerState = composer as androidx.compose.runtime.Composer
                val changedFlags = (changed as Number).toInt()
                val eventHandler = controller as EventHandler
                val recordLoader = viewModel as RecordLoader
                val screenModel = states as ScreenModel
                val recordViewModel = refreshAction as RecordViewModel
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changedFlags and 0xb) == 2 && (composerState as androidx.compose.runtime.Composer).skipping) {
                    (composerState as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The first record section. HeaderContent gets tag 25, RetryContent gets tag 3
                    // with onCancel, and DetailListContent gets tag 0.
                    UiStateViews.stateContent(
                        primaryState.value as UIState<*>,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-579238150, HeaderContent(modifier, screenModel, 25), composerState),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            1355440024,
                            RetryContent(modifier, onCancel, recordViewModel, errorMessageState, 3),
                            composerState
                        ),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            1417134115,
                            DetailListContent(modifier, recordLoader, recordViewModel, eventHandler, 0),
                            composerState
                        ),
                        composerState,
                        3512
                    )
                    // The second section, driven by secondaryState. It uses tags 26, 4 and 1 and
                    // its own lambda keys.
                    UiStateViews.stateContent(
                        secondaryState.value as UIState<*>,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-1422831261, HeaderContent(modifier, screenModel, 26), composerState),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -1917945215,
                            RetryContent(modifier, onCancel, recordViewModel, errorMessageState, 4),
                            composerState
                        ),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            1535501388,
                            DetailListContent(modifier, recordLoader, recordViewModel, eventHandler, 1),
                            composerState
                        ),
                        composerState,
                        3512
                    )
                    // The three slots always go in the order detail, summary, status, for both
                    // codes and messages.
                    val errorMessages = arrayOfNulls<String>(3)
                    val errorCodes = IntArray(3)
                    val detailHasError = (detailState.value as UIState<*>).hasError
                    val summaryHasError = (summaryState.value as UIState<*>).hasError
                    val statusHasError = (statusState.value as UIState<*>).hasError
                    // True when at least one of the three states reports hasError.
                    val anyError = util.ArrayUtils.anyTrue(booleanArrayOf(detailHasError, summaryHasError, statusHasError))
                    errorCodes[0] = (detailState.value as UIState<*>).errorCode
                    errorCodes[1] = (summaryState.value as UIState<*>).errorCode
                    errorCodes[2] = (statusState.value as UIState<*>).errorCode
                    // True when any of the three error codes is 401, the HTTP Unauthorized status.
                    // This is passed to ErrorContainer separately from anyError.
                    val unauthorized = util.ArrayUtils.contains(errorCodes, 401)
                    errorMessages[0] = (detailState.value as UIState<*>).errorMessage
                    errorMessages[1] = (summaryState.value as UIState<*>).errorMessage
                    errorMessages[2] = (statusState.value as UIState<*>).errorMessage
                    // The last non-null message is shown.
                    var message = ""
                    // Later slots overwrite earlier ones. For example, [null, "read timeout",
                    // null] yields "read timeout", and ["a", "b", null] yields "b". A non-null
                    // empty string also overwrites, so ["a", "", null] yields "".
                    for (errorMessage in errorMessages) {
                        if (errorMessage != null) {
                            message = errorMessage
                        }
                    }
                    // An empty result falls through to the generic text. This happens when all
                    // three messages are null, or when the last non-null one is empty.
                    if (message.length > 0) {
                        // A message that K6.ScreenHelpers.containsIgnoringCase matches against "timeout" is replaced with
                        // user-facing wording. The raw text is dropped.
                        if (K6.ScreenHelpers.containsIgnoringCase(message, "timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        }
                    } else {
                        message = "An error occurred. Please try again"
                    }
                    // ErrorContainer receives the three derived values along with the
                    // TabbedContent lambda. In this branch pageState and actionState are cast to
                    // PagerState, and header to ScreenActions.
                    val contentState = extraStates as ScreenContentState
                    android.support.v4.media.session.SharedComposables.ErrorContainer(
                        anyError,
                        unauthorized,
                        message,
                        screenModel,
                        null,
                        contentState,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            1076424243,
                            TabbedContent(
                                contentState,
                                detailState,
                                summaryState,
                                promptState,
                                statusState,
                                items,
                                pageState as androidx.compose.foundation.pager.PagerState,
                                filterState as MutableIntState,
                                navigator,
                                actionState as androidx.compose.foundation.pager.PagerState,
                                header as ScreenActions,
                                inputHandler as EventHandler,
                                refreshAction as RecordViewModel,
                                onBack,
                                onConfirm,
                                selectedRef as EventHandler
                            ),
                            composerState
                        ),
                        composerState,
                        1572864,
                        16
                    )
                    val composerImpl = composerState as androidx.compose.runtime.Composer
                    // The dialog appears while pickerVisibleState is true. Submitting goes through
                    // SubmitCallback with summaryState and recordViewModel. Dismissing goes
                    // through DismissListener, which holds errorMessageState, context and
                    // onCancel.
                    composerImpl.startReplaceGroup(-2060516495)
                    if (pickerVisibleState.value as Boolean) {
                        val submitCallback = SubmitCallback(onBack, summaryState, recordViewModel)
                        DetailDialog.show(
                            onBack,
                            submitCallback,
                            DismissListener(3, errorMessageState, context, onCancel),
                            composerImpl,
                            0
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-2060492521)
                    // In this branch managersState holds a Boolean that shows a confirmation
                    // message dialog.
                    if (managersState.value as Boolean) {
                        composerImpl.startReplaceGroup(-2060490099)
                        // Reads the stored slot value. androidx.compose.runtime.Composer.Empty marks an empty slot, so the
                        // SimpleCallback is created and stored by g0 only on the first pass. Later
                        // recompositions reuse the same instance.
                        var remembered = composerImpl.rememberedValue()
                        if (remembered === androidx.compose.runtime.Composer.Empty) {
                            remembered = SimpleCallback(14)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        // Because the callback is remembered, the dialog gets the same
                        // onDismissRequest instance on every recomposition while this group is
                        // present.
                        val onDismissRequest = remembered as Function0<*>
                        composerImpl.endReplaceGroup()
                        val title = Ng.ScreenCalls.stringResource(composerImpl, 2131952831)
                        val icon = K6.ScreenHelpers.painter(2131231151, composerImpl, 0)
                        val confirmText = Ng.ScreenCalls.stringResource(composerImpl, 2131953362)
                        val cancelText = Ng.ScreenCalls.stringResource(composerImpl, 2131952649)
                        // Confirming runs ConfirmCallback, which holds onConfirm, summaryState and
                        // recordViewModel. onConfirm is also passed as a separate action.
                        Dialogs.messageDialog(
                            onDismissRequest, null, title, 0, false, icon, confirmText, cancelText, null,
                            false, false, false, ConfirmCallback(onConfirm, summaryState, recordViewModel, 24),
                            onConfirm, null, composerImpl, 262150, 0, 40538
                        )
                    }
                    composerImpl.endReplaceGroup()
                    // In this branch secondaryFilter is a MutableState holding a Boolean. The manager
                    // branch casts the same field to FilterOptions instead.
                    if ((secondaryFilter as MutableState<Any?>).value as Boolean) {
                        // This is the same error dialog as in branch 0, but its action is onCancel
                        // instead of onBack.
                        Dialogs.messageDialog(
                            null, null, errorMessageState.value as String, 0, false,
                            K6.ScreenHelpers.painter(2131231176, composerImpl, 0),
                            Ng.ScreenCalls.stringResource(composerImpl, 2131952683), null, null, false, false, false, onCancel, null, null,
                            composerImpl, 262144, 3078, 56155
                        )
                    }
                }
                // Both paths of this branch, skipped or drawn, end here.
                return Unit
            }
        }
    }

    /**
     * The parameters come in a different order from the first constructor. Callers must follow
     * this order, because a wrongly typed value is only noticed when invoke casts it.
     */
    constructor(
        states: U0.p_2,
        refreshAction: RefreshAction,
        onBack: Function0<*>,
        onConfirm: Function0<*>,
        onCancel: Function0<*>,
        primaryState: MutableState<Any?>,
        modifier: forms.FormNavigator,
        viewModel: ManagerViewModel,
        controller: SectionController,
        errorMessageState: MutableState<Any?>,
        pageState: ManagerSelection,
        items: List<*>,
        filterState: FilterOptions,
        actionState: ManagerActions,
        secondaryState: MutableState<Any?>,
        header: String,
        extraStates: U0.p_2,
        inputHandler: FormHandler,
        detailState: MutableState<Any?>,
        context: Context,
        summaryState: MutableState<Any?>,
        selectedRef: A_2,
        navigator: Navigator,
        secondaryFilter: FilterOptions,
        statusState: MutableState<Any?>,
        promptState: MutableState<Any?>,
        pickerVisibleState: MutableState<Any?>,
        managersState: MutableState<Any?>
    ) {
        // This constructor selects the manager branch. Its parameter types are the ones branch 0
        // casts back to. Note that secondaryFilter here is a FilterOptions, not a MutableState.
        variant = 0
        // As in the first constructor, each of the val fields is assigned once, in the order the
        // parameters are listed.
        this.states = states
        this.refreshAction = refreshAction
        this.onBack = onBack
        this.onConfirm = onConfirm
        this.onCancel = onCancel
        this.primaryState = primaryState
        this.modifier = modifier
        this.viewModel = viewModel
        this.controller = controller
        this.errorMessageState = errorMessageState
        this.pageState = pageState
        this.items = items
        this.filterState = filterState
        this.actionState = actionState
        this.secondaryState = secondaryState
        this.header = header
        this.extraStates = extraStates
        this.inputHandler = inputHandler
        this.detailState = detailState
        this.context = context
        this.summaryState = summaryState
        this.selectedRef = selectedRef
        this.navigator = navigator
        this.secondaryFilter = secondaryFilter
        this.statusState = statusState
        this.promptState = promptState
        this.pickerVisibleState = pickerVisibleState
        this.managersState = managersState
    }
}
