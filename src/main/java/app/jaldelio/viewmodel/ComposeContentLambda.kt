/*
 * Renders one of four Compose screen bodies, picked by lambdaId, which each constructor fixes (0,
 * 1, 2, or 3, and 3 falls to the else branch). Every constructor writes its arguments into the
 * same thirteen loosely typed fields, so what a field holds depends on lambdaId, and invoke casts
 * each field back to the type its constructor stored. invoke takes a Composer and an integer of
 * change flags. It skips the body when nothing changed; otherwise it reads the current state
 * values and hands them to a content function: a list screen, a five-section date screen, a
 * LazyColumn, or an error screen with a role dialog. Callbacks that must survive recomposition
 * live in the composer's remembered slots inside replace groups. A constructor's field assignments
 * must match the casts in its branch, or invoke throws ClassCastException.
 */
package app.jaldelio.viewmodel

import app.ui.callbacks.DateFieldCallback
import app.ui.callbacks.DispatchingFunction
import app.ui.callbacks.LambdaAction
import android.content.Context
import android.support.v4.media.session.ErrorContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import app.attachment2.AttachmentViewModel
import app.candidate.ui2.CandidateNavLambda
import children.ChildrenListContent
import com.lordazo.features.core.domain.model.UIState
import app.ui.callbacks2.ConfirmDialog
import app.auth.signup.DispatchingLambda
import app.claims.actions.CallbackDispatcher
import form.FormController
import androidx.compose.foundation.pager.PagerState
import graphics.RectangleShape
import items.ManagerItems
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import app.ui.recompose.ComposableLambdas
import lazy.LazyListState
import lazylist.LazyDslKt
import app.leave.LeaveManagerViewModel
import app.claims.ItemSelectListener
import app.compose.ActionRunner
import app.compose.ManagerViewModel
import app.navigation.NavigationClickAction
import app.util2.CommonHelpers
import app.navigation2.RouteCallback
import app.navigation.routes.RouteNavigator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.ValueHolder
import app.ui.util.ScreenHelpers
import app.attachment.SessionStore
import app.roster.calendar.ShiftPageContent
import strings.ErrorDialogs
import app.ui.theme.AppColors
import androidx.compose.ui.Modifier

/**
 * Composable content shared by several screens; [lambdaId] selects which captured
 * content this instance renders.
 */
class ComposeContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set once by the constructor and never changed afterwards; it is the only field invoke reads
     * before casting the others, because it decides which cast layout applies.
     */
    val lambdaId: Int
    val owner: Any
    val subject: Any
    val action: Any
    /**
     * Typed as MutableState so branches can read its value directly: dropped-item UIState in
     * branch 0, picker visibility in 1, a plain state passed to CandidateNavLambda in 2, and the
     * error UIState in the else branch.
     */
    val primaryState: MutableState<*>
    val handler: Any
    val payload: Any
    val holder: Any
    val auxiliary: Any
    val secondaryState: MutableState<*>
    val listener: Any
    /**
     * Must be a Function, since the field is declared Function<*>; branches 0 and the else branch
     * cast it to RouteCallback, branch 1 to Function0, and branch 2 to DispatchingFunction.
     */
    val callback: Function<*>
    /**
     * Declared Any rather than MutableState because branch 2 stores an AttachmentViewModel here;
     * the other branches cast it to MutableState before reading its value.
     */
    val tertiaryState: Any
    val extra: Any

    /**
     * Builds the lambdaId 3 variant that invoke handles in its else branch; host goes into owner
     * and is cast back to Function0<Unit> there, and dialogState goes into extra as the Boolean
     * state that shows the role dialog.
     */
    constructor(
        host: Function0<Unit>,
        sessionStore: SessionStore,
        onDismiss: Function0<*>,
        listState: MutableState<*>,
        managerViewModel: ManagerViewModel,
        shifts: List<*>,
        formState: PagerState,
        valueHolder: ValueHolder,
        pageState: MutableState<*>,
        navigator: RouteNavigator,
        routeCallback: RouteCallback,
        detailState: MutableState<*>,
        dialogState: MutableState<*>
    ) {
        lambdaId = 3
        owner = host
        subject = sessionStore
        action = onDismiss
        primaryState = listState
        handler = managerViewModel
        payload = shifts
        holder = formState
        auxiliary = valueHolder
        secondaryState = pageState
        listener = navigator
        callback = routeCallback
        tertiaryState = detailState
        extra = dialogState
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel the composer returns for an unused remembered slot; comparing against it with
        // === tells whether a callback still has to be created.
        val empty = androidx.compose.runtime.Composer.Empty
        when (lambdaId) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val loadCallback = callback as RouteCallback
                val selectCallback = listener as RouteCallback
                val viewModel = owner as JaldeLioViewModel
                // Skip recomposition when nothing changed
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val currentTab = viewModel.tabState.currentPage
                    // Loading flags and claims come from secondaryState, while the dropped-item
                    // data comes from primaryState; a null data list counts as empty, so
                    // hasDroppedItems is false and claims becomes an empty list.
                    val isLoading = (secondaryState.value as UIState<*>).isLoading
                    val isInitialLoad = (secondaryState.value as UIState<*>).isInitialLoad
                    val droppedData = (primaryState.value as UIState<*>).data as List<*>?
                    val hasDroppedItems = !(droppedData ?: emptyList<Any?>()).isEmpty()
                    val claimsData = (secondaryState.value as UIState<*>).data as List<*>?
                    val claims = claimsData ?: emptyList<Any?>()
                    // Selected items stay nullable and are passed on as they are, with no
                    // empty-list fallback.
                    val selectedItems = (tertiaryState as MutableState<*>).value as List<*>?
                    val tabAction = viewModel.tabAction
                    val firstListState = subject as LazyListState
                    val secondListState = action as LazyListState
                    val thirdListState = handler as LazyListState
                    val fourthListState = payload as LazyListState
                    val fifthListState = holder as LazyListState
                    val sixthListState = auxiliary as LazyListState
                    val refreshCallback = extra as RouteCallback
                    // Built anew on every composition that is not skipped, unlike the two
                    // callbacks below, which are kept in remembered slots.
                    val openAction = LambdaAction(17, viewModel, refreshCallback)
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-680809824)
                    val selectChanged = composerImpl.changed(selectCallback)
                    var rememberedSelect = composerImpl.rememberedValue()
                    // The dispatcher is rebuilt only when selectCallback differs from the value
                    // recorded last time, or on first composition when the slot is still empty;
                    // otherwise the stored instance is reused.
                    if (selectChanged || rememberedSelect === empty) {
                        rememberedSelect = DispatchingLambda(17, selectCallback)
                        composerImpl.updateRememberedValue(rememberedSelect)
                    }
                    val onSelectItem = rememberedSelect as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-680796442)
                    // Uses the non-short-circuit or, so both changed calls run on every pass and
                    // the composer sees the same sequence of compared values each time; a change
                    // in either the callback or the state rebuilds the dispatcher.
                    val loadChanged = composerImpl.changed(loadCallback) or composerImpl.changed(primaryState)
                    var rememberedLoad = composerImpl.rememberedValue()
                    if (loadChanged || rememberedLoad === empty) {
                        rememberedLoad = CallbackDispatcher(loadCallback, primaryState, 20)
                        composerImpl.updateRememberedValue(rememberedLoad)
                    }
                    val onLoadDropped = rememberedLoad as Function0<*>
                    composerImpl.endReplaceGroup()
                    // Takes six list states so each tab can keep its own scroll position; the
                    // trailing integer is the change-flag argument forwarded to the content
                    // function.
                    ChildrenListContent.Content(
                        currentTab, isLoading, isInitialLoad, hasDroppedItems, claims, selectedItems,
                        firstListState, secondListState, thirdListState, fourthListState, fifthListState,
                        sixthListState, tabAction, openAction, onSelectItem, onLoadDropped,
                        EffectLaunchBlock(viewModel, 0), composerImpl, 2359296
                    )
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // subject holds the LeaveManagerViewModel for this variant and is read twice under
                // two names, both referring to the same object.
                val leaveViewModel = subject as LeaveManagerViewModel
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val sessionStore = owner as SessionStore
                    val screenViewModel = subject as LeaveManagerViewModel
                    // A null value here would make the non-null Boolean cast throw, so
                    // pickerVisibleState must always hold a Boolean.
                    val pickerVisible = primaryState.value as Boolean
                    // Each of the five sections pairs a date from a view-model function, a
                    // selected date from view-model state, and a UIState from its own MutableState
                    // field (secondaryState, tertiaryState, holder, auxiliary, listener); null
                    // selected dates and states pass through unchanged.
                    val firstDate = leaveViewModel.firstSectionDate()
                    val firstSelected = leaveViewModel.firstSectionSelectedDate.value as LocalDate?
                    val firstState = secondaryState.value as UIState<*>?
                    val secondDate = leaveViewModel.secondSectionDate()
                    val secondSelected = leaveViewModel.secondSectionSelectedDate.value as LocalDate?
                    val secondState = (tertiaryState as MutableState<*>).value as UIState<*>?
                    val thirdDate = leaveViewModel.thirdSectionDate()
                    val thirdSelected = leaveViewModel.thirdSectionSelectedDate.value as LocalDate?
                    val thirdState = (holder as MutableState<*>).value as UIState<*>?
                    val fourthDate = leaveViewModel.fourthSectionDate()
                    val fourthSelected = leaveViewModel.fourthSectionSelectedDate.value as LocalDate?
                    val fourthState = (auxiliary as MutableState<*>).value as UIState<*>?
                    val fifthDate = leaveViewModel.fifthSectionDate()
                    val fifthSelected = leaveViewModel.fifthSectionSelectedDate.value as LocalDate?
                    val fifthState = (listener as MutableState<*>).value as UIState<*>?
                    val onBack = action as Function0<*>
                    val navigator = handler as RouteNavigator
                    val onRefresh = payload as Function0<*>
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(202381280)
                    val onDateChanged = callback as Function0<*>
                    val dateState = extra as MutableState<*>
                    var rememberedDateCallback = composerImpl.rememberedValue()
                    // No changed check is made here, so the DateFieldCallback is created on first
                    // composition only; later compositions reuse it even if onDateChanged or
                    // dateState have been replaced.
                    if (rememberedDateCallback === empty) {
                        rememberedDateCallback = DateFieldCallback(onDateChanged, dateState, 10)
                        composerImpl.updateRememberedValue(rememberedDateCallback)
                    }
                    val onDateSelected = rememberedDateCallback as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // Receives the sections in a fixed order, first through fifth, followed by
                    // navigation callbacks and the remembered date callback.
                    ScreenHelpers.Screen(
                        sessionStore, screenViewModel, pickerVisible, firstDate, firstSelected, firstState,
                        secondDate, secondSelected, secondState, thirdDate, thirdSelected, thirdState,
                        fourthDate, fourthSelected, fourthState, fifthDate, fifthSelected, fifthState,
                        onBack, navigator, onRefresh, onDateSelected, composerImpl, 1227133000
                    )
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The list fills the available space and paints the theme screen background
                    // with a rectangular shape before any items are drawn.
                    val modifier = Modifier.fillMaxSize().background(AppColors.ScreenBackground, RectangleShape)
                    val candidates = owner as List<*>
                    val managerItems = subject as ManagerItems
                    val sessionStore = action as SessionStore
                    val onBack = handler as Function0<*>
                    val context = payload as Context
                    val leaveViewModel = holder as LeaveManagerViewModel
                    val selectionRef = auxiliary as Ref.ObjectRef<*>
                    val onRefresh = listener as Function0<*>
                    val dispatchingFunction = callback as DispatchingFunction
                    val attachmentViewModel = tertiaryState as AttachmentViewModel
                    val clickAction = extra as NavigationClickAction
                    val firstState = primaryState
                    val secondState = secondaryState
                    // Only the modifier and the item content are supplied; the null, false and
                    // default arguments leave LazyColumn's state, padding and arrangement at their
                    // defaults as far as this call sets them. CandidateNavLambda receives every
                    // captured value to build the items.
                    LazyDslKt.LazyColumn(
                        modifier, null, null, false, null, null, null, false,
                        CandidateNavLambda(
                            candidates, managerItems, sessionStore, onBack, firstState, context, leaveViewModel,
                            secondState, selectionRef, onRefresh, dispatchingFunction, attachmentViewModel,
                            clickAction
                        ),
                        composer, 6, 254
                    )
                }
                return Unit
            }
            else -> {
                // This branch serves lambdaId 3; owner is cast before the skip check because the
                // host callback is needed by both the error screen and the role dialog.
                val host = owner as Function0<Unit>
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val sessionStore = subject as SessionStore
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // hasError and errorCode are read straight from the current UIState;
                    // isUnauthorized is true only when errorCode is 401.
                    val hasError = booleanArrayOf((primaryState.value as UIState<*>).hasError).first()
                    val isUnauthorized = intArrayOf((primaryState.value as UIState<*>).errorCode).contains(401)
                    var message = arrayOf((primaryState.value as UIState<*>).errorMessage)[0]
                    // A null message becomes an empty string so the checks below can treat null
                    // and empty the same way.
                    if (message == null) {
                        message = ""
                    }
                    if (message.length > 0) {
                        // The match is case-sensitive: "Socket timeout" gets the timeout text,
                        // "Timeout" keeps its own wording, and "Server busy" is shown unchanged;
                        // an empty or null message becomes the generic retry text.
                        if (message.contains("timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        }
                    } else {
                        message = "An error occurred. Please try again"
                    }
                    val managerViewModel = handler as ManagerViewModel
                    // Retry runs on the ManagerViewModel through ActionRunner; it is built fresh
                    // on each composition.
                    val retryAction = ActionRunner(managerViewModel, 0)
                    val shifts = payload as List<*>
                    val formController = holder as PagerState
                    val valueHolder = auxiliary as ValueHolder
                    val pageSession = subject as SessionStore
                    val navigator = listener as RouteNavigator
                    val routeCallback = callback as RouteCallback
                    val listState = primaryState
                    val detailState = tertiaryState as MutableState<*>
                    val pageState = secondaryState
                    // The page content is wrapped through ComposableLambdas.rememberLambda, so the
                    // shift page can be rendered inside the error screen; host is passed alongside
                    // the retry action.
                    ErrorContent.ErrorScreen(
                        hasError, isUnauthorized, message, host, null, retryAction,
                        ComposableLambdas.rememberLambda(
                            1465518968,
                            ShiftPageContent(
                                shifts, formController, valueHolder, pageSession, pageState, navigator,
                                routeCallback, listState, managerViewModel, detailState
                            ),
                            composer
                        ),
                        composer, 1572864, 16
                    )
                    // The role dialog is composed only while the Boolean in extra is true; setting
                    // it false removes the dialog from the next composition.
                    if ((extra as MutableState<*>).value as Boolean) {
                        val title = CommonHelpers.stringResource(composer, 2131953000)
                        val role = sessionStore.currentRole()
                        val roleLabel: String
                        // The label for the current role resolves to one string for Candidate, one
                        // for Manager and a third for any other value, including roles with
                        // different letter case.
                        if (role == "Candidate") {
                            val composerImpl = composer as Composer
                            roleLabel = ErrorDialogs.stringInGroup(composerImpl, -124488417, 2131951819, composerImpl, false)
                        } else if (role == "Manager") {
                            val composerImpl = composer as Composer
                            roleLabel = ErrorDialogs.stringInGroup(composerImpl, -124485603, 2131952508, composerImpl, false)
                        } else {
                            val composerImpl = composer as Composer
                            roleLabel = ErrorDialogs.stringInGroup(composerImpl, -124483493, 2131953091, composerImpl, false)
                        }
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(-124479519)
                        // distinct removes repeated role names before labelling, so roles
                        // ["Manager", "Manager", "Candidate"] give two labels. Roles other than
                        // Candidate and Manager all share the third label, so they can still
                        // repeat.
                        val roles = sessionStore.roles().distinct()
                        // Every lookup inside the map uses its own group key within one replace
                        // group, so the number of role entries may change between compositions
                        // without disturbing the surrounding slots.
                        val roleLabels = roles.map { roleName ->
                            if (roleName == "Candidate") {
                                ErrorDialogs.stringInGroup(composerImpl, 880148542, 2131951819, composerImpl, false)
                            } else if (roleName == "Manager") {
                                ErrorDialogs.stringInGroup(composerImpl, 880151484, 2131952508, composerImpl, false)
                            } else {
                                ErrorDialogs.stringInGroup(composerImpl, 880153722, 2131953091, composerImpl, false)
                            }
                        }
                        composerImpl.endReplaceGroup()
                        val confirmText = CommonHelpers.stringResource(composerImpl, 2131952649)
                        val cancelText = CommonHelpers.stringResource(composerImpl, 2131953366)
                        val onDismiss = action as Function0<*>
                        // The dismiss callback is passed in both callback slots after the
                        // selection listener; ItemSelectListener gets the session store and host
                        // so that choosing a role can act on both.
                        ConfirmDialog.Show(
                            title, roleLabel, roleLabels, cancelText, confirmText, true,
                            ItemSelectListener(sessionStore, host, onDismiss, 3), onDismiss, onDismiss,
                            composerImpl, 113443328, 0
                        )
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Builds the lambdaId 0 variant; the six list states fill subject through auxiliary in order,
     * and the three states go to primaryState, secondaryState and tertiaryState, matching the
     * casts in branch 0.
     */
    constructor(
        viewModel: JaldeLioViewModel,
        firstListState: LazyListState,
        secondListState: LazyListState,
        thirdListState: LazyListState,
        fourthListState: LazyListState,
        fifthListState: LazyListState,
        sixthListState: LazyListState,
        onItemSelected: RouteCallback,
        onLoadDropped: RouteCallback,
        droppedState: MutableState<*>,
        claimsState: MutableState<*>,
        selectedItemsState: MutableState<*>,
        onRefresh: RouteCallback
    ) {
        lambdaId = 0
        owner = viewModel
        subject = firstListState
        action = secondListState
        handler = thirdListState
        payload = fourthListState
        holder = fifthListState
        auxiliary = sixthListState
        listener = onItemSelected
        // Stored in callback and read back in branch 0 as the load callback, while onItemSelected
        // in listener becomes the select callback.
        callback = onLoadDropped
        primaryState = droppedState
        secondaryState = claimsState
        tertiaryState = selectedItemsState
        extra = onRefresh
    }

    /**
     * Builds the lambdaId 1 variant; the five section states go to secondaryState, tertiaryState,
     * holder, auxiliary and listener in that order, which branch 1 relies on when pairing each
     * state with its section.
     */
    constructor(
        sessionStore: SessionStore,
        leaveViewModel: LeaveManagerViewModel,
        onBack: Function0<*>,
        navigator: RouteNavigator,
        onRefresh: Function0<*>,
        pickerVisibleState: MutableState<*>,
        firstSectionState: MutableState<*>,
        secondSectionState: MutableState<*>,
        thirdSectionState: MutableState<*>,
        fourthSectionState: MutableState<*>,
        fifthSectionState: MutableState<*>,
        onDateChanged: Function0<*>,
        dateState: MutableState<*>
    ) {
        lambdaId = 1
        owner = sessionStore
        subject = leaveViewModel
        action = onBack
        handler = navigator
        payload = onRefresh
        primaryState = pickerVisibleState
        secondaryState = firstSectionState
        tertiaryState = secondSectionState
        holder = thirdSectionState
        auxiliary = fourthSectionState
        listener = fifthSectionState
        callback = onDateChanged
        extra = dateState
    }

    /**
     * Builds the lambdaId 2 variant; the Context is kept in payload and the AttachmentViewModel in
     * tertiaryState, and both are only passed on to CandidateNavLambda.
     */
    constructor(
        candidates: List<*>,
        managerItems: ManagerItems,
        sessionStore: SessionStore,
        onBack: Function0<*>,
        firstState: MutableState<*>,
        context: Context,
        leaveViewModel: LeaveManagerViewModel,
        secondState: MutableState<*>,
        selectionRef: Ref.ObjectRef<*>,
        onRefresh: Function0<*>,
        dispatchingFunction: DispatchingFunction,
        attachmentViewModel: AttachmentViewModel,
        clickAction: NavigationClickAction
    ) {
        lambdaId = 2
        owner = candidates
        subject = managerItems
        action = sessionStore
        handler = onBack
        primaryState = firstState
        payload = context
        holder = leaveViewModel
        secondaryState = secondState
        auxiliary = selectionRef
        listener = onRefresh
        callback = dispatchingFunction
        tertiaryState = attachmentViewModel
        extra = clickAction
    }
}
