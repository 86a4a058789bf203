/*
 * Several composable content blocks sit behind one @Composable () -> Unit. The primary constructor
 * keeps five untyped slots plus a tag, and invoke casts each slot to whatever type its branch
 * needs. The secondary constructors only reorder arguments into those slots, and the first one
 * fixes the tag to 3 for the leave calendar. Because the slots are Any?, passing the wrong object
 * for a tag fails with ClassCastException during composition rather than at compile time.
 * Callbacks built here are helper lambda classes whose behaviour is chosen by their own
 * operationType or tag numbers.
 */
package app.dashboard.viewmodel

import com.lordazo.R

import app.claims.actions.ActionLambda
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import attachments.AttachmentList
import manager.dashboard.ButtonContentLambda
import app.ui.util2.ComposeAndroidUtils
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.IntStateSetter
import app.chat.ui.ScreenContentLambda
import app.claims.RouteContent
import com.lordazo.features.core.domain.model.UIState
import com.skydoves.balloon.internals.ActionDispatcher
import app.util2.CommonHelpers
import components.CoordinateState
import components.SwitchComponent
import components.Text
import app.roster.options.FeatureFlags
import app.actions.LambdaDispatcher
import helpers.AlignedRow
import androidx.compose.foundation.pager.PagerState
import holders.CoroutineScopeHolder
import leavelist.ChildrenListContent
import app.leave.LeaveManagerViewModel
import app.navigation.routes.RouteNavigator
import staffprofile.ui.ComposeContentLambda
import app.ui3.ComposeHelpers
import app.attachment.SessionStore
import app.leave.ui3.AttachmentActions
import app.leave.ui3.FormEventHandler
import app.leave.ui3.StaffLeaveViewModel
import app.leave.ui.ComposeLambdaSwitch
import app.ui.theme.Typography

