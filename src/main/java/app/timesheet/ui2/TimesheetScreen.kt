/*
 * Renders the timesheet screen as an object that can be called like a composable lambda. It draws
 * two UIStateContent sections driven by primaryState and secondaryState. It then draws an
 * ErrorScaffold whose error flag, unauthorized flag and message are folded from seven section
 * states, and which wraps a pager built from six of them. After that, the role, date picker,
 * message, confirm, manager list and rating dialogs each appear only while their Boolean state is
 * true. All shared state lives in the MutableState objects and the view model passed in; every
 * callback is assembled here from those captured fields.
 */
package app.timesheet.ui2

import android.content.Context
import android.support.v4.media.session.ErrorScaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.attachment.SessionStore
import app.claims.ItemSelectListener
import app.navigation.routes.NavActionHandler
import app.navigation3.NavAction
import app.timesheet.rating.TimesheetRatingDialog
import app.timesheet.ui2.DateFieldOption.*
import app.ui.actions.ListItemSelection
import app.ui.actions.MessageLambda
import app.ui.callbacks.DateFieldCallback
import app.ui.compose.rememberComposableContent
import app.ui.confirm.ConfirmAction
import app.ui.date.DatePickerDialog
import app.ui.callbacks2.ConfirmDialog
import androidx.compose.foundation.pager.PagerState
import app.ui.groups.groupedString
import forms.FormNavigator
import app.ui.lists.FilteredListContent
import app.ui.message.MessageDialog
import app.ui.resources.localizedString
import app.ui.role.RoleSelectionDialog
import app.ui.sections.ListContent
import app.ui.sections.NavigatorContent
import app.ui.sections.SessionAction
import app.ui.state.UIStateContent
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import pl.droidsonroids.gif.ListSelectionDialog

/**
 * Implements Function2<Composer, Int, Unit> so an instance can stand in for a composable lambda
 * taking the composer and change flags; the MutableState properties are read inside invoke, so the
 * composition tracks them and redraws when they change.
 */
