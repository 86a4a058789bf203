/*
 * Implements, in one Function4 class, sixteen behaviours chosen by caseIndex, each reading up to
 * six captured values from fixed slots. Cases 0, 1, 3, 4, 5 and the else branch are called with a
 * loading flag and a result. They show a navigator or run an action while loading. When a result
 * arrives, they dismiss it, write dialog or selection states, invoke captured callbacks, and reset
 * or reload a view model. Case 2 and cases 6 to 14 compose content: a pull-to-refresh roster day,
 * or a navigation destination given a scope, a NavBackStackEntry, the Composer and change flags.
 * Cases 9, 12 and 13 first resolve a parent graph entry and a view model scoped to it through
 * remembered groups. Each constructor either fixes a case index or receives one, and decides which
 * slot each argument fills, so a constructor and the branch that casts those slots must change
 * together.
 */
package manager.dashboard

import app.attachments2.ActionLambda
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import announcements.RenderAnnouncementScreen
import arrays.anyTrue
import app.attachment2.AttachmentViewModel
import callbacks.CallbackHolder
import app.types.ClockAction
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import common.getStringResource
import common.showFileViewerScreen
import coroutines.CoroutineScopeHolder
import app.chat.ui.RetryOrSettingsAction
import forms.FormNavigator
import app.navigation.NavigationClickAction
import app.candidate.jobs.ClickAction
import app.manager.menu.ManagerMenuAction
import app.timesheet.ui2.PelviVanViewModel
import app.navigation.routes.NavActionHandler
import navigation.defaultViewModelOwner
import refresh.PullRefreshContainer
import roster.RosterViewModel
import app.ui.screens3.DismissAction
import rosterday.RosterDayViewModel
import app.ui.screens3.StaffRosterDayContent
import app.navigation2.CreateStaffRouteBuilder
import app.navigation3.NavigationActions as NavRouteAction
import rosternav.RosterRoutesNav
import rosternav.TimesheetNavAction
import rosterscreen.RosterContent
import routes.AnnouncementNavAction
import routes.AvailabilityNavAction
import routes.DashboardNavAction
import routes.RosterRoutes
import routes.ViewModelOwnerSupplier
import routes.WalletNavAction
import app.navigation3.WalletRoutes
import screens.RosterScreen
import screens.dashboardScreen
import app.attachment.SessionStore
import app.staff.sections.ShiftState
import app.clockin.actions.StaffViewModel
import staffroster.StaffRosterViewModel
import app.leave.ui2.FieldSupplier
import timesheets.TimesheetContent
import compose.wrappers.VoucherViewModel
import contextholder.ContextHolderAction
import app.valdadex.ui.ValdaDexViewModel
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Result callbacks and navigation destinations of the manager screens, selected by [caseIndex].
 */
class ComposeRouteLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val fifthCapture: Any?,
    @JvmField val sixthCapture: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Case 2 builder. Arguments fill the slots in parameter order, so uiState becomes firstCapture
     * and dialogState becomes sixthCapture. Case 2 reads uiState's value as a UIState to get the
     * refresh flag.
     */
    constructor(
        uiState: MutableState<*>?,
        rosterDayViewModel: RosterDayViewModel?,
        items: Map<*, *>?,
        visibleMonth: String?,
        onAction: Function0<*>?,
        dialogState: MutableState<*>?
    ) : this(2, uiState, rosterDayViewModel, items, visibleMonth, onAction, dialogState)

    /**
     * Case 6 builder. navController moves ahead of the others into firstCapture, and onFileClick
     * ends up in sixthCapture, matching the reads in case 6.
     */
    constructor(
        context: Context?,
        sessionStore: SessionStore?,
        viewModel: AttachmentViewModel?,
        onDismiss: Function0<*>?,
        onFileClick: Function2<*, *, *>?,
        navController: NavController?
    ) : this(6, navController, context, sessionStore, viewModel, onDismiss, onFileClick)

    /**
     * Case 12 builder. The slots receive navController, formNavigator, snackbarHostState,
     * sessionStore, context and onShiftClick in that order. Case 12 reads context from
     * fifthCapture and the ScaffoldState from thirdCapture, so any reordering here must be
     * mirrored there.
     */
    constructor(
        context: Context?,
        snackbarHostState: ScaffoldState?,
        sessionStore: SessionStore?,
        formNavigator: FormNavigator?,
        onShiftClick: Function0<Unit>?,
        navController: NavController?
    ) : this(12, navController, formNavigator, snackbarHostState, sessionStore, context, onShiftClick)

    /**
     * Case 8 builder. scopeHolder becomes firstCapture and navController becomes sixthCapture.
     * onTimesheetClick is fourthCapture and onNavigateToLobby is fifthCapture, and case 8 passes
     * the fifth slot before the fourth to FormsRouteContent.
     */
    constructor(
        sessionStore: SessionStore?,
        snackbarHostState: ScaffoldState?,
        onNavigateToLobby: Function0<*>?,
        onTimesheetClick: Function0<*>?,
        navController: NavController?,
        scopeHolder: CoroutineScopeHolder?
    ) : this(8, scopeHolder, sessionStore, snackbarHostState, onTimesheetClick, onNavigateToLobby, navController)

    /**
     * Case 7 builder. The slots hold navController, formNavigator, sessionStore,
     * snackbarHostState, onNavigateToLobby and onNavigateBack, in that order.
     */
    constructor(
        sessionStore: SessionStore?,
        snackbarHostState: ScaffoldState?,
        formNavigator: FormNavigator?,
        onNavigateToLobby: Function0<*>?,
        onNavigateBack: Function0<*>?,
        navController: NavController?
    ) : this(7, navController, formNavigator, sessionStore, snackbarHostState, onNavigateToLobby, onNavigateBack)

    /**
     * Generic builder for any case index. p6 becomes firstCapture, and then p1, p3, p4, p2 and p5
     * fill the second to sixth slots. Example: (a, b, c, d, e, f, 10) yields first=f, second=a,
     * third=c, fourth=d, fifth=b, sixth=e. Case 10 reads these as NavController, Context,
     * SessionStore, PelviVanViewModel, ScaffoldState and AttachmentViewModel.
     */
    constructor(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        caseIndex: Int
    ) : this(caseIndex, p6, p1, p3, p4, p2, p5)

    /**
     * Generic builder that places navController in firstCapture, formNavigator in secondCapture
     * and the Function0 in sixthCapture. It also places p1 in fifthCapture, p2 in thirdCapture and
     * p3 in fourthCapture. Cases 9, 13 and 14 read a NavController first, a FormNavigator second
     * and a Function0 sixth, which fits this layout.
     */
    constructor(
        p1: Any?,
        p2: Any?,
        formNavigator: FormNavigator?,
        p3: Any?,
        function: Function0<*>?,
        navController: NavController?,
        caseIndex: Int
    ) : this(caseIndex, navController, formNavigator, p2, p3, p1, function)

    /**
     * Case 1 builder. dialogMessage and dialogVisible land in the first and sixth slots,
     * errorMessage in thirdCapture, onSuccess in fourthCapture and onShowDialog in fifthCapture.
     */
    constructor(
        errorMessage: String?,
        formNavigator: FormNavigator?,
        onShowDialog: Function0<*>?,
        onSuccess: Function0<*>?,
        dialogMessage: MutableState<*>?,
        dialogVisible: MutableState<*>?
    ) : this(1, dialogMessage, formNavigator, errorMessage, onSuccess, onShowDialog, dialogVisible)

    /**
     * Case 5 builder. selectedTimesheetId becomes firstCapture and navigationActions becomes
     * sixthCapture, with context in fourthCapture for the clock-in text comparison.
     */
    constructor(
        formNavigator: FormNavigator?,
        rosterViewModel: RosterViewModel?,
        context: Context?,
        navigationActions: ClickAction?,
        onSelected: Function0<*>?,
        selectedTimesheetId: MutableState<*>?
    ) : this(5, selectedTimesheetId, formNavigator, rosterViewModel, context, onSelected, navigationActions)

    /**
     * Case 3 builder. The two MutableStates become firstCapture (timesheetId) and sixthCapture
     * (clockInTime), which case 3 fills from the first timesheet of a result.
     */
    constructor(
        formNavigator: FormNavigator?,
        onDone: Function0<*>?,
        staffViewModel: StaffViewModel?,
        shiftState: ShiftState?,
        timesheetId: MutableState<*>?,
        clockInTime: MutableState<*>?
    ) : this(3, timesheetId, formNavigator, staffViewModel, shiftState, onDone, clockInTime)

    /**
     * Case 4 builder. The three dialog states and confirmAction occupy slots one, three, four and
     * six, while voucherUiState and onDismiss sit in slots two and five.
     */
    constructor(
        voucherUiState: CallbackHolder?,
        onDismiss: Function0<*>?,
        dialogVisible: MutableState<*>?,
        dialogMessage: MutableState<*>?,
        dismissAction: MutableState<*>?,
        confirmAction: MutableState<*>?
    ) : this(4, dialogVisible, voucherUiState, dialogMessage, dismissAction, onDismiss, confirmAction)

    /**
     * Dispatches on caseIndex, and every branch returns Unit. Each branch casts its arguments to
     * the types it expects, so a caller passing other types fails with ClassCastException even
     * where a value is not otherwise used.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            // Dashboard approval result. A true flag only shows the navigator; the list is handled
            // only once the flag is false.
            0 -> {
                val boolean = p1 as Boolean
                val list = p2 as List<*>?
                p3 as Composer
                (p4 as Number).toInt()
                val dashboardViewModel = sixthCapture as ManagerDashboardViewModel
                val formNavigator = secondCapture as FormNavigator
                if (boolean) {
                    formNavigator.show()
                }
                // Runs only for a finished action with a list, and takes one of two paths. If a
                // timesheet has a non-empty errorId, the first such timesheet supplies the message
                // for firstCapture and fifthCapture is invoked. Otherwise, the
                // RetryOrSettingsAction and then the ManagerMenuAction run. Either way, the
                // navigator is then dismissed and the approval state is reset.
                if (!boolean && list != null) {
                    // First timesheet that came back with an error
                    val iterator = list.iterator()
                    var candidate: Any? = null
                    // A linear search that stops at the first match. When the iterator runs out,
                    // candidate is set back to null, so a last element without an error is never
                    // taken as a match. Example: [errorId "", errorId "E"] stops on the second
                    // element, while an empty list or all-empty errorIds give null.
                    while (true) {
                        if (!iterator.hasNext()) {
                            candidate = null
                            break
                        }
                        candidate = iterator.next()
                        if ((candidate as Timesheet).errorId.length > 0) {
                            break
                        }
                    }
                    val failedTimesheet = candidate as Timesheet?
                    if (failedTimesheet != null) {
                        (firstCapture as MutableState<Any?>).value = failedTimesheet.message
                        (fifthCapture as Function0<*>).invoke()
                    } else {
                        (thirdCapture as RetryOrSettingsAction).invoke()
                        (fourthCapture as ManagerMenuAction).invoke()
                    }
                    // Dismissal happens on both paths, after the callbacks above have run.
                    formNavigator.dismiss()
                    // The approval state is replaced with a new default UIState before
                    // loadTimesheets is called, so the reload starts from a cleared state.
                    dashboardViewModel.timesheetApprovalState.value = UIState()
                    dashboardViewModel.loadTimesheets()
                }
                return Unit
            }
            // Action result with recomposition skipping. Unlike cases 0, 3 and 5, it records
            // whether each of its two arguments changed before deciding whether to run.
            1 -> {
                val isActionLoading = p1 as Boolean
                val message = p2 as Message?
                val composer = p3 as Composer
                // changed carries Compose's per-argument change bits. Bits under 0xe describe
                // isActionLoading and bits under 0x70 describe message. A zero field means the
                // caller gave no answer, so the composer is asked instead.
                val changed = (p4 as Number).toInt()
                val formNavigator = secondCapture as FormNavigator
                // Example: with changed = 0 and both values unchanged, dirty = 2 | 16 = 18, and 18
                // masked by 0x2db is 18, not 146, so the body runs. With changed = 128 and both
                // unchanged, dirty = 130 | 16 = 146, so the block is skipped whenever the composer
                // is skipping.
                var dirty = changed
                // 4 marks isActionLoading as changed and 2 as unchanged. For message, the same two
                // states are 32 and 16.
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as androidx.compose.runtime.Composer).changed(isActionLoading)) 4 else 2) or changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.Composer).changed(message)) 32 else 16)
                }
                // Nothing changed and skipping is allowed
                if ((dirty and 0x2db) == 146 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The navigator is shown only while loading and only when no errorMessage was
                    // captured; a non-null errorMessage keeps it hidden.
                    if (isActionLoading && (thirdCapture as String?) == null) {
                        formNavigator.show()
                    }
                    // A non-null message ends the action. The navigator is dismissed,
                    // dialogMessage receives a string resource and dialogVisible is set false,
                    // then onShowDialog and onSuccess run in that order.
                    if (message != null) {
                        formNavigator.dismiss()
                        (firstCapture as MutableState<Any?>).value = getStringResource(composer, 2131953196)
                        (sixthCapture as MutableState<Boolean>).value = false
                        (fifthCapture as Function0<*>).invoke()
                        (fourthCapture as Function0<*>).invoke()
                    }
                }
                return Unit
            }
            // Roster-day content. The list argument is ignored, and the day content is wrapped in
            // a pull-to-refresh container.
            2 -> {
                val canEdit = p1 as Boolean
                p2 as List<*>?
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The refresh indicator comes from the isRefreshing flag of the UIState held in
                // uiState, passed through anyTrue as a one-element array.
                val refreshing = anyTrue(booleanArrayOf(((firstCapture as MutableState<*>).value as UIState<*>).isRefreshing))
                val rosterDayViewModel = secondCapture as RosterDayViewModel
                // The refresh handler wraps the same rosterDayViewModel that the content receives,
                // so refreshing and rendering share one view model.
                val onRefresh = DismissAction(rosterDayViewModel, 1)
                val visibleMonth = fourthCapture as String?
                val onAction = fifthCapture as Function0<*>
                val dialogState = sixthCapture as MutableState<*>
                // The inner content is remembered under a fixed key and receives canEdit, the
                // items map, visibleMonth, the view model, onAction and dialogState. A null items
                // map fails the non-null Map cast here.
                PullRefreshContainer(
                    null,
                    refreshing,
                    onRefresh,
                    R0.ComposableLambdaCalls.rememberComposableLambda(
                        414221812,
                        StaffRosterDayContent(canEdit, thirdCapture as Map<*, *>, visibleMonth, rosterDayViewModel, onAction, dialogState),
                        composer
                    ),
                    composer,
                    3072,
                    1
                )
                return Unit
            }
            // Staff clock-in result. Loading shows the navigator, and a non-null list ends the
            // action.
            3 -> {
                val isActionLoading = p1 as Boolean
                val selectedTimesheet = p2 as List<Timesheet>?
                p3 as Composer
                (p4 as Number).toInt()
                val formNavigator = secondCapture as FormNavigator
                if (isActionLoading) {
                    formNavigator.show()
                }
                // The order after a result is: dismiss the navigator, copy the first timesheet's
                // id and clockInTime, invoke onDone, reset the StaffViewModel states, then invoke
                // ShiftState.
                if (selectedTimesheet != null) {
                    formNavigator.dismiss()
                    // Only the first element is read. An empty list still dismisses and runs the
                    // follow-up calls, but leaves timesheetId and clockInTime untouched.
                    if (!selectedTimesheet.isEmpty()) {
                        (firstCapture as MutableState<Any?>).value = selectedTimesheet.get(0).id
                        (sixthCapture as MutableState<Any?>).value = selectedTimesheet.get(0).clockInTime
                    }
                    (fifthCapture as Function0<*>).invoke()
                    (thirdCapture as StaffViewModel).resetStates()
                    (fourthCapture as ShiftState).invoke()
                }
                return Unit
            }
            // Voucher action result, using the same change bits and skip test as case 1, here over
            // isActionLoading and voucherData.
            4 -> {
                val isActionLoading = p1 as Boolean
                val voucherData = p2 as Voucher?
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onDismiss = fifthCapture as Function0<*>
                val voucherUiState = secondCapture as CallbackHolder
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as androidx.compose.runtime.Composer).changed(isActionLoading)) 4 else 2) or changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.Composer).changed(voucherData)) 32 else 16)
                }
                // Nothing changed and skipping is allowed
                if ((dirty and 0x2db) == 146 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // While loading, the holder's primaryAction runs on every call that is not
                    // skipped.
                    if (isActionLoading) {
                        (voucherUiState.primaryAction as ContextHolderAction).invoke()
                    }
                    // When loading has finished with a voucher, secondaryAction runs first and the
                    // dialog is hidden. A new message is then set, and new dismiss and confirm
                    // actions are stored; the confirm action also captures the voucher. onDismiss
                    // runs next, and last the VoucherViewModel's uiState is replaced with
                    // UIState(false).
                    if (!isActionLoading && voucherData != null) {
                        (voucherUiState.secondaryAction as ContextHolderAction).invoke()
                        (firstCapture as MutableState<Boolean>).value = false
                        (thirdCapture as MutableState<Any?>).value = getStringResource(composer, 2131953167)
                        (fourthCapture as MutableState<Any?>).value = ActionLambda(14, onDismiss, voucherUiState)
                        (sixthCapture as MutableState<Any?>).value = ClickAction(onDismiss, voucherUiState, voucherData, 11)
                        onDismiss.invoke()
                        (voucherUiState.viewModel as VoucherViewModel).uiState.value = UIState(false)
                    }
                }
                return Unit
            }
            // Roster selection result. Navigation is chosen over selection when the search query
            // equals the clock-in text, or when an id is already selected.
            5 -> {
                val isActionLoading = p1 as Boolean
                val selectedTimesheet = p2 as Timesheet?
                p3 as Composer
                (p4 as Number).toInt()
                val selectedTimesheetId = firstCapture as MutableState<String>
                val navigationActions = sixthCapture as ClickAction
                val rosterViewModel = thirdCapture as RosterViewModel
                val formNavigator = secondCapture as FormNavigator
                if (isActionLoading) {
                    formNavigator.show()
                }
                if (selectedTimesheet != null) {
                    // Compares against the string resource whose id is ClockAction.CLOCK_IN.value,
                    // resolved through the captured Context, so the match follows the current
                    // locale.
                    if (rosterViewModel.getSearchQuery() == (fourthCapture as Context).getString(ClockAction.CLOCK_IN.value)) {
                        navigationActions.invoke()
                    } else if (selectedTimesheetId.value.length > 0) {
                        navigationActions.invoke()
                    } else {
                        formNavigator.dismiss()
                        selectedTimesheetId.value = selectedTimesheet.id
                        (fifthCapture as Function0<*>).invoke()
                    }
                    // resetStaffState runs after any of the three branches whenever a timesheet
                    // was delivered, while the navigator is dismissed only on the selection
                    // branch.
                    rosterViewModel.resetStaffState()
                }
                return Unit
            }
            // File viewer destination. The back-stack entry is not read, and the viewer receives
            // an extra NavigationClickAction built over the captured navController.
            6 -> {
                p1 as e0.j
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val context = secondCapture as Context
                val sessionStore = thirdCapture as SessionStore
                val viewModel = fourthCapture as AttachmentViewModel
                val onDismiss = fifthCapture as Function0<*>
                val navController = firstCapture as NavController
                showFileViewerScreen(
                    context,
                    sessionStore,
                    viewModel,
                    onDismiss,
                    NavigationClickAction(0, navController),
                    sixthCapture as Function2<*, *, *>,
                    composer,
                    584
                )
                return Unit
            }
            // Delegates to AddEditFormContent, built from the slots in the order third, fourth,
            // second, fifth, sixth, first, and invoked with the four arguments as given.
            7 -> {
                // Moved out as app.form.AddEditFormContent.
                app.form.AddEditFormContent(thirdCapture as SessionStore, fourthCapture as ScaffoldState, secondCapture as FormNavigator,
                    fifthCapture as () -> Unit, sixthCapture as () -> Unit, firstCapture as NavController)
                    .invoke(p1 as androidx.compose.animation.AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
            // Delegates to FormsRouteContent. The callbacks are passed as fifthCapture before
            // fourthCapture, and the CoroutineScopeHolder from firstCapture comes last.
            8 -> {
                // Moved out as app.form.FormsRouteContent.
                app.form.FormsRouteContent(secondCapture as SessionStore, thirdCapture as ScaffoldState, fifthCapture as () -> Unit,
                    fourthCapture as () -> Unit, sixthCapture as NavController, firstCapture as CoroutineScopeHolder)
                    .invoke(p1 as androidx.compose.animation.AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
            // Roster destination. It finds the roster graph's parent entry, derives a view-model
            // owner from it, fetches or creates a RosterViewModel, then composes RosterContent.
            9 -> {
                p1 as e0.j
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.Composer
                // The parent-entry lookup is remembered in a replace group. A new backStackEntry
                // or an empty slot triggers a fresh getBackStackEntry, which throws
                // IllegalArgumentException if the roster route is not on the back stack.
                composerImpl.startReplaceGroup(-488394821)
                val entryChanged = composerImpl.changed(backStackEntry)
                val navController = firstCapture as NavController
                var rememberedEntry = composerImpl.rememberedValue()
                if (entryChanged || rememberedEntry === Composer.Empty) {
                    rememberedEntry = navController.getBackStackEntry(RosterRoutesNav.ROSTER_ROUTE.value)
                    composerImpl.updateRememberedValue(rememberedEntry)
                }
                val parentEntry = rememberedEntry as NavBackStackEntry?
                composerImpl.endReplaceGroup()
                // View model scoped to the roster graph entry
                composerImpl.startReplaceableGroup(1509148315)
                // If this value is null, composition stops with the IllegalStateException shown,
                // and the view model below is never built.
                val koinApplication = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val koinScope = (koinApplication.b as Wj.a_2).d
                // Without a parent entry, the owner falls back to defaultViewModelOwner.
                var viewModelOwner = if (parentEntry == null) null else Jj.a_2(parentEntry.e(), null)
                if (viewModelOwner == null) {
                    viewModelOwner = defaultViewModelOwner(composerImpl, 1509148620, composerImpl, false)
                } else {
                    // On the parent-entry path, an empty group is opened and closed under its own
                    // key, so the two branches leave different group keys.
                    composerImpl.startReplaceableGroup(1509148578)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.startReplaceableGroup(-3686552)
                // Both keys are constant nulls, so once a view model is stored it is reused on
                // recomposition, and only an empty slot creates one.
                val keysChanged = composerImpl.changed(null) or composerImpl.changed(null)
                var rememberedViewModel = composerImpl.rememberedValue()
                if (keysChanged || rememberedViewModel === Composer.Empty) {
                    rememberedViewModel = G.ShimmerCircles.z(koinScope, FieldSupplier(viewModelOwner, 14), RosterViewModel::class)
                    composerImpl.updateRememberedValue(rememberedViewModel)
                }
                composerImpl.endReplaceGroup()
                // The first end closes the group opened with -3686552 and the second closes the
                // outer group opened with 1509148315. Dropping either leaves the composer's groups
                // unbalanced.
                composerImpl.endReplaceGroup()
                val rosterViewModel = rememberedViewModel as RosterViewModel
                // The title argument is required: missing arguments or a missing "title" make !!
                // throw NullPointerException.
                val title = backStackEntry.arguments?.getString("title")!!
                // RosterContent receives CreateStaffRouteBuilder and three NavRouteAction handlers
                // built with 12, 13 and 14 on the same navController. The captured Function0 is
                // placed between the second and third handlers.
                RosterContent(
                    fifthCapture as Context,
                    thirdCapture as SessionStore,
                    secondCapture as FormNavigator,
                    fourthCapture as ScaffoldState,
                    title,
                    rosterViewModel,
                    CreateStaffRouteBuilder(navController),
                    NavRouteAction(12, navController),
                    NavRouteAction(13, navController),
                    sixthCapture as Function0<Unit>,
                    NavRouteAction(14, navController),
                    composerImpl,
                    262728
                )
                return Unit
            }
            // Timesheet destination. Neither the scope nor the back-stack entry is read, and both
            // view models come from the captures rather than from a graph entry.
            10 -> {
                p1 as e0.j
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val context = secondCapture as Context
                val snackbarHostState = fifthCapture as ScaffoldState
                val sessionStore = thirdCapture as SessionStore
                val timesheetViewModel = fourthCapture as PelviVanViewModel
                val attachmentViewModel = sixthCapture as AttachmentViewModel
                val navController = firstCapture as NavController
                // The two TimesheetNavAction handlers, built with 5 and 6, share the captured
                // navController.
                TimesheetContent(
                    context,
                    snackbarHostState,
                    sessionStore,
                    timesheetViewModel,
                    attachmentViewModel,
                    TimesheetNavAction(5, navController),
                    TimesheetNavAction(6, navController),
                    composer,
                    37384
                )
                return Unit
            }
            // Announcement destination. The announcement id is taken from the entry's arguments
            // and must be present, or !! throws NullPointerException.
            11 -> {
                p1 as e0.j
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val context = secondCapture as Context
                val snackbarHostState = fifthCapture as ScaffoldState
                val staffViewModel = thirdCapture as StaffViewModel
                val attachmentViewModel = fourthCapture as AttachmentViewModel
                val announcementId = backStackEntry.arguments?.getString("announcementId")!!
                val navController = firstCapture as NavController
                // The captured Function0 sits between the two AnnouncementNavAction handlers,
                // built with 16 and 17.
                RenderAnnouncementScreen(
                    context,
                    snackbarHostState,
                    staffViewModel,
                    attachmentViewModel,
                    announcementId,
                    AnnouncementNavAction(16, navController),
                    sixthCapture as Function0<Unit>,
                    AnnouncementNavAction(17, navController),
                    composer,
                    4616
                )
                return Unit
            }
            // Wallet destination, built the same way as case 9, but with the parent entry found by
            // WalletRoutes.MY_WALLET_ROUTE and a ValdaDexViewModel created under that owner.
            12 -> {
                p1 as e0.j
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceGroup(1440218338)
                val entryChanged = composerImpl.changed(backStackEntry)
                val navController = firstCapture as NavController
                var rememberedEntry = composerImpl.rememberedValue()
                if (entryChanged || rememberedEntry === Composer.Empty) {
                    // Throws IllegalArgumentException if the wallet route is not on the back
                    // stack, so this destination only works inside that graph.
                    rememberedEntry = navController.getBackStackEntry(WalletRoutes.MY_WALLET_ROUTE.value)
                    composerImpl.updateRememberedValue(rememberedEntry)
                }
                val parentEntry = rememberedEntry as NavBackStackEntry?
                composerImpl.endReplaceGroup()
                // View model scoped to the wallet graph entry
                composerImpl.startReplaceableGroup(1509148315)
                val koinApplication = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val koinScope = (koinApplication.b as Wj.a_2).d
                var viewModelOwner = if (parentEntry == null) null else Jj.a_2(parentEntry.e(), null)
                if (viewModelOwner == null) {
                    viewModelOwner = defaultViewModelOwner(composerImpl, 1509148620, composerImpl, false)
                } else {
                    composerImpl.startReplaceableGroup(1509148578)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.startReplaceableGroup(-3686552)
                val keysChanged = composerImpl.changed(null) or composerImpl.changed(null)
                var rememberedViewModel = composerImpl.rememberedValue()
                if (keysChanged || rememberedViewModel === Composer.Empty) {
                    // Uses ViewModelOwnerSupplier with 3, where case 9 uses FieldSupplier with 14.
                    // The remembered value is cast to ValdaDexViewModel just below, so the class
                    // argument must match.
                    rememberedViewModel = G.ShimmerCircles.z(koinScope, ViewModelOwnerSupplier(viewModelOwner, 3), ValdaDexViewModel::class)
                    composerImpl.updateRememberedValue(rememberedViewModel)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                val walletViewModel = rememberedViewModel as ValdaDexViewModel
                // The screen receives the context, scaffold, session, navigator and view model. It
                // also receives WalletNavAction handlers 17, 18 and 19, with the captured
                // Function0 between the second and third.
                pl.droidsonroids.gif.ReasonPickDialog.c(
                    fifthCapture as Context,
                    thirdCapture as ScaffoldState,
                    fourthCapture as SessionStore,
                    secondCapture as FormNavigator,
                    walletViewModel,
                    WalletNavAction(17, navController),
                    WalletNavAction(18, navController),
                    sixthCapture as Function0<Unit>,
                    WalletNavAction(19, navController),
                    composerImpl,
                    37384
                )
                return Unit
            }
            // Availability destination, built the same way as case 9, with a StaffRosterViewModel
            // and the isEditAvailability flag read from the arguments.
            13 -> {
                p1 as e0.j
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceGroup(-980855421)
                val entryChanged = composerImpl.changed(backStackEntry)
                val navController = firstCapture as NavController
                var rememberedEntry = composerImpl.rememberedValue()
                if (entryChanged || rememberedEntry === Composer.Empty) {
                    // Uses RosterRoutes rather than the RosterRoutesNav used in case 9, and the
                    // route must be on the back stack or getBackStackEntry throws.
                    rememberedEntry = navController.getBackStackEntry(RosterRoutes.ROSTER_ROUTE.value)
                    composerImpl.updateRememberedValue(rememberedEntry)
                }
                val parentEntry = rememberedEntry as NavBackStackEntry?
                composerImpl.endReplaceGroup()
                val context = fifthCapture as Context
                val snackbarHostState = thirdCapture as ScaffoldState
                val formNavigator = secondCapture as FormNavigator
                // getBoolean returns false for a missing key, so the !! only fails when the entry
                // has no arguments at all.
                val isEditAvailability: Boolean = backStackEntry.arguments?.getBoolean("isEditAvailability")!!
                // View model scoped to the roster graph entry
                composerImpl.startReplaceableGroup(1509148315)
                val koinApplication = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val koinScope = (koinApplication.b as Wj.a_2).d
                var viewModelOwner = if (parentEntry == null) null else Jj.a_2(parentEntry.e(), null)
                if (viewModelOwner == null) {
                    viewModelOwner = defaultViewModelOwner(composerImpl, 1509148620, composerImpl, false)
                } else {
                    composerImpl.startReplaceableGroup(1509148578)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.startReplaceableGroup(-3686552)
                val keysChanged = composerImpl.changed(null) or composerImpl.changed(null)
                var rememberedViewModel = composerImpl.rememberedValue()
                if (keysChanged || rememberedViewModel === Composer.Empty) {
                    rememberedViewModel = G.ShimmerCircles.z(koinScope, ViewModelOwnerSupplier(viewModelOwner, 13), StaffRosterViewModel::class)
                    composerImpl.updateRememberedValue(rememberedViewModel)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                // The screen also receives the ShiftState from fourthCapture and
                // AvailabilityNavAction handlers 15 and 16, with the captured Function0 between
                // them.
                RosterScreen(
                    context,
                    snackbarHostState,
                    formNavigator,
                    isEditAvailability,
                    rememberedViewModel as StaffRosterViewModel,
                    fourthCapture as ShiftState,
                    AvailabilityNavAction(15, navController),
                    sixthCapture as Function0<Unit>,
                    AvailabilityNavAction(16, navController),
                    composerImpl,
                    33288
                )
                return Unit
            }
            // Dashboard destination that uses only the captures and navController. It builds five
            // handlers on each composition: DashboardNavAction 3 and 4, and NavActionHandler 9, 10
            // and 11.
            14 -> {
                p1 as e0.j
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val sessionStore = fifthCapture as SessionStore
                val snackbarHostState = thirdCapture as ScaffoldState
                val formNavigator = secondCapture as FormNavigator
                val navController = firstCapture as NavController
                dashboardScreen(
                    sessionStore,
                    snackbarHostState,
                    formNavigator,
                    DashboardNavAction(3, navController),
                    NavActionHandler(9, navController),
                    NavActionHandler(10, navController),
                    NavActionHandler(11, navController),
                    DashboardNavAction(4, navController),
                    fourthCapture as Function0<Unit>,
                    sixthCapture as Function0<Unit>,
                    composer,
                    32832
                )
                return Unit
            }
            else -> {
                // Timesheet approval result for any other caseIndex. Unlike case 0, loading shows
                // the navigator, and a non-null list is handled even while the flag is still true.
                val isActionLoading = p1 as Boolean
                val selectedTimesheet = p2 as List<*>?
                p3 as Composer
                (p4 as Number).toInt()
                val timesheetViewModel = sixthCapture as PelviVanViewModel
                val formNavigator = secondCapture as FormNavigator
                if (isActionLoading) {
                    formNavigator.show()
                }
                // Same first-error search and branching as case 0. An empty list yields null and
                // takes the RetryOrSettingsAction and ManagerMenuAction path.
                if (selectedTimesheet != null) {
                    // First timesheet that came back with an error
                    val iterator = selectedTimesheet.iterator()
                    var candidate: Any? = null
                    while (true) {
                        if (!iterator.hasNext()) {
                            candidate = null
                            break
                        }
                        candidate = iterator.next()
                        if ((candidate as Timesheet).errorId.length > 0) {
                            break
                        }
                    }
                    val failedTimesheet = candidate as Timesheet?
                    if (failedTimesheet != null) {
                        (firstCapture as MutableState<Any?>).value = failedTimesheet.message
                        (fifthCapture as Function0<*>).invoke()
                    } else {
                        (thirdCapture as RetryOrSettingsAction).invoke()
                        (fourthCapture as ManagerMenuAction).invoke()
                    }
                    formNavigator.dismiss()
                    // The reset goes through PelviVanViewModel here: clearApprovalState runs
                    // before loadUnreadItems, in place of case 0's UIState reset and
                    // loadTimesheets.
                    timesheetViewModel.clearApprovalState()
                    timesheetViewModel.loadUnreadItems()
                }
                return Unit
            }
        }
    }
}
