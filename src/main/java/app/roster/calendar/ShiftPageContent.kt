package app.roster.calendar

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import approvals.ApprovalAction
import approvals.ApprovalsViewModel
import callbacks.StateCallback
import collections.ArrayUtils
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import compat.Helpers
import components.ShiftCalendar
import components.ShiftCard
import config.AppConfig
import content.ContentBody
import dashboard.ConfirmAction
import dashboard.DashboardState
import dashboard.RetryAction
import dashboardui.ScreenModel
import dates.DateFormatting
import dialogs.ConfirmDialog
import divider.Separator
import graphics.Shapes
import handlers.DismissHandler
import app.roster.calendar.ShiftSelectHandler
import handlers.TabSelectHandler
import history.PageModel
import icons.Icons
import inputs.RemarksField
import `j$`.time.LocalDate
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import labels.Labels
import app.ui.recompose.ComposableLambdas
import launchers.ActivityLauncher
import launchers.LauncherHost
import material.IconView
import material.TextView
import measure.Arrangements
import measure.ColumnPolicies
import measure.RowPolicies
import nav.Navigator
import node.NodeSetters
import noop.NoOpAction
import pager.DefaultPagerState
import pager.DetailRow
import pager.Pager
import pager.PagerState
import pages.PageContent
import patterns.TimePatterns
import pullrefresh.PullRefresh
import refresh.RefreshAction
import refresh.RefreshModel
import resources.Strings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import runtime.NodeUpdates
import screens.Sections
import scrolling.Scrolling
import services.ServiceClient
import services.ServiceHandler
import session.SessionData
import session.SessionInfo
import shiftcallbacks.ShiftCallback
import shiftcards.ShiftClickAction
import shifts.ShiftsViewModel
import tabs.TabBar
import app.ui.callbacks.IntStateSetter
import app.ui.theme.AppColors as Colors
import app.ui.theme.Typography
import typography.TextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

/**
 * Composable content blocks; [caseIndex] selects which block [invoke] renders.
 */
