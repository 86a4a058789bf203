/*
 * Builds the main timesheet screen in Compose and gives it shared building blocks. TimesheetScreen
 * picks its tabs from the active modules and keeps the tab, filter and sheet-visibility state. It
 * re-initialises the view model on each resume and hands all of this to AppScaffold and
 * TimesheetContent. SwipeableNotification archives a notification when it is swiped toward the
 * start. TintedSurface and ActionButton combine withBorder and resolveColor to draw elevated
 * shapes. The remaining top-level functions are argument, state and null checks, a key builder,
 * and helpers that require a ri.b_2 receiver.
 */
package app.timesheet.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ElevationOverlay
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.attachment.SessionStore
import app.claims.actions.NotificationState
import app.manager.menu.ManagerMenuAction
import app.navigation.MainRoute
import app.navigation.routes.NavActionHandler
import app.navigation.routes.NavEventHandler
import app.staff.screens.PayslipActionLambda
import approvalscreen.NotificationClickHandler
import app.types.FeatureModule
import forms.FormNavigator
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UnreadItem
import com.lordazo.features.notifications.domain.model.Notification
import components.AppScaffold
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import placeholder.PlaceholderLine
import app.ui.theme.AppColors
import androidx.compose.material.ScaffoldState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TimesheetScreen(
    sharedPrefs: SessionStore,
    snackbarHostState: ScaffoldState,
    formNavigator: FormNavigator,
    timesheetVM: PelviVanViewModel,
    sessionLauncher: Function0<Unit>,
    navigationEvent: NavEventHandler,
    onLogout: ManagerMenuAction,
    onSettings: PayslipActionLambda,
    onMore: NavActionHandler,
    onAttendance: PayslipActionLambda,
    onShift: PayslipActionLambda,
    onDocument: PayslipActionLambda,
    onHistory: PayslipActionLambda,
    onApprovalCardTap: Function0<Unit>,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Holds the sub-tab key as a String that starts empty. Only onSubTabChange writes it, and
    // TimesheetContent receives both the state and the setter.
    val subTabIndex = remember { mutableStateOf("") }
    val onSubTabChange: (String) -> Unit = { value -> subTabIndex.value = value }

    // rememberSaveable keeps the chosen tab index across configuration changes. The index is also
    // the pager's starting page.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }

    // With the ROSTER module there are three tabs; without it the first tab is dropped. So index 0
    // is text_timesheet2 in one case and text_timesheet3 in the other, and a saved selectedTab
    // means a different tab if the module list changes.
    val items = if (sharedPrefs.getActiveModules().contains(FeatureModule.ROSTER.value)) {
        listOf(
            mapOf(stringResource(R.string.text_timesheet2) to painterResource(R.drawable.timesheet)),
            mapOf(stringResource(R.string.text_timesheet3) to painterResource(R.drawable.shift_management_24px)),
            mapOf(stringResource(R.string.text_leave) to painterResource(R.drawable.shift_management_24px)),
        )
    } else {
        listOf(
            mapOf(stringResource(R.string.text_timesheet3) to painterResource(R.drawable.shift_management_24px)),
            mapOf(stringResource(R.string.text_leave) to painterResource(R.drawable.shift_management_24px)),
        )
    }

    // The page count reads items.size, giving 3 or 2 pages. selectedTab is used only as the
    // initial page when the pager state is first created.
    val pagerState = rememberPagerState(initialPage = selectedTab.intValue) { items.size }

    // Each sheet flag is paired with a remembered lambda that only sets it to true. This keeps the
    // lambda identity stable across recompositions. Closing a sheet is done by TimesheetContent,
    // which receives the flag states themselves.
    val showProfileSheet = remember { mutableStateOf(false) }
    val onShowProfileSheet = remember { { showProfileSheet.value = true } }

    val showAttendanceSheet = remember { mutableStateOf(false) }
    val onShowAttendanceSheet = remember { { showAttendanceSheet.value = true } }

    val showHistorySheet = remember { mutableStateOf(false) }
    val onShowHistorySheet = remember { { showHistorySheet.value = true } }

    val showShiftSheet = remember { mutableStateOf(false) }
    val onShowShiftSheet = remember { { showShiftSheet.value = true } }

    val showDocumentSheet = remember { mutableStateOf(false) }
    val onShowDocumentSheet = remember { { showDocumentSheet.value = true } }

    // The filter starts on pending-by-shift. Like the approved, locationName and searchChange
    // holders below it, it is changed only inside TimesheetContent.
    val timesheetType = remember { mutableStateOf(TimesheetDateFilter.BY_SHIFT_PENDING_START_DATE) }
    val approved = remember { mutableStateOf("") }
    val locationName = remember { mutableStateOf<String?>(null) }
    val searchChange = remember { mutableStateOf(false) }

    val onSearchChange = remember { { searchChange.value = true } }

    // Read once per composition, so both unread counts below come from this same data snapshot.
    val rateState: UIState<UnreadItem> = timesheetVM.rateUiState.value

    // These holders are passed through without being read here, so this function does not unwrap
    // any of them.
    val byShiftPendingUiState = timesheetVM.pendingShiftUiState
    val byShiftApprovedUiState = timesheetVM.approvedUiState
    val byShiftRejectedUiState = timesheetVM.rejectedUiState
    val byPendingAssociateUiState = timesheetVM.pendingAssociateUiState
    val byApprovedAssociateUiState = timesheetVM.approvedAssociateUiState
    val byRejectedAssociateUiState = timesheetVM.rejectedAssociateUiState
    val approveRejectUiState = timesheetVM.approvalUiState
    val bySalesAreaLocationId = timesheetVM.appUiState
    val rerouteUiState = timesheetVM.rerouteUiState
    val rerouteRequestUiState = timesheetVM.rerouteRequestUiState

    // Adding an observer replays lifecycle events up to the current state. If the owner is already
    // resumed, init runs straight away and then again on every later resume. Keying on
    // lifecycleOwner re-registers for a new owner, and onDispose removes the observer so it does
    // not outlive the composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                timesheetVM.init()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val title = stringResource(R.string.title_timesheet)
    val showHamburgerMenu = sharedPrefs.isStaffRole()
    // The subtitle shows only when more than one company is in the list, so zero or one company
    // hides it.
    val showSubTitle = sharedPrefs.getCompanyList().size > 1
    val notificationData: UnreadItem? = rateState.data
    // Missing data counts as zero. For example, null data gives "0", and 5 unread gives "5".
    val notification = (notificationData?.totalUnreadNotifications ?: 0).toString()
    val chatData: UnreadItem? = rateState.data
    val chat = (chatData?.totalUnreadChatMessages ?: 0).toString()
    val selectedMainRoute = MainRoute.TIMESHEET.value

    // TimesheetContent takes positional arguments, so their order must match its parameter list
    // exactly. Several share a type (the PayslipActionLambda callbacks and the Boolean flag
    // states), so swapping two of them would still compile.
    AppScaffold(
        snackbarHostState,
        title = title,
        showHamburgerMenu = showHamburgerMenu,
        showLogo = true,
        showSubTitle = showSubTitle,
        isMainTabs = true,
        selectedMainRoute = selectedMainRoute,
        notificationCount = notification,
        chatCount = chat,
        onHistory = onHistory,
        onNotification = navigationEvent,
        onDocument = onDocument,
        onSession = sessionLauncher,
        onProfile = onShowProfileSheet,
        isPreventBackPress = false,
    ) { innerPadding ->
        TimesheetContent(
            innerPadding,
            onApprovalCardTap,
            sharedPrefs,
            onShowProfileSheet,
            timesheetVM,
            onShowHistorySheet,
            onShowShiftSheet,
            onShowAttendanceSheet,
            onShowDocumentSheet,
            onSearchChange,
            bySalesAreaLocationId,
            formNavigator,
            approved,
            onSubTabChange,
            onLogout,
            rerouteRequestUiState,
            byShiftPendingUiState,
            byShiftApprovedUiState,
            byShiftRejectedUiState,
            byPendingAssociateUiState,
            byApprovedAssociateUiState,
            byRejectedAssociateUiState,
            rerouteUiState,
            items,
            pagerState,
            selectedTab,
            onMore,
            timesheetType,
            onAttendance,
            approveRejectUiState,
            onSettings,
            onShift,
            context,
            subTabIndex,
            locationName,
            showProfileSheet,
            showHistorySheet,
            showShiftSheet,
            showAttendanceSheet,
            showDocumentSheet,
            searchChange,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableNotification(
    notification: Notification,
    onArchive: NotificationState,
    onDelete: NotificationClickHandler,
) {
    val sharedPrefs = get<SessionStore>()
    val scope = rememberCoroutineScope()

    // The state is keyed on the notification, so a different notification gets a fresh dismiss
    // state. Archiving is launched in a coroutine only for DismissedToStart. The lambda returns
    // true for every value, so every state change is accepted.
    val dismissState = remember(notification) {
        DismissState(
            DismissValue.Default,
            confirmStateChange = { value ->
                if (value == DismissValue.DismissedToStart) {
                    scope.launch { onArchive.archive(notification) }
                }
                true
            }
        )
    }

    // Only EndToStart swipes are allowed, which is the direction that produces DismissedToStart.
    // The background is an empty Box, so nothing is drawn behind the item as it slides.
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.EndToStart),
        background = {
            Box(modifier = Modifier.fillMaxSize())
        },
        dismissContent = {
            NotificationItem(notification, onDelete)
        }
    )
}


/**
 * The elevation is added to the inherited absolute elevation and provided to children, so nested
 * surfaces overlay by cumulative height. For example, a parent at 2.dp plus elevation 4.dp gives
 * 6.dp for both the overlay and the children. propagateMinConstraints passes the Box's minimum
 * size to content.
 */
@Composable
fun TintedSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation,
    ) {
        Box(
            modifier = modifier.withBorder(
                shape = shape,
                color = resolveColor(color, LocalElevationOverlay.current, absoluteElevation),
                border = border,
                elevation = elevation
            ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}

/**
 * This is TintedSurface with clickable added after withBorder. Because withBorder ends with
 * clip(shape), the indication from LocalIndication is clipped to the shape.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape,
    color: Color,
    contentColor: Color,
    border: BorderStroke? = null,
    elevation: Dp,
    interactionSource: MutableInteractionSource,
    content: @Composable () -> Unit,
) {
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation,
    ) {
        Box(
            modifier = modifier
                .withBorder(
                    shape = shape,
                    color = resolveColor(color, LocalElevationOverlay.current, absoluteElevation),
                    border = border,
                    elevation = elevation
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = onClick
                ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}


/**
 * The shadow comes first with clip = false. The border and background follow, and clip(shape)
 * comes last, so later modifiers and the content are clipped to the shape.
 */
fun Modifier.withBorder(
    shape: Shape,
    color: Color,
    border: BorderStroke?,
    elevation: Dp
): Modifier {
    val shadowComponent = shadow(
        elevation = elevation,
        shape = shape,
        clip = false
    )

    // A null border contributes the empty Modifier, so then() adds nothing.
    val borderModifier = if (border != null) {
        Modifier.border(border.width, border.brush, shape)
    } else {
        Modifier
    }

    val borderedComponent = shadowComponent.then(borderModifier)

    return borderedComponent
        .background(color, shape)
        .clip(shape)
}

// Applies the elevation overlay only to surface-colored backgrounds.
@Composable
fun resolveColor(
    color: Color,
    elevationOverlay: ElevationOverlay?,
    absoluteElevation: Dp
): Color {
    // The test is exact equality with the theme's surface colour, so an altered-alpha surface gets
    // no overlay. LocalElevationOverlay can supply null, in which case the colour is returned
    // unchanged.
    return if (color == MaterialTheme.colors.surface && elevationOverlay != null) {
        elevationOverlay.apply(color, absoluteElevation)
    } else {
        color
    }
}

/**
 * The receiver must be ri.b_2, otherwise an IllegalStateException is thrown. copyOf makes a
 * shallow copy, so l gets a new array holding the same lambdas.
 */
fun ri.w_2.appendFunctions(functionParams: Array<(ri.w_2) -> Unit>, s: (ri.w_2) -> Unit) {
    if (this !is ri.b_2) {
        throw IllegalStateException("impossible")
    } else {
        val formats = functionParams.copyOf()

        this.l(formats, s);
    }
}

/**
 * Wraps the char in a one-character String before passing it to d.
 */
fun ri.w_2.appendChar(char: Char) {
    this.d(char.toString());
}

/**
 * Throws an IllegalArgumentException with no message.
 */
fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException();
    }
}