/** Composable content blocks; [tag] selects which one is shown. */
class SettingsComposables private constructor(
    private val tag: Int,
    private val onClick: Any?,
    private val prefs: Any?,
    private val uiState: Any?,
    private val onValueChange: Any?,
    private val onAction: Any?,
) : @Composable () -> Unit {

    /**
     * The arguments map as follows: onDismiss to onClick, sharedPrefs to prefs, leaveManager to
     * uiState, calendarState to onValueChange and navigator to onAction. Branch 3 casts them back
     * from those slots.
     */
    constructor(
        sharedPrefs: SessionStore,
        leaveManager: LeaveManagerViewModel,
        onDismiss: () -> Unit,
        calendarState: MutableState<*>,
        navigator: RouteNavigator,
    ) : this(3, onDismiss, sharedPrefs, leaveManager, calendarState, navigator)

    /**
     * This positional order differs from the private one: prefs comes first, onClick fifth and tag
     * last, so callers must follow this order.
     */
    constructor(
        prefs: Any?,
        uiState: Any?,
        onValueChange: Any?,
        onAction: Any?,
        onClick: Any?,
        tag: Int,
    ) : this(tag, onClick, prefs, uiState, onValueChange, onAction)

    /**
     * It forwards exactly like the previous constructor, but onClick is declared second and typed
     * as () -> Unit.
     */
    constructor(
        prefs: Any?,
        onClick: () -> Unit,
        uiState: Any?,
        onValueChange: Any?,
        onAction: Any?,
        tag: Int,
    ) : this(tag, onClick, prefs, uiState, onValueChange, onAction)

    @Composable
    override fun invoke() {
        // Any tag outside 0 to 4 falls through to the else branch, which renders the staff leave
        // list.
        when (tag) {
            0 -> {
                // Tag 0 expects prefs, uiState, onValueChange, onAction and onClick to hold a
                // SettingsUiState, ClaimState, ClickActionHandler, Context and dismiss lambda
                // respectively.
                val settingsState = prefs as SettingsUiState
                val claimState = uiState as ClaimState
                val applySuccess = onValueChange as ClickActionHandler
                val context = onAction as Context
                val onDismiss = onClick as () -> Unit
                // The label is on the left and the switch on the right, pushed apart by
                // SpaceBetween and centred vertically.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = CommonHelpers.getStringResource(R.string.biometric_login),
                        modifier = Modifier.padding(horizontal = 15.dp),
                        style = Typography.textStyle14TertiaryBase(currentComposer),
                    )
                    // The switch shows the snapshot's isBiometricEnabled value. Toggling goes
                    // through LambdaDispatcher operation 3, which gets both states, the success
                    // handler, the context, the dismiss callback and a trailing positional false.
                    SwitchComponent(
                        isChecked = settingsState.isBiometricEnabled,
                        onCheckedChange = LambdaDispatcher(
                            operationType = 3,
                            flow1 = settingsState,
                            flow2 = claimState,
                            lambda = applySuccess,
                            savedStateHandle = context,
                            snackbarHostState = onDismiss,
                            false,
                        ),
                        modifier = Modifier.padding(horizontal = 15.dp),
                    )
                }
            }

            // Here prefs is the UIState that ErrorContent checks, and it is also passed to
            // RouteContent as snackbarHostState. Retry wraps onClick in ButtonContentLambda
            // operation 2, and back uses ComposeLambdaSwitch operation 11.
            1 -> {
                // This one ActionDispatcher is shared by the back action and the route content.
                val parentStateHandle = uiState as ActionDispatcher
                ComposeHelpers.ErrorContent(
                    state = prefs as UIState<*>,
                    onRetryAction = ButtonContentLambda(
                        operationType = 2,
                        coroutineScope = onClick as () -> Unit,
                    ),
                    onBackAction = ComposeLambdaSwitch(
                        operationType = 11,
                        coroutineScope = parentStateHandle,
                    ),
                    content = RouteContent(
                        snackbarHostState = prefs as UIState<*>,
                        coroutineScope = parentStateHandle,
                        scaffoldState = onValueChange as (Any?) -> Unit,
                        onNavigate = onAction as RouteNavigator,
                        operationType = 1,
                    ),
                )
            }

            // The attachments are listed read-only with no trash icon, and a click writes to
            // pageIndex through IntStateSetter mode 3. The row below shares the same PagerState.
            2 -> {
                val attachments = prefs as List<*>
                val pendingImages = uiState as PagerState
                val pageIndex = onValueChange as MutableIntState
                val context = onAction as SessionStore
                // In this branch onClick holds a UIState, not a callback.
                val scaffoldState = onClick as UIState<*>
                Column(modifier = Modifier.fillMaxSize()) {
                    AttachmentList(
                        attachments = attachments,
                        model = pendingImages,
                        isEditable = false,
                        trashIconShow = false,
                        onAttachmentClick = IntStateSetter(pageIndex, 3),
                    )
                    AlignedRow(
                        formState = pendingImages,
                        rightContent = ScreenContentLambda(context, scaffoldState),
                    )
                }
            }

            // Dismissing runs ActionLambda operation 13 with the leave manager view model and the
            // navigator.
            3 -> {
                val sharedPrefs = prefs as SessionStore
                // Property delegation reads the MutableState value each time calendarState is used
                // in composition, so a change to that state recomposes this block.
                val calendarState by onValueChange as MutableState<UIState<*>?>
                val selectedDates = uiState as LeaveManagerViewModel
                val snackbarHostState = onClick as () -> Unit
                val navController = onAction as RouteNavigator
                ComposeAndroidUtils.LeaveCalendar(
                    context = sharedPrefs,
                    calendarState = calendarState,
                    selectedDates = selectedDates,
                    snackbarHostState = snackbarHostState,
                    onDismiss = ActionLambda(
                        operationType = 13,
                        claimState = selectedDates,
                        uiState = navController,
                    ),
                )
            }

            4 -> {
                // The content is shown only when FeatureFlags.enabled is true and the prefs
                // MutableState holds true, and it fades in and out. That same prefs state is also
                // passed into the content as flow.
                AnimatedVisibility(
                    visible = FeatureFlags.enabled && (prefs as MutableState<Boolean>).value,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = ComposeContentLambda(
                        scaffoldState = uiState as UIState<*>,
                        onNavigate = onValueChange as CoroutineScopeHolder,
                        initialBarHeight = onAction as MutableState<*>,
                        flow = prefs as MutableState<*>,
                        lastAppliedBarHeight = onClick as CoordinateState,
                        operationType = 5,
                    ),
                )
            }

            else -> {
                // This branch handles every tag other than 0 to 4. It reads paging indices and
                // dates from StaffLeaveViewModel and hands them, together with its event handlers,
                // to ChildrenListContent.
                val viewModel = prefs as StaffLeaveViewModel
                val staffLeaveState by uiState as MutableState<UIState<*>>
                // Null data gives an empty list, so a state with no data renders zero leaves; data
                // that is not a List throws ClassCastException.
                val entries = staffLeaveState.data as List<*>? ?: emptyList<Any?>()
                val calendarVisible by onValueChange as MutableState<UIState<*>?>
                val selectedTabIndex by onAction as MutableState<UIState<*>?>
                // currentPageIndex comes from pageIndex and maxPageIndex from selectedIndex, both
                // read at composition time.
                val currentPageIndex = viewModel.pageIndex.intValue
                val maxPageIndex = viewModel.selectedIndex.intValue
                // FormEventHandler tags 2, 3 and 4 become goToPage, setUpdateTrigger and
                // resetApplyState respectively.
                val onCancel = FormEventHandler(viewModel, 2)
                val startDayOfWeek = viewModel.sharedLeavesSelectedCalendarDate
                val endDayOfWeek = viewModel.endDate.value
                val startDateTrigger = viewModel.startDateTrigger
                val setFileId = FormEventHandler(viewModel, 3)
                val onNavigateBack = onClick as () -> Unit
                // AttachmentActions tag 1 is what the list receives as qcList.
                val onAsyncOperation = AttachmentActions(viewModel, 1)
                val onClearError = FormEventHandler(viewModel, 4)
                ChildrenListContent.Content(
                    leaves = entries,
                    calendarState = calendarVisible,
                    applyState = selectedTabIndex,
                    currentPageIndex = currentPageIndex,
                    maxPageIndex = maxPageIndex,
                    goToPage = onCancel,
                    startDate = startDayOfWeek,
                    endDate = endDayOfWeek,
                    updateTrigger = startDateTrigger,
                    setUpdateTrigger = setFileId,
                    onDismiss = onNavigateBack,
                    qcList = onAsyncOperation,
                    resetApplyState = onClearError,
                )
            }
        }
    }
}