class ShiftPageContent private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val data: Any?,
    @JvmField val callback: Any?,
    @JvmField val uiState: MutableState<Any?>,
    @JvmField val secondaryState: Any?,
    @JvmField val shiftState: Any?,
    @JvmField val extra: Any?,
    @JvmField val context: Any?,
    @JvmField val onRetry: Any?,
    @JvmField val onDismiss: Any?,
    @JvmField val key: Any?,
) : kotlin.jvm.functions.Function2<Any?, Any?, Unit> {

    constructor(
        viewModel: ShiftAvailabilityViewModel,
        onBack: Function0<*>,
        shiftsState: MutableState<Any?>,
        availabilityState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        onOpen: Function0<*>,
        openState: MutableState<Any?>,
        onSelect: Function0<*>,
        client: ServiceClient,
        launcherHost: LauncherHost,
    ) : this(0, viewModel, onBack, shiftsState, availabilityState, loadingState, onOpen, openState, onSelect, client,
        launcherHost)

    constructor(
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        refreshModel: RefreshModel,
        appContext: Context,
        firstLauncher: ActivityLauncher,
        secondLauncher: ActivityLauncher,
        onBack: Function0<*>,
        thirdLauncher: ActivityLauncher,
        fourthLauncher: ActivityLauncher,
    ) : this(5, refreshModel, onBack, firstState, secondState, thirdState, appContext, secondLauncher, firstLauncher,
        thirdLauncher, fourthLauncher)

    constructor(
        dashboardState: DashboardState,
        screenModel: ScreenModel,
        onBack: Function0<*>,
        navigator: Navigator,
        items: List<*>,
        pagerState: DefaultPagerState,
        tabIndex: MutableIntState,
        appContext: Context,
        label: String,
        dialogState: MutableState<Any?>,
    ) : this(1, dashboardState, onBack, dialogState, items, pagerState, screenModel, tabIndex, navigator, appContext,
        label)

    constructor(
        timesheet: Timesheet?,
        rowModifier: Modifier,
        clockInAddress: MutableState<Any?>,
        breakInAddress: MutableState<Any?>,
        breakOutAddress: MutableState<Any?>,
        breakIn2Address: MutableState<Any?>,
        breakOut2Address: MutableState<Any?>,
        breakIn3Address: MutableState<Any?>,
        breakOut3Address: MutableState<Any?>,
        clockOutAddress: MutableState<Any?>,
    ) : this(6, timesheet, rowModifier, clockInAddress, breakInAddress, breakOutAddress, breakOut2Address,
        breakIn2Address, breakIn3Address, breakOut3Address, clockOutAddress)

    constructor(
        tabs: List<*>,
        pagerState: PagerState,
        selectedTab: MutableIntState,
        config: AppConfig,
        firstState: MutableState<Any?>,
        sessionData: SessionData,
        client: ServiceClient,
        secondState: MutableState<Any?>,
        pageModel: PageModel,
        thirdState: MutableState<Any?>,
    ) : this(2, tabs, pagerState, firstState, secondState, thirdState, selectedTab, sessionData, config, client,
        pageModel)

    constructor(
        shiftsByDay: Map<*, *>,
        dayKey: String,
        viewModel: ShiftsViewModel,
        selectedShift: Shift,
        onBack: Function0<*>,
        headerState: MutableState<Any?>,
        appContext: Context,
        onClockAction: Function0<*>,
        onRemarksAction: Function0<*>,
        remarksState: MutableState<Any?>,
    ) : this(3, shiftsByDay, onBack, headerState, remarksState, dayKey, onClockAction, viewModel, onRemarksAction,
        selectedShift, appContext)

    constructor(
        viewModel: ApprovalsViewModel,
        config: AppConfig,
        selectedTab: MutableIntState,
        sessionInfo: SessionInfo,
        handler: ServiceHandler,
        pendingState: MutableState<Any?>,
        approvedState: MutableState<Any?>,
        rejectedState: MutableState<Any?>,
        onBack: Function0<*>,
        openState: MutableState<Any?>,
    ) : this(4, viewModel, onBack, pendingState, approvedState, rejectedState, config, openState, selectedTab,
        sessionInfo, handler)

    override fun invoke(p1: Any?, p2: Any?) {
        val empty = androidx.compose.runtime.Composer.Empty
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val loadingState = shiftState as MutableState<Any?>
                val viewModel = data as ShiftAvailabilityViewModel
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    var shifts = (uiState.value as UIState<*>).data as List<*>?
                    if (shifts == null) {
                        shifts = emptyList<Any?>()
                    }
                    val availabilityData =
                        ((secondaryState as MutableState<Any?>).value as UIState<*>).data as List<*>?
                    val availability = availabilityData ?: emptyList<Any?>()
                    val isLoading = (uiState.value as UIState<*>).isLoading ||
                        (loadingState.value as UIState<*>).isLoading
                    val mode = CalendarMode.SHIFT_AVAILABILITY
                    val shiftList = viewModel.shifts()
                    val selectedDate = viewModel.selectedDate.value as LocalDate?
                    val loadingMore = viewModel.isLoadingMore()
                    val onPrevious = AvailabilityAction(viewModel, 4)
                    val onNext = AvailabilityAction(viewModel, 5)
                    val filter = viewModel.filter
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(1188889490)
                    val onOpen = extra as Function0<*>
                    val openState = context as MutableState<Any?>
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = StateCallback(onOpen, openState, 5)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onOpenRemembered = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    val onSelect = onRetry as Function0<*>
                    val client = onDismiss as ServiceClient
                    val onShiftSelect = ShiftSelectHandler(onSelect, viewModel, client, loadingState, 4)
                    val launcherHost = key as LauncherHost
                    ShiftCalendar.render(shifts, availability, null, null, isLoading, mode, shiftList, selectedDate,
                        loadingMore, false, onPrevious, onNext, filter, onOpenRemembered, onShiftSelect,
                        AvailabilityCallback(viewModel, launcherHost, 1), null, callback as Function0<*>,
                        composerImpl, 152568384, 131097)
                }
            }
            1 -> {
                val navigator = onRetry as Navigator
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val dashboardState = data as DashboardState
                val second = dashboardState.secondaryState
                val first = dashboardState.primaryState
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val hasError = ArrayUtils.anyFlag(booleanArrayOf(first.hasError, second.hasError))
                    val unauthorized = ArrayUtils.contains(intArrayOf(first.errorCode, second.errorCode), 401)
                    val messages = arrayOf(first.errorMessage, second.errorMessage)
                    var message = ""
                    for (i in 0 until 2) {
                        val candidate = messages[i]
                        if (candidate != null) {
                            message = candidate
                        }
                    }
                    if (message.length > 0) {
                        if (Helpers.containsText(message, "timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        }
                    } else {
                        message = "An error occurred. Please try again"
                    }
                    val onRetryAction = RetryAction(navigator, 1)
                    val screenModel = extra as ScreenModel
                    val items = secondaryState as List<*>
                    val pagerState = shiftState as PagerState
                    val tabIndex = context as MutableIntState
                    val onBack = callback as Function0<*>
                    val appContext = onDismiss as Context
                    val label = key as String
                    android.support.v4.media.session.SharedComposables.ErrorContainer(hasError, unauthorized, message, onRetryAction, null,
                        screenModel,
                        ComposableLambdas.composableLambda(-829103856,
                            ContentBody(dashboardState, screenModel, items, pagerState, tabIndex, navigator, onBack,
                                appContext, label), composer),
                        composer, 1572864, 16)
                    if (uiState.value as Boolean) {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(294188736)
                        var remembered = composerImpl.rememberedValue()
                        if (remembered === empty) {
                            remembered = NoOpAction(25)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onDismissRequest = remembered as Function0<*>
                        composerImpl.endReplaceGroup()
                        val title = Strings.get(composerImpl, 2131951820)
                        val icon = Helpers.loadPainter(2131231176, composerImpl, 0)
                        val confirmText = Strings.get(composerImpl, 2131951919)
                        val locale = Locale.ROOT
                        val confirmLabel = confirmText.uppercase(locale)
                        val cancelLabel = Strings.get(composerImpl, 2131952413).uppercase(locale)
                        val onCancel = callback as Function0<*>
                        val dialogLabel = key as String
                        ConfirmDialog.show(onDismissRequest, null, title, 0, false, icon, confirmLabel, cancelLabel,
                            null, false, false, false, ConfirmAction(onCancel, navigator, dialogLabel, 0), onCancel,
                            null, composerImpl, 262150, 24576, 40538)
                    }
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    val tabs = data as List<*>
                    val pagerState = callback as PagerState
                    val selectedTab = extra as MutableIntState
                    val config = onRetry as AppConfig
                    val sessionData = context as SessionData
                    val client = onDismiss as ServiceClient
                    val secondState = secondaryState as MutableState<Any?>
                    val pageModel = key as PageModel
                    val thirdState = shiftState as MutableState<Any?>
                    val columnPolicy =
                        ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, composer, 0)
                    val composerImpl = composer as Composer
                    val hash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = Modifiers.materialize(composer, fill)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdates.update(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdates.update(composer, localMap, NodeSetters.setLocalMap)
                    val setHash = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, composerImpl, hash, setHash)
                    }
                    NodeUpdates.update(composer, modifier, NodeSetters.setModifier)
                    composerImpl.startReplaceGroup(-726239319)
                    val tabChanged = composerImpl.changed(selectedTab)
                    var remembered = composerImpl.rememberedValue()
                    if (tabChanged || remembered === empty) {
                        remembered = TabSelectHandler(selectedTab, 12)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onTabSelected = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    TabBar.render(tabs, pagerState, false, false, onTabSelected, composer, 0, 25)
                    val firstState = uiState
                    Pager.render(pagerState, null, null, null, 0.0f, null, null, false, null, null,
                        ComposableLambdas.composableLambda(-462309744,
                            PageContent(config, firstState, sessionData, client, secondState, pageModel, thirdState),
                            composer),
                        composer, 100663296, 7934)
                    composerImpl.endNode()
                }
            }
            3 -> renderShiftCards(p1, p2)
            4 -> renderApprovals(p1, p2)
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val refreshing = ArrayUtils.anyFlag(booleanArrayOf(
                        (uiState.value as UIState<*>).isRefreshing,
                        ((secondaryState as MutableState<Any?>).value as UIState<*>).isRefreshing,
                        ((shiftState as MutableState<Any?>).value as UIState<*>).isRefreshing))
                    val refreshModel = data as RefreshModel
                    val appContext = extra as Context
                    val onRefresh = RefreshAction(refreshModel, appContext, 1)
                    val firstLauncher = onRetry as ActivityLauncher
                    val secondLauncher = context as ActivityLauncher
                    val thirdState = shiftState as MutableState<Any?>
                    val onBack = callback as Function0<*>
                    val secondState = secondaryState as MutableState<Any?>
                    val thirdLauncher = onDismiss as ActivityLauncher
                    val fourthLauncher = key as ActivityLauncher
                    val firstState = uiState
                    PullRefresh.box(null, refreshing, onRefresh,
                        ComposableLambdas.composableLambda(-335190063,
                            ContentBody(firstLauncher, refreshModel, secondLauncher, thirdState, firstState, onBack,
                                secondState, thirdLauncher, fourthLauncher), composer),
                        composer, 3072, 1)
                }
            }
            else -> renderTimesheetDetails(p1, p2)
        }
    }

    private fun renderShiftCards(
        data: Any?,
        callback: Any?
    ) {
        val composer = data as Composer
        if (((callback as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val dayKey = shiftState as String
            val viewModel = context as ShiftsViewModel
            val selectedShift = onDismiss as Shift
            val onBack = this.callback as Function0<*>
            val appContext = key as Context
            val onClockAction = extra as Function0<*>
            val onRemarksAction = onRetry as Function0<*>
            val remarksState = secondaryState as MutableState<Any?>
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, composer, 0)
            val composerImpl = composer as Composer
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val root = BaseModifier.instance
            val modifier = Modifiers.materialize(composer, root)
            val factory = NodeSetters.nodeFactory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            NodeUpdates.update(composer, columnPolicy, setPolicy)
            val setLocals = NodeSetters.setLocalMap
            NodeUpdates.update(composer, localMap, setLocals)
            val setHash = NodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, composerImpl, hash, setHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdates.update(composer, modifier, setModifier)
            Separator.render(null, 0.0f, 0L, composer, 0, 7)
            val centerVertically = Alignment.CenterVertically
            val headerModifier = androidx.compose.foundation.ModifierCalls.clickable(
                androidx.compose.foundation.ModifierCalls.background(
                    androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(root, 1.0f), 35f),
                    Colors.headerBackground, Shapes.defaultShape),
                false, null, ShiftClickAction(viewModel, selectedShift, onBack, uiState, 1), 7)
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
            val rowHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowModifier = Modifiers.materialize(composer, headerModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.update(composer, rowPolicy, setPolicy)
            NodeUpdates.update(composer, rowLocalMap, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, composerImpl, rowHash, setHash)
            }
            NodeUpdates.update(composer, rowModifier, setModifier)
            IconView.render(Icons.headerIcon(),
                androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(root, 16f, 0.0f, 0.0f, 0.0f, 14), 0L, composer, 432, 8)
            val title = Strings.get(composer, 2131951674)
            val titleStyle: TextStyle = Typography.headerStyle(composer)
            val titleModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(root, 10f, 0.0f, 0.0f, 0.0f, 14)
            TextView.render(title, titleModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                composer, 48, 0, 65532)
            composerImpl.endNode()
            val cards = ArrayList<Shift>()
            val shiftsForDay = (this.data as Map<*, *>).get(dayKey) as List<*>?
            val shift = shiftsForDay?.firstOrNull() as Shift?
            val confirm = shift?.confirmedShifts?.filter {
                !it.status.equals("Dropped", ignoreCase = true)
            }
            val dropped = ((this.data as Map<*, *>).get(dayKey) as List<*>?)
                ?.let { it.firstOrNull() as Shift? }
                ?.confirmedShifts
                ?.filter { it.status.equals("Dropped", ignoreCase = true) }
            // Active shifts first, dropped ones after them
            cards.addAll(confirm ?: emptyList())
            cards.addAll(dropped ?: emptyList())
            composerImpl.startReplaceGroup(-1451723267)
            for (shift in cards) {
                val associateName = shift.associateName
                val role = shift.role
                val profilePicture = shift.profilePicture
                val status = shift.status
                val shiftRemarks = shift.shiftRemarks
                val canClockIn = shift.canClockIn
                val clockOutActive = shift.canClockOut.isActive
                val breakInActive = shift.canBreakClockIn.isActive
                val breakOutActive = shift.canBreakClockOut.isActive
                val breakIn2Active = shift.canBreakClockIn2.isActive
                val breakOut2Active = shift.canBreakClockOut2.isActive
                val breakIn3Active = shift.canBreakClockIn3.isActive
                val breakOut3Active = shift.canBreakClockOut3.isActive
                val isActionable = !shift.status.equals("Dropped", ignoreCase = true) &&
                    !shift.status.equals("Completed", ignoreCase = true) &&
                    !shift.status.equals("Clocked In", ignoreCase = true)
                val onClock = ShiftClickAction(shift, appContext, viewModel, onClockAction, 2)
                val onRemarks = ShiftCallback(shift, onRemarksAction, remarksState, 1)
                ShiftCard.render(null, null, profilePicture, associateName, false, role, status, shiftRemarks, null,
                    null, false, false, false, false, false, isActionable, canClockIn, clockOutActive, breakInActive,
                    breakOutActive, breakIn2Active, breakOut2Active, breakIn3Active, breakOut3Active, onClock,
                    onRemarks, null, composer, 0, 0, 67141395)
                Separator.render(null, 0.0f, 0L, composer, 0, 7)
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }
    }

    private fun renderApprovals(
        p1: Any?,
        p2: Any?
    ) {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val selectedTab = onRetry as MutableIntState
        val viewModel = this.data as ApprovalsViewModel
        if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val tab = selectedTab.intValue
            val pendingStart = viewModel.byAssociatePendingStartDate
            val pendingEnd = viewModel.pendingEndDate.value as LocalDate?
            val pendingState = uiState.value as UIState<*>
            val pendingPage = viewModel.pendingPage.intValue()
            val pendingSearch = viewModel.pendingSearch.value as String?
            val approvedStart = viewModel.byAssociateApprovedStartDate
            val approvedEnd = viewModel.approvedEndDate.value as LocalDate?
            val approvedState = (secondaryState as MutableState<Any?>).value as UIState<*>
            val approvedPage = viewModel.approvedPage.intValue()
            val approvedSearch = viewModel.approvedSearch.value as String?
            val rejectedStart = viewModel.byAssociateRejectedStartDate
            val rejectedEnd = viewModel.rejectedEndDate.value as LocalDate?
            val rejectedState = (shiftState as MutableState<Any?>).value as UIState<*>
            val rejectedPage = viewModel.rejectedPage.intValue()
            val rejectedSearch = viewModel.rejectedSearch.value as String?
            val config = extra as AppConfig
            val action6 = ApprovalAction(viewModel, 6)
            val action7 = ApprovalAction(viewModel, 7)
            val action8 = ApprovalAction(viewModel, 8)
            val action9 = ApprovalAction(viewModel, 9)
            val action10 = ApprovalAction(viewModel, 10)
            val action11 = ApprovalAction(viewModel, 11)
            val action12 = ApprovalAction(viewModel, 12)
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(817975971)
            val tabChanged = composerImpl.changed(selectedTab)
            var remembered = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (tabChanged || remembered === empty) {
                remembered = IntStateSetter(selectedTab, 3)
                composerImpl.updateRememberedValue(remembered)
            }
            val onTabSelected = remembered as Function1<*, *>
            composerImpl.endReplaceGroup()
            val action13 = ApprovalAction(viewModel, 13)
            val sessionInfo = onDismiss as SessionInfo
            val handler = key as ServiceHandler
            composerImpl.startReplaceGroup(818057854)
            val onBack = this.callback as Function0<*>
            val openState = context as MutableState<Any?>
            var rememberedBack = composerImpl.rememberedValue()
            if (rememberedBack === empty) {
                rememberedBack = DismissHandler(onBack, openState, 27)
                composerImpl.updateRememberedValue(rememberedBack)
            }
            val onBackRemembered = rememberedBack as Function1<*, *>
            composerImpl.endReplaceGroup()
            Sections.approvalsContent(config, tab, pendingStart, pendingEnd, pendingState, pendingPage, action6,
                pendingSearch, action7, approvedStart, approvedEnd, approvedState, approvedPage, action8,
                approvedSearch, action9, rejectedStart, rejectedEnd, rejectedState, rejectedPage, action10,
                rejectedSearch, action11, action12, onTabSelected, action13, sessionInfo, handler, onBackRemembered,
                composerImpl, 299072)
        }
    }

    private fun renderTimesheetDetails(
        data: Any?,
        boolean: Any?
    ) {
        val composer = data as Composer
        val changed = (boolean as Number).toInt()
        val timesheet = this.data as Timesheet?
        if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else if (timesheet != null) {
            val scrollModifier = Scrolling.verticalScroll(
                androidx.compose.foundation.ModifierCalls.background(androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                    Colors.screenBackground, Shapes.defaultShape),
                Scrolling.rememberScrollState(composer), false, 14)
            val rowModifier = callback as Modifier
            val breakInAddress = secondaryState as MutableState<Any?>
            val breakOutAddress = shiftState as MutableState<Any?>
            val breakIn2Address = context as MutableState<Any?>
            val breakOut2Address = extra as MutableState<Any?>
            val breakIn3Address = onRetry as MutableState<Any?>
            val breakOut3Address = onDismiss as MutableState<Any?>
            val clockOutAddress = key as MutableState<Any?>
            val top = Arrangements.top
            val start = Alignment.Start
            val outerPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
            val composerImpl = composer as Composer
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val outerModifier = Modifiers.materialize(composerImpl, scrollModifier)
            val factory = NodeSetters.nodeFactory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            NodeUpdates.update(composerImpl, outerPolicy, setPolicy)
            val setLocals = NodeSetters.setLocalMap
            NodeUpdates.update(composerImpl, localMap, setLocals)
            val setHash = NodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, composerImpl, hash, setHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdates.update(composerImpl, outerModifier, setModifier)
            val padding = 15f
            val root = Modifier
            val innerModifier = androidx.compose.foundation.layout.PaddingInDp.padding(root, padding, 20f)
            val innerPolicy = ColumnPolicies.measurePolicy(top, start, composerImpl, 0)
            val innerHash = composerImpl.compoundKeyHash
            val innerLocalMap = composerImpl.currentCompositionLocalMap
            val innerMaterialized = Modifiers.materialize(composerImpl, innerModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.update(composerImpl, innerPolicy, setPolicy)
            NodeUpdates.update(composerImpl, innerLocalMap, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerHash, composerImpl, innerHash, setHash)
            }
            NodeUpdates.update(composerImpl, innerMaterialized, setModifier)
            val formatDefaults = DateFormatting.defaults
            TextView.render(DateFormatting.format(timesheet.clockInTime, "dd/MM/yyyy, EEEE", null, 8), null, 0L, 0L,
                0L, null, null, 0L, 0, false, 0, 0, null, Typography.titleStyle(composerImpl), composerImpl, 0, 0,
                65534)
            val timeTitle = Strings.get(composerImpl, 2131953253)
            val timeTitleStyle = Typography.labelStyle(composerImpl)
            TextView.render(timeTitle, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(root, 0.0f, padding, 0.0f, 0.0f, 13),
                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, timeTitleStyle, composerImpl, 48, 0, 65532)
            composerImpl.startReplaceGroup(-1615844088)
            if (timesheet.clockInTime.length > 0) {
                Sections.timesheetRow(rowModifier, Strings.get(composerImpl, 2131953117),
                    DateFormatting.format(timesheet.clockInTime, TimePatterns.timePattern(), null, 12),
                    if (timesheet.clockInEditedAdmin.length > 0)
                        DateFormatting.format(timesheet.clockInEditedAdmin, TimePatterns.timePattern(), null, 12)
                    else if (timesheet.clockInTimeEdited.length > 0)
                        DateFormatting.format(timesheet.clockInTimeEdited, TimePatterns.timePattern(), null, 12)
                    else "",
                    if (timesheet.clockInEditedRemarksAdmin.length > 0)
                        "[" + timesheet.clockInEditedRemarksAdminBy + "] " + timesheet.clockInEditedRemarksAdmin
                    else timesheet.clockInTimeEditedRemarks,
                    timesheet.clockInEditedAdmin.length > 0, composerImpl, 6)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1615787375)
            if (timesheet.clockOutTime.length > 0) {
                Sections.timesheetRow(rowModifier, Strings.get(composerImpl, 2131952053),
                    DateFormatting.format(timesheet.clockOutTime, TimePatterns.timePattern(), null, 12),
                    if (timesheet.clockOutEditedAdmin.length > 0)
                        DateFormatting.format(timesheet.clockOutEditedAdmin, TimePatterns.timePattern(), null, 12)
                    else if (timesheet.clockOutTimeEdited.length > 0)
                        DateFormatting.format(timesheet.clockOutTimeEdited, TimePatterns.timePattern(), null, 12)
                    else "",
                    if (timesheet.clockOutEditedRemarksAdmin.length > 0)
                        "[" + timesheet.clockOutEditedRemarksAdminBy + "] " + timesheet.clockOutEditedRemarksAdmin
                    else timesheet.clockOutTimeEditedRemarks,
                    timesheet.clockOutEditedAdmin.length > 0, composerImpl, 6)
            }
            composerImpl.endReplaceGroup()
            val breaksTitle = Strings.get(composerImpl, 2131951784)
            val breaksTitleStyle = Typography.labelStyle(composerImpl)
            TextView.render(breaksTitle,
                androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(root, 0.0f, padding, 0.0f, 0.0f, 13), 0L, 0L, 0L, null,
                null, 0L, 0, false, 0, 0, null, breaksTitleStyle, composerImpl, 48, 0, 65532)
            composerImpl.startReplaceGroup(-1615721778)
            if (timesheet.breakDuration.length > 0) {
                val breakText = if (Helpers.containsText(timesheet.breakDuration, "minutes")) {
                    timesheet.breakDuration
                } else {
                    try {
                        val mins = timesheet.breakDuration.toInt()
                        "%02d Minutes".format(mins)
                    } catch (ignored: Exception) {
                        timesheet.breakDuration
                    }
                }
                Sections.timesheetRow(rowModifier, Strings.get(composerImpl, 2131951783), breakText,
                    if (timesheet.breakDurationEditedAdmin.length > 0) timesheet.breakDurationEditedAdmin
                    else if (timesheet.breakDurationEdited.length > 0) timesheet.breakDurationEdited
                    else "",
                    if (timesheet.breakDurationRemarksAdmin.length > 0)
                        "[" + timesheet.breakDurationRemarksAdminBy + "] " + timesheet.breakDurationRemarksAdmin
                    else timesheet.breakDurationRemarks,
                    timesheet.breakDurationEditedAdmin.length > 0, composerImpl, 6)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1615668761)
            if (timesheet.breakClockInTime.length > 0) {
                val label = Strings.get(composerImpl, 2131953107)
                val breakInDefaults = DateFormatting.defaults
                Sections.timesheetRow(rowModifier, label,
                    DateFormatting.format(timesheet.breakClockInTime, TimePatterns.timePattern(), null, 12),
                    if (timesheet.breakInEditedAdmin.length > 0)
                        DateFormatting.format(timesheet.breakInEditedAdmin, TimePatterns.timePattern(), null, 12)
                    else if (timesheet.breakClockInTimeEdited.length > 0)
                        DateFormatting.format(timesheet.breakClockInTimeEdited, TimePatterns.timePattern(), null, 12)
                    else "",
                    if (timesheet.breakInEditedRemarksAdmin.length > 0)
                        "[" + timesheet.breakInEditedRemarksAdminBy + "] " + timesheet.breakInEditedRemarksAdmin
                    else timesheet.breakClockInTimeEditedRemarks,
                    timesheet.breakInEditedAdmin.length > 0, composerImpl, 6)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1615611056)
            if (timesheet.breakClockOutTime.length > 0) {
                val label = Strings.get(composerImpl, 2131952047)
                val breakOutDefaults = DateFormatting.defaults
                Sections.timesheetRow(rowModifier, label,
                    DateFormatting.format(timesheet.breakClockOutTime, TimePatterns.timePattern(), null, 12),
                    if (timesheet.breakOutEditedAdmin.length > 0)
                        DateFormatting.format(timesheet.breakOutEditedAdmin, TimePatterns.timePattern(), null, 12)
                    else if (timesheet.breakClockOutTimeEdited.length > 0)
                        DateFormatting.format(timesheet.breakClockOutTimeEdited, TimePatterns.timePattern(), null, 12)
                    else "",
                    if (timesheet.breakOutEditedRemarksAdmin.length > 0)
                        "[" + timesheet.breakOutEditedRemarksAdminBy + "] " + timesheet.breakOutEditedRemarksAdmin
                    else timesheet.breakClockOutTimeEditedRemarks,
                    timesheet.breakOutEditedAdmin.length > 0, composerImpl, 6)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1615552935)
            if (timesheet.breakClockInTime2.length > 0) {
                val label = Labels.withSuffix(2131953107, composerImpl, StringBuilder(), " 2")
                val breakIn2Defaults = DateFormatting.defaults
                Sections.timesheetRow(rowModifier, label,
                    DateFormatting.format(timesheet.breakClockInTime2, TimePatterns.timePattern(), null, 12),
                    if (timesheet.breakInEditedAdmin2.length > 0)
                        DateFormatting.format(timesheet.breakInEditedAdmin2, TimePatterns.timePattern(), null, 12)
                    else if (timesheet.breakClockInTimeEdited2.length > 0)
                        DateFormatting.format(timesheet.breakClockInTimeEdited2, TimePatterns.timePattern(), null, 12)
                    else "",
                    if (timesheet.breakInEditedRemarksAdmin2.length > 0)
                        "[" + timesheet.breakInEditedRemarksAdmin2By + "] " + timesheet.breakInEditedRemarksAdmin2
                    else timesheet.breakClockInTimeEditedRemarks2,
                    timesheet.breakInEditedAdmin2.length > 0, composerImpl, 6)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1615494590)
            if (timesheet.breakClockOutTime2.length > 0) {
                val label = Labels.withSuffix(2131952047, composerImpl, StringBuilder(), " 2")
                val breakOut2Defaults = DateFormatting.defaults
                Sections.timesheetRow(rowModifier, label,
                    DateFormatting.format(timesheet.breakClockOutTime2, TimePatterns.timePattern(), null, 12),
                    if (timesheet.breakOutEditedAdmin2.length > 0)
                        DateFormatting.format(timesheet.breakOutEditedAdmin2, TimePatterns.timePattern(), null, 12)
                    else if (timesheet.breakClockOutTimeEdited2.length > 0)
                        DateFormatting.format(timesheet.breakClockOutTimeEdited2, TimePatterns.timePattern(), null, 12)
                    else "",
                    if (timesheet.breakOutEditedRemarksAdmin2.length > 0)
                        "[" + timesheet.breakOutEditedRemarksAdmin2By + "] " + timesheet.breakOutEditedRemarksAdmin2
                    else timesheet.breakClockOutTimeEditedRemarks2,
                    timesheet.breakOutEditedAdmin2.length > 0, composerImpl, 6)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1615435911)
            if (timesheet.breakClockInTime3.length > 0) {
                val label = Labels.withSuffix(2131953107, composerImpl, StringBuilder(), " 3")
                val breakIn3Defaults = DateFormatting.defaults
                Sections.timesheetRow(rowModifier, label,
                    DateFormatting.format(timesheet.breakClockInTime3, TimePatterns.timePattern(), null, 12),
                    if (timesheet.breakInEditedAdmin3.length > 0)
                        DateFormatting.format(timesheet.breakInEditedAdmin3, TimePatterns.timePattern(), null, 12)
                    else if (timesheet.breakClockInTimeEdited3.length > 0)
                        DateFormatting.format(timesheet.breakClockInTimeEdited3, TimePatterns.timePattern(), null, 12)
                    else "",
                    if (timesheet.breakInEditedRemarksAdmin3.length > 0)
                        "[" + timesheet.breakInEditedRemarksAdmin3By + "] " + timesheet.breakInEditedRemarksAdmin3
                    else timesheet.breakClockInTimeEditedRemarks3,
                    timesheet.breakInEditedAdmin3.length > 0, composerImpl, 6)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1615377566)
            if (timesheet.breakClockOutTime3.length > 0) {
                val label = Labels.withSuffix(2131952047, composerImpl, StringBuilder(), " 3")
                val breakOut3Defaults = DateFormatting.defaults
                Sections.timesheetRow(rowModifier, label,
                    DateFormatting.format(timesheet.breakClockOutTime3, TimePatterns.timePattern(), null, 12),
                    if (timesheet.breakOutEditedAdmin3.length > 0)
                        DateFormatting.format(timesheet.breakOutEditedAdmin3, TimePatterns.timePattern(), null, 12)
                    else if (timesheet.breakClockOutTimeEdited3.length > 0)
                        DateFormatting.format(timesheet.breakClockOutTimeEdited3, TimePatterns.timePattern(), null, 12)
                    else "",
                    if (timesheet.breakOutEditedRemarksAdmin3.length > 0)
                        "[" + timesheet.breakOutEditedRemarksAdmin3By + "] " + timesheet.breakOutEditedRemarksAdmin3
                    else timesheet.breakClockOutTimeEditedRemarks3,
                    timesheet.breakOutEditedAdmin3.length > 0, composerImpl, 6)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1615317468)
            if (timesheet.isGpsTimesheet) {
                val gpsTitle = Strings.get(composerImpl, 2131952323)
                val gpsTitleStyle = Typography.labelStyle(composerImpl)
                TextView.render(gpsTitle,
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(root, 0.0f, padding, 0.0f, 0.0f, 13), 0L, 0L, 0L, null,
                    null, 0L, 0, false, 0, 0, null, gpsTitleStyle, composerImpl, 48, 0, 65532)
                composerImpl.startReplaceGroup(-1615310649)
                if (timesheet.clockInLat != 0.0 && timesheet.clockInLng != 0.0) {
                    DetailRow.render(rowModifier, 0L, 0L, Strings.get(composerImpl, 2131951868), false,
                        uiState.value as String?, false, false, false, null, null, null, null, 0.0f, null, 0.0f,
                        null, null, null, composerImpl, 102236166, 0, 523926)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1615294836)
                if (timesheet.breakInLat != 0.0 && timesheet.breakInLng != 0.0) {
                    DetailRow.render(rowModifier, 0L, 0L, Strings.get(composerImpl, 2131951785), false,
                        breakInAddress.value as String?, false, false, false, null, null, null, null, 0.0f, null,
                        0.0f, null, null, null, composerImpl, 102236166, 0, 523926)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1615278864)
                if (timesheet.breakOutLat != 0.0 && timesheet.breakOutLng != 0.0) {
                    DetailRow.render(rowModifier, 0L, 0L, Strings.get(composerImpl, 2131951787), false,
                        breakOutAddress.value as String?, false, false, false, null, null, null, null, 0.0f, null,
                        0.0f, null, null, null, composerImpl, 102236166, 0, 523926)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1615262762)
                if (timesheet.breakInLat2 != 0.0 && timesheet.breakInLng2 != 0.0) {
                    DetailRow.render(rowModifier, 0L, 0L,
                        Labels.withSuffix(2131951785, composerImpl, StringBuilder(), " 2"), false,
                        breakIn2Address.value as String?, false, false, false, null, null, null, null, 0.0f, null,
                        0.0f, null, null, null, composerImpl, 102236166, 0, 523926)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1615246470)
                if (timesheet.breakOutLat2 != 0.0 && timesheet.breakOutLng2 != 0.0) {
                    DetailRow.render(rowModifier, 0L, 0L,
                        Labels.withSuffix(2131951787, composerImpl, StringBuilder(), " 2"), false,
                        breakOut2Address.value as String?, false, false, false, null, null, null, null, 0.0f, null,
                        0.0f, null, null, null, composerImpl, 102236166, 0, 523926)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1615230058)
                if (timesheet.breakInLat3 != 0.0 && timesheet.breakInLng3 != 0.0) {
                    DetailRow.render(rowModifier, 0L, 0L,
                        Labels.withSuffix(2131951785, composerImpl, StringBuilder(), " 3"), false,
                        breakIn3Address.value as String?, false, false, false, null, null, null, null, 0.0f, null,
                        0.0f, null, null, null, composerImpl, 102236166, 0, 523926)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1615213766)
                if (timesheet.breakOutLat3 != 0.0 && timesheet.breakOutLng3 != 0.0) {
                    DetailRow.render(rowModifier, 0L, 0L,
                        Labels.withSuffix(2131951787, composerImpl, StringBuilder(), " 3"), false,
                        breakOut3Address.value as String?, false, false, false, null, null, null, null, 0.0f, null,
                        0.0f, null, null, null, composerImpl, 102236166, 0, 523926)
                }
                composerImpl.endReplaceGroup()
                if (timesheet.clockOutLat != 0.0 && timesheet.clockOutLng != 0.0) {
                    DetailRow.render(rowModifier, 0L, 0L, Strings.get(composerImpl, 2131951874), false,
                        clockOutAddress.value as String?, false, false, false, null, null, null, null, 0.0f, null,
                        0.0f, null, null, null, composerImpl, 102236166, 0, 523926)
                }
            }
            composerImpl.endReplaceGroup()
            val remarksTitle = Strings.get(composerImpl, 2131952919)
            val remarksTitleStyle = Typography.labelStyle(composerImpl)
            TextView.render(remarksTitle,
                androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(root, 0.0f, padding, 0.0f, 0.0f, 13), 0L, 0L, 0L, null,
                null, 0L, 0, false, 0, 0, null, remarksTitleStyle, composerImpl, 48, 0, 65532)
            composerImpl.startReplaceGroup(-1615169595)
            val remarks = timesheet.remarks
            val remarksText = if (remarks.length == 0) Strings.get(composerImpl, 2131952660) else remarks
            composerImpl.endReplaceGroup()
            val alignment = Alignment.TopStart
            val fieldColor = Colors.fieldColor
            RemarksField.render(
                androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(root, 0.0f, 10f, 0.0f, 0.0f, 13), 85f), 1.0f),
                null, false, null, false, 0, 0L, remarksText, false, false, false, false, 0, alignment, 0,
                fieldColor, 0L, 0L, 0L, null, null, null, null, false, false, 0.0f, 0L, 0L, null, null, null,
                composerImpl, 805306374, 199680, 0, 0, 2147442046)
            composerImpl.endNode()
            composerImpl.endNode()
        }
    }
}