/**
 * errorMessage.toString() turns a null message into the text "null".
 */
fun checkArgumentWithMessage(expression: Boolean, errorMessage: String?) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage.toString());
    }
}

/**
 * Both bounds are inclusive. In [0, 5], 5 passes and 6 fails as too high. If lowerBound is greater
 * than upperBound, every value fails: with [5, 3], 4 is too low. A null valueName prints as
 * "null".
 */
fun checkInRange(valueName: String?, value: Int, lowerBound: Int, upperBound: Int) {
    if (value < lowerBound) {
        throw IllegalArgumentException(valueName + " is out of range of [" + lowerBound + ", " + upperBound + "] (too low)");
    } else if (value > upperBound) {
        throw IllegalArgumentException(valueName + " is out of range of [" + lowerBound + ", " + upperBound + "] (too high)");
    }
}

/**
 * Zero passes; only negative values throw.
 */
fun checkNonNegative(value: Int) {
    if (value < 0) {
        throw IllegalArgumentException();
    }
}

/**
 * Throws NullPointerException with "null" as its text when errorMessage is null. It has no
 * contract and returns nothing, so callers get no smart cast on reference.
 */
fun checkNotNull(reference: Any?, errorMessage: String?) {
    if (reference == null) {
        throw NullPointerException(errorMessage.toString());
    }
}

/**
 * Unlike the two checks above, the message is passed as is, so null stays a null message.
 */
fun checkState(expression: Boolean, errorMessage: String?) {
    if (!expression) {
        throw IllegalStateException(errorMessage);
    }
}

/**
 * For yh.e_2, b and c are joined directly, so "a" and "b" give "ab". For yh.d_2 they are joined
 * with "#", giving "a#b". Any other p0.j throws A1.e_2(0).
 */
fun descriptorKey(fieldOrMethod: p0.j): sh.r_2 {
    if (fieldOrMethod is yh.e_2) {
        return sh.r_2(fieldOrMethod.b + fieldOrMethod.c);
    } else if (fieldOrMethod is yh.d_2) {
        return sh.r_2(fieldOrMethod.b + "#" + fieldOrMethod.c);
    } else {
        throw A1.e_2(0)
    }
}

/**
 * Applies the same ri.b_2 receiver check as appendFunctions, then forwards name and function
 * unchanged to b.
 */
fun ri.w_2.appendNamed(name: String, function: (ri.w_2) -> Unit) {
    if (this !is ri.b_2) {
        throw IllegalStateException("impossible")
    } else {
        this.b(name, function)
    }
}