class TimesheetScreen(
    val onBack: Function0<Unit>,
    val currentUser: SessionStore,
    val onDismiss: () -> Unit,
    val viewModel: PelviVanViewModel,
    val onEdit: () -> Unit,
    val onRefresh: () -> Unit,
    val onClose: () -> Unit,
    val onSelectManager: () -> Unit,
    val onSubmit: () -> Unit,
    val primaryState: MutableState<UIState>,
    val scope: FormNavigator,
    val message: MutableState<String>,
    val listState: NavActionHandler,
    val filterState: ItemSelectListener,
    val secondaryState: MutableState<UIState>,
    val startState: MutableState<UIState>,
    val candidateState: MutableState<UIState>,
    val approvalState: MutableState<UIState>,
    val submissionState: MutableState<UIState>,
    val reviewState: MutableState<UIState>,
    val timesheetState: MutableState<UIState>,
    val managerState: MutableState<UIState>,
    val employees: List<*>,
    val formState: PagerState,
    val selectedTab: MutableIntState,
    val navAction: NavAction,
    val dateType: MutableState<DateFieldOption>,
    val dateCallback: DateFieldCallback,
    val actionState: MutableState<*>,
    val rangeCallback: DateFieldCallback,
    val refreshCallback: DateFieldCallback,
    val appContext: Context,
    val pageState: MutableState<*>,
    val timesheet: MutableState<Timesheet?>,
    val showRoleDialog: MutableState<Boolean>,
    val showDatePicker: MutableState<Boolean>,
    val showMessageDialog: MutableState<Boolean>,
    val showConfirmDialog: MutableState<Boolean>,
    val showManagerList: MutableState<Boolean>,
    val showRating: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags match this pattern and the composer allows skipping, the whole
        // group is skipped and none of the sections or dialogs are re-evaluated.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each rememberComposableContent call has its own fixed key, so the three section
            // contents are separate remembered slots rather than one shared value.
            UIStateContent(
                primaryState.value,
                rememberComposableContent(-1530859337, NavigatorContent(scope, onBack, 20), composer),
                rememberComposableContent(
                    -1654628519,
                    TimesheetSectionContent(scope, onRefresh, viewModel, message, 0),
                    composer
                ),
                rememberComposableContent(
                    136118089,
                    FilteredListContent(scope, onRefresh, listState, filterState, viewModel, message, 15),
                    composer
                ),
                composer,
                3512
            )
            // Mirrors the first section but is driven by secondaryState and passes 1 instead of 0
            // to TimesheetSectionContent. It uses ListContent, which is not given onRefresh, in
            // place of FilteredListContent.
            UIStateContent(
                secondaryState.value,
                rememberComposableContent(-917489746, NavigatorContent(scope, onBack, 21), composer),
                rememberComposableContent(
                    399410640,
                    TimesheetSectionContent(scope, onRefresh, viewModel, message, 1),
                    composer
                ),
                rememberComposableContent(
                    -1225377888,
                    ListContent(scope, listState, viewModel, filterState, 20),
                    composer
                ),
                composer,
                3512
            )
            // Any failing section puts the screen into the error state; a 401 in any of them marks it unauthorized
            val hasError = booleanArrayOf(
                startState.value.hasError,
                candidateState.value.hasError,
                approvalState.value.hasError,
                submissionState.value.hasError,
                reviewState.value.hasError,
                timesheetState.value.hasError,
                managerState.value.hasError
            ).contains(true)
            // Computed independently of hasError, so a state with errorCode 401 but hasError false
            // still sets isUnauthorized while hasError can stay false.
            val isUnauthorized = intArrayOf(
                startState.value.errorCode,
                candidateState.value.errorCode,
                approvalState.value.errorCode,
                submissionState.value.errorCode,
                reviewState.value.errorCode,
                timesheetState.value.errorCode,
                managerState.value.errorCode
            ).contains(401)
            // Kept in the same order as the other two arrays, so with the loop below a non-null
            // message from managerState overrides one from startState.
            val errorMessages = arrayOf(
                startState.value.errorMessage,
                candidateState.value.errorMessage,
                approvalState.value.errorMessage,
                submissionState.value.errorMessage,
                reviewState.value.errorMessage,
                timesheetState.value.errorMessage,
                managerState.value.errorMessage
            )
            // The last non-null message wins
            var lastErrorMessage = ""
            for (element in errorMessages) {
                if (element != null) {
                    lastErrorMessage = element
                }
            }
            // Yields one of three texts. No message at all gives the generic retry text. A message
            // containing lowercase "timeout" is swapped for the connection hint. Anything else is
            // shown as is. For example, "Read timeout" becomes the hint, while "Timeout" with a
            // capital T is shown unchanged because contains is case-sensitive here.
            val errorText = if (lastErrorMessage.length <= 0) {
                "An error occurred. Please try again"
            } else {
                if (lastErrorMessage.contains("timeout")) "Timeout due to internet loading speed. Please refresh and try again" else lastErrorMessage
            }
            // The pager content receives every section state except managerState, together with
            // the callbacks and shared states it needs. The refresh action is bound to the view
            // model.
            ErrorScaffold(
                hasError,
                isUnauthorized,
                errorText,
                onBack,
                null,
                RefreshAction(viewModel, 0),
                rememberComposableContent(
                    -452425506,
                    TimesheetPagerContent(
                        startState, candidateState, approvalState, submissionState, reviewState, timesheetState,
                        viewModel, employees, formState, selectedTab, currentUser, navAction, onEdit, dateType,
                        dateCallback, actionState, rangeCallback, refreshCallback, appContext, onClose, pageState,
                        onSelectManager, onSubmit, timesheet
                    ),
                    composer
                ),
                composer,
                1572864,
                16
            )
            // Each optional dialog sits between its own startReplaceGroup and endReplaceGroup. The
            // start and end calls stay outside the if, so they always pair up whether or not the
            // dialog is shown.
            composer.startReplaceGroup(-691754727)
            if (showRoleDialog.value) {
                val title = localizedString(composer, 2131953000)
                // The active role is matched exactly against "Candidate" and "Manager"; any other
                // string, including a differently cased one, gets the third label.
                val activeRoleLabel = when (currentUser.activeRole()) {
                    "Candidate" -> groupedString(composer, -691746949, 2131951819, composer, false)
                    "Manager" -> groupedString(composer, -691744135, 2131952508, composer, false)
                    else -> groupedString(composer, -691742025, 2131953091, composer, false)
                }
                // A separate group is needed because the map below calls groupedString once per
                // role, a count that can change between compositions.
                composer.startReplaceGroup(-691738051)
                // distinct() removes repeated role strings before labelling, but every
                // unrecognised role maps to the same fallback label. For example, roles [Manager,
                // Admin, Guest, Manager] give three labels, the last two identical.
                val roleLabels = currentUser.roles().distinct().map { role ->
                    if (role == "Candidate") {
                        groupedString(composer, 968927386, 2131951819, composer, false)
                    } else if (role == "Manager") {
                        groupedString(composer, 968930328, 2131952508, composer, false)
                    } else {
                        groupedString(composer, 968932566, 2131953091, composer, false)
                    }
                }
                composer.endReplaceGroup()
                val actionText = localizedString(composer, 2131952649)
                val dismissText = localizedString(composer, 2131953366)
                // SessionAction is built from currentUser, onBack and onDismiss, and onDismiss
                // itself fills both remaining callback slots.
                RoleSelectionDialog(
                    title, activeRoleLabel, roleLabels, dismissText, actionText, true,
                    SessionAction(currentUser, onBack, onDismiss, 7), onDismiss, onDismiss, composer, 113443328, 0
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-691694543)
            if (showDatePicker.value) {
                // Start options use the view model's start-date accessor. End options use the
                // stored end date if set, otherwise that range's start date. The trailing !!
                // throws if the chosen value is null.
                val selectedDate = when (dateType.value) {
                    APPROVED_START -> viewModel.approvedStartDate()
                    APPROVED_END -> viewModel.approvedTo.value ?: viewModel.approvedStartDate()
                    PENDING_START -> viewModel.pendingStartDate()
                    PENDING_END -> viewModel.pendingTo.value ?: viewModel.pendingStartDate()
                    REJECTED_START -> viewModel.rejectedStartDate()
                    REJECTED_END -> viewModel.rejectedTo.value ?: viewModel.rejectedStartDate()
                    SUBMITTED_START -> viewModel.submittedStartDate()
                    SUBMITTED_END -> viewModel.submittedTo.value ?: viewModel.submittedStartDate()
                    DRAFT_START -> viewModel.draftStartDate()
                    DRAFT_END -> viewModel.draftTo.value ?: viewModel.draftStartDate()
                    PAID_START -> viewModel.paidStartDate()
                    PAID_END -> viewModel.paidTo.value ?: viewModel.paidStartDate()
                    WEEKLY_START -> viewModel.weeklyStartDate()
                    WEEKLY_END -> viewModel.weeklyTo.value ?: viewModel.weeklyStartDate()
                }!!
                // End dates can be picked from the start date up to 45 days after it (7 days for the weekly range)
                val latestDate = when (dateType.value) {
                    // Start options get no upper bound, so only end dates are limited.
                    APPROVED_START, PENDING_START, REJECTED_START, SUBMITTED_START, DRAFT_START, PAID_START,
                    WEEKLY_START -> null
                    APPROVED_END -> viewModel.approvedStartDate().plusDays(45L)
                    PENDING_END -> viewModel.pendingStartDate().plusDays(45L)
                    REJECTED_END -> viewModel.rejectedStartDate().plusDays(45L)
                    SUBMITTED_END -> viewModel.submittedStartDate().plusDays(45L)
                    DRAFT_END -> viewModel.draftStartDate().plusDays(45L)
                    PAID_END -> viewModel.paidStartDate().plusDays(45L)
                    // For example, a weekly start on day 0 gives day 7 as the latest choice, while
                    // the other ranges would allow up to day 45.
                    WEEKLY_END -> viewModel.weeklyStartDate().plusDays(7L)
                }
                // Mirrors latestDate. Start options get no lower bound, and end options get their
                // own range's start date, so an end date cannot be picked before its start.
                val earliestDate = when (dateType.value) {
                    APPROVED_START, PENDING_START, REJECTED_START, SUBMITTED_START, DRAFT_START, PAID_START,
                    WEEKLY_START -> null
                    APPROVED_END -> viewModel.approvedStartDate()
                    PENDING_END -> viewModel.pendingStartDate()
                    REJECTED_END -> viewModel.rejectedStartDate()
                    SUBMITTED_END -> viewModel.submittedStartDate()
                    DRAFT_END -> viewModel.draftStartDate()
                    PAID_END -> viewModel.paidStartDate()
                    WEEKLY_END -> viewModel.weeklyStartDate()
                }
                // latestDate is passed before earliestDate in this positional order.
                // DateSelectedHandler receives the current dateType so it can tell which field the
                // picked date belongs to.
                DatePickerDialog(
                    null, selectedDate, latestDate, earliestDate, false, null, 0, 0,
                    DateSelectedHandler(viewModel, onEdit, dateType, 0), onEdit, composer, 805311040, 241
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-691288227)
            // Shows whatever text is currently in message; onRefresh is the only callback wired to
            // it.
            if (showMessageDialog.value) {
                MessageDialog(
                    null, null, message.value, 0, false, painterResource(2131231176, composer, 0),
                    localizedString(composer, 2131952683), null, null, false, false, false, onRefresh, null, null,
                    composer, 262144, 3078, 56155
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-691275563)
            if (showConfirmDialog.value) {
                val title = localizedString(composer, 2131952848)
                val confirmText = localizedString(composer, 2131952069)
                // ConfirmAction captures appContext, onRefresh, viewModel, onClose, message and
                // actionState, and onClose is also passed on its own.
                ConfirmDialog(
                    title, null, true, false, 0, confirmText, null, null, null,
                    ConfirmAction(appContext, onRefresh, viewModel, onClose, message, actionState, 27), onClose,
                    composer, 384, 48, 954
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-691238237)
            if (showManagerList.value) {
                @Suppress("UNCHECKED_CAST")
                val managers = managerState.value.data as List<Manager>? ?: emptyList()
                val title = localizedString(composer, 2131952851)
                val subtitle = localizedString(composer, 2131952508)
                // Names are mapped in list order from the same managers list that
                // ListItemSelection receives, so positions in both line up.
                val managerNames = managers.map { it.name }
                val hint = localizedString(composer, 2131952067)
                val confirmText = localizedString(composer, 2131952881)
                val dismissText = localizedString(composer, 2131951812)
                ListSelectionDialog(
                    title, subtitle, managerNames, false, null, hint, confirmText, dismissText,
                    ListItemSelection(managers, viewModel, onSelectManager, actionState, 27), onSelectManager,
                    composer, 512, 48, 568
                )
            }
            composer.endReplaceGroup()
            // Unlike the other dialogs, this one opens its replace group only when showRating is
            // true and a timesheet is present; with showRating true and timesheet null, nothing is
            // drawn.
            if (showRating.value) {
                if (timesheet.value != null) {
                    val timesheetRating = timesheet.value!!.timesheetRating
                    composer.startReplaceGroup(-691188491)
                    // The message lambda is created once and cached in the composition.
                    // Composer.Empty marks the first pass, and later recompositions reuse the same
                    // instance instead of building a new one.
                    var onMessageChange = composer.rememberedValue()
                    if (onMessageChange == Composer.Empty) {
                        onMessageChange = MessageLambda(onRefresh, message, 23)
                        composer.updateRememberedValue(onMessageChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onRatingChange = onMessageChange as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    // RatingSubmitHandler gets the view model, onSubmit and the timesheet state;
                    // onSubmit is also passed directly in two other slots.
                    TimesheetRatingDialog(
                        timesheetRating, onSubmit, onRatingChange,
                        RatingSubmitHandler(viewModel, onSubmit, timesheet, 0), onSubmit, composer, 200128
                    )
                }
            }
        }
    }
}
