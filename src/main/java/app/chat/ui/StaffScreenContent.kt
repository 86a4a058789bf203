/*
 * Renders one of five staff layouts from a single composable class. Each public constructor packs
 * its own arguments into fifteen untyped slots and a kind code. The operator invoke reads kind,
 * casts the slots back to their real types and builds the matching screen. Kind 0 and the fallback
 * branch hand everything to ScreenListContent inside a LazyColumn. Kind 1 shows two FendaZa state
 * sections plus, for an available item, its details, tabs and pager; kind 2 wraps AccountContent
 * in an error container; kind 3 shows a leave summary. Dialogs in kinds 1 to 3 appear only while a
 * Boolean held in a MutableState is true.
 */
package app.chat.ui

import account.AccountState
import accountui.AccountCallback
import accountui.AccountContent
import android.content.Context
import android.support.v4.media.session.ErrorStateContainer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import com.google.android.gms.internal.measurement.SwapShiftStates
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffleave.domain.model.LeaveDuration
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import common.AttachmentViewer
import common.CommonCallback
import common.ErrorActions
import dates.DateFormats
import details.DetailRow
import dialogs.MessageDialog
import documents.DocumentActions
import files.FileHandler
import handlers.RowActions
import handlers.RowHandler
import host.ScreenHost
import inputs.FieldCallbacks
import inputs.FieldState
import inputs.FormInputs
import kotlin.jvm.internal.Ref
import labels.LabeledValue
import leave.LeaveAction
import leave.LeaveFormViewModel
import leavedata.LeaveHandler
import leavedata.LeaveSummary
import leaveform.LeaveFormContent
import leavemodel.LeaveFormState
import leaveslots.LeaveSlot
import leavesubmit.LeaveSubmitContent
import listing.ListingState
import navigation.ScreenNavigator
import options.OptionDialog
import roster.AttachmentPageContent
import roster.ShiftActions
import settings.UserSettings
import states.UIStateContent
import swap.SwapShiftViewModel
import swapui.FendaZaError
import swapui.FendaZaList
import swapui.FendaZaPage
import swapui.FendaZaSingletons
import swapui.FendaZaTitle
import tabs.TabSelection
import tabui.TabItems
import app.ui.theme.AppColors.selectedIndicator as IndicatorActive
import app.ui.theme.AppColors.unselectedIndicator as IndicatorInactive
import app.ui.theme.AppColors.screenBackground as ScreenBackground
import app.ui.theme.AppColors.tabBackground as TabRowBackground
import app.ui.theme.Typography.bodyStyle
import app.ui.theme.Typography.titleStyle
import widgets.PagerIndicator
import java.util.Locale

/**
 * Holds the slots that every layout shares, but what a slot means depends on kind, so a slot is
 * only valid under the cast used in the matching invoke branch. The positional order in each
 * delegating constructor below must line up with those casts. If it does not, the mismatch shows
 * up as a ClassCastException when invoke runs, not as a compile error.
 */
class StaffScreenContent private constructor(
    private val kind: Int,
    private val source: Any?,
    private val onAction: () -> Unit,
    private val subject: Any?,
    private val items: Any?,
    private val companion: Any?,
    private val settings: Any?,
    private val handler: Any?,
    private val selection: Any?,
    private val controller: Any?,
    private val auxiliary: Any?,
    private val provider: Any?,
    private val trailing: Any?,
    private val context: Any?,
    private val state: MutableState<*>
) {

    /**
     * Builds kind 2, the account screen. accountState goes to source, navigator to subject,
     * pagerState to companion and selectedIndex to settings. The six lists fill handler,
     * selection, controller, auxiliary, provider and trailing in order, and dialogState lands in
     * state, where it gates the role dialog.
     */
    constructor(
        accountState: AccountState,
        onAction: () -> Unit,
        navigator: ScreenNavigator,
        items: List<*>,
        pagerState: PagerState,
        selectedIndex: MutableIntState,
        firstList: SnapshotStateList<*>,
        secondList: SnapshotStateList<*>,
        thirdList: SnapshotStateList<*>,
        fourthList: SnapshotStateList<*>,
        fifthList: SnapshotStateList<*>,
        sixthList: SnapshotStateList<*>,
        context: Context,
        dialogState: MutableState<*>
    ) : this(
        2, accountState, onAction, navigator, items, pagerState, selectedIndex, firstList, secondList,
        thirdList, fourthList, fifthList, sixthList, context, dialogState
    )

    /**
     * Builds kind 1. Here successState goes to state and dialogState to trailing, so in invoke
     * trailing.value decides whether the dialog shows at all and state.value picks its icon and
     * buttons. confirmActionState goes to handler, messageState to selection, errorActions to
     * controller, pagerState to auxiliary and tabSelection to provider.
     */
    constructor(
        states: SwapShiftStates,
        available: FendaZaAvailable?,
        onAction: () -> Unit,
        viewModel: SwapShiftViewModel,
        successState: MutableState<*>,
        messageState: MutableState<*>,
        confirmActionState: MutableState<*>,
        errorActions: ErrorActions,
        pagerState: PagerState,
        settings: UserSettings,
        items: List<*>,
        tabSelection: TabSelection,
        context: Context,
        dialogState: MutableState<*>
    ) : this(
        1, states, onAction, available, items, viewModel, settings, confirmActionState, messageState,
        errorActions, pagerState, tabSelection, dialogState, context, successState
    )

    /**
     * Builds kind 0, whose branch forwards every slot to ScreenListContent in this constructor's
     * own parameter order. The title sits in source and the two focus requesters in subject and
     * companion. shiftActions goes to controller, reference to auxiliary, documentActions to
     * provider and formInputs to trailing.
     */
    constructor(
        items: List<*>,
        title: String,
        firstFocus: FocusRequester,
        secondFocus: FocusRequester,
        settings: UserSettings,
        onAction: () -> Unit,
        state: MutableState<*>,
        context: Context,
        shiftActions: ShiftActions,
        selection: MutableState<*>,
        reference: Ref.ObjectRef<*>,
        handler: () -> Unit,
        documentActions: DocumentActions,
        formInputs: FormInputs
    ) : this(
        0, title, onAction, firstFocus, items, secondFocus, settings, handler, selection, shiftActions,
        reference, documentActions, formInputs, context, state
    )

    /**
     * Builds kind 4, which is served by the else branch of invoke, so any kind outside 0 to 3 is
     * read with those casts. The two FieldState values go to handler and selection, otherCallbacks
     * to controller, formInputs to auxiliary, rowHandler to provider and otherActions to trailing.
     */
    constructor(
        items: List<*>,
        listingState: ListingState,
        rowActions: RowActions,
        fieldCallbacks: FieldCallbacks,
        firstField: FieldState,
        secondField: FieldState,
        otherCallbacks: FieldCallbacks,
        formInputs: FormInputs,
        rowHandler: RowHandler,
        settings: UserSettings,
        otherActions: RowActions,
        context: Context,
        onAction: () -> Unit,
        state: MutableState<*>
    ) : this(
        4, listingState, onAction, rowActions, items, fieldCallbacks, settings, firstField, secondField,
        otherCallbacks, formInputs, rowHandler, otherActions, context, state
    )

    /**
     * Builds kind 3, where several slots hold values unrelated to their names. screenHost sits in
     * items, fileHandler in settings, pagerState in context and uiState in state. dialogState goes
     * to trailing and decides whether the message dialog shows.
     */
    constructor(
        onAction: () -> Unit,
        uiState: MutableState<*>,
        screenHost: ScreenHost,
        summary: LeaveSummary,
        leave: LeaveFormViewModel,
        messageState: MutableState<*>,
        formState: LeaveFormState,
        fileHandler: FileHandler,
        leaveHandler: LeaveHandler,
        pagerState: PagerState,
        attachmentViewer: AttachmentViewer,
        documentActions: DocumentActions,
        attachmentHandler: FileHandler,
        dialogState: MutableState<*>
    ) : this(
        3, summary, onAction, leave, screenHost, formState, fileHandler, leaveHandler, messageState,
        attachmentViewer, attachmentHandler, documentActions, dialogState, pagerState, uiState
    )

    /**
     * Makes an instance callable as content() inside composition, so it can be built once and
     * rendered later. kind is fixed at construction, so every recomposition of one instance takes
     * the same branch, and only that branch's casts are evaluated.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            // The whole screen is one full-size lazy list on the screen background, with
            // ScreenListContent supplying the item builder. The argument order here mirrors the
            // kind 0 constructor.
            0 -> LazyColumn(
                modifier = Modifier.fillMaxSize().background(ScreenBackground),
                content = ScreenListContent(
                    items as List<*>,
                    source as String,
                    subject as FocusRequester,
                    companion as FocusRequester,
                    settings as UserSettings,
                    onAction,
                    state,
                    context as Context,
                    controller as ShiftActions,
                    selection as MutableState<*>,
                    auxiliary as Ref.ObjectRef<*>,
                    handler as () -> Unit,
                    provider as DocumentActions,
                    trailing as FormInputs
                )
            )

            1 -> {
                // available is nullable. When it is null, only the two state sections below are
                // drawn, and the details, tabs, pager and dialog are skipped.
                val available = subject as FendaZaAvailable?
                val errorActions = controller as ErrorActions
                val states = source as SwapShiftStates
                val viewModel = companion as SwapShiftViewModel
                // Each UIStateContent call gets a UIState and three composable builders. The first
                // call uses firstState and passes index 0 to FendaZaTitle, FendaZaList and
                // FendaZaError; the second uses secondState with index 1. Both share the same view
                // model, onAction and state holders.
                UIStateContent(
                    states.firstState as UIState<*>,
                    { FendaZaTitle(viewModel, 0)() },
                    {
                        // selection is the messageState slot and handler is the confirmActionState
                        // slot, both cast to MutableState here.
                        FendaZaList(
                            viewModel, onAction, state, selection as MutableState<*>, handler as MutableState<*>, 0
                        )()
                    },
                    { FendaZaError(viewModel, errorActions, 0)() }
                )
                UIStateContent(
                    states.secondState as UIState<*>,
                    { FendaZaTitle(viewModel, 1)() },
                    {
                        FendaZaList(
                            viewModel, onAction, state, selection as MutableState<*>, handler as MutableState<*>, 1
                        )()
                    },
                    { FendaZaError(viewModel, errorActions, 1)() }
                )
                // Every cast inside this block runs only when available is non-null.
                if (available != null) {
                    val pagerState = auxiliary as PagerState
                    val userSettings = settings as UserSettings
                    val tabs = items as List<*>
                    val tabSelection = provider as TabSelection
                    val appContext = context as Context
                    val messageState = selection as MutableState<*>
                    val confirmActionState = handler as MutableState<*>
                    // The outer column fills the screen, and the pager below takes weight(1f), so
                    // it gets whatever height is left after the detail header and the tab row.
                    Column(Modifier.fillMaxSize()) {
                        Column(Modifier.padding(15.dp).fillMaxWidth()) {
                            // Formats dateTimeAvailableForSwap with a fixed pattern: the full
                            // weekday name, then a two-digit day and month and a four-digit year.
                            LabeledValue(
                                label = stringResource(2131951966) + ": ",
                                value = DateFormats.format(available.dateTimeAvailableForSwap, "EEEE, dd/MM/yyyy")
                            )
                            Spacer(Modifier.size(4.dp))
                            // Formats the same instant again, this time with the user's pattern
                            // from timePattern(false), so this line shows the time part while the
                            // line above shows the date.
                            LabeledValue(
                                label = stringResource(2131953118) + ": ",
                                value = DateFormats.format(
                                    available.dateTimeAvailableForSwap,
                                    userSettings.timePattern(false)
                                )
                            )
                            Spacer(Modifier.size(4.dp))
                            LabeledValue(label = stringResource(2131951733) + ": ", value = available.roleName)
                        }
                        // The selected tab follows pagerState.currentPage, and TabItems receives
                        // the same pagerState, so swiping the pager and tapping a tab stay in
                        // step.
                        TabRow(
                            selectedTabIndex = pagerState.currentPage,
                            modifier = Modifier.fillMaxWidth(),
                            containerColor = TabRowBackground,
                            indicator = FendaZaSingletons.indicator,
                            divider = FendaZaSingletons.divider
                        ) {
                            TabItems(tabs, pagerState, tabSelection, 4)()
                        }
                        // Each page is built by a fresh FendaZaPage invoked with the page index,
                        // sharing the message and confirm-action holders with the dialog below.
                        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                            FendaZaPage(
                                appContext, onAction, state, messageState, viewModel, available, confirmActionState
                            )(page)
                        }
                    }
                    // trailing holds the dialog flag for kind 1, and the dialog is composed only
                    // while it is true. state (successState) then sets its look. When true, it
                    // shows the first icon, the first confirm label and no dismiss button. When
                    // false, it shows the other icon, the other confirm label and a dismiss
                    // button.
                    if ((trailing as MutableState<*>).value as Boolean) {
                        val message = messageState.value as String
                        val icon = if (state.value as Boolean) {
                            painterResource(2131231176)
                        } else {
                            painterResource(2131231151)
                        }
                        val showDismissButton = !(state.value as Boolean)
                        val dismissText = stringResource(2131952649)
                        // onConfirm runs whatever function confirmActionState holds at this
                        // composition, so callers change the action by writing that state.
                        // Dismissing always calls onAction.
                        MessageDialog(
                            message = message,
                            icon = icon,
                            confirmText = if (state.value as Boolean) {
                                stringResource(2131952683)
                            } else {
                                stringResource(2131953366)
                            },
                            dismissText = dismissText,
                            showDismissButton = showDismissButton,
                            onConfirm = confirmActionState.value as () -> Unit,
                            onDismiss = onAction
                        )
                    }
                }
            }

            2 -> {
                val navigator = subject as ScreenNavigator
                val accountState = source as AccountState
                val secondaryState = accountState.secondaryState
                val primaryState = accountState.primaryState
                // hasError is true when either state reports an error. isUnauthorized is true when
                // either error code equals 401, the HTTP unauthorized status.
                val hasError = booleanArrayOf(primaryState.hasError, secondaryState.hasError).contains(true)
                val isUnauthorized = intArrayOf(primaryState.errorCode, secondaryState.errorCode).contains(401)
                // Primary comes first and secondary second, so in the loop below a non-null
                // secondary message overrides the primary one. With both messages set, only the
                // secondary is shown.
                val errorMessages = arrayOf(primaryState.errorMessage, secondaryState.errorMessage)
                var message = ""
                // The last non-null error message is shown.
                for (errorMessage in errorMessages) {
                    if (errorMessage != null) {
                        message = errorMessage
                    }
                }
                // An empty result, whether from no messages or from an empty one, becomes the
                // generic text. The contains check is case-sensitive, so a message such as "read
                // timeout" is replaced with the fixed timeout text while "Timeout" alone is shown
                // as is.
                if (message.isNotEmpty()) {
                    if (message.contains("timeout")) {
                        message = "Timeout due to internet loading speed. Please refresh and try again"
                    }
                } else {
                    message = "An error occurred. Please try again"
                }
                // The container receives the error flags and the final message. Its retry and
                // unauthorized callbacks are AccountCallback instances built on the same navigator
                // with codes 2 and 3. Its content is AccountContent, fed the slots in the same
                // order the kind 2 constructor filled them.
                ErrorStateContainer(
                    hasError,
                    isUnauthorized,
                    message,
                    onRetry = AccountCallback(navigator, 2),
                    onUnauthorized = AccountCallback(navigator, 3)
                ) {
                    AccountContent(
                        accountState,
                        navigator,
                        items as List<*>,
                        companion as PagerState,
                        settings as MutableIntState,
                        handler as SnapshotStateList<*>,
                        selection as SnapshotStateList<*>,
                        controller as SnapshotStateList<*>,
                        auxiliary as SnapshotStateList<*>,
                        provider as SnapshotStateList<*>,
                        trailing as SnapshotStateList<*>,
                        context as Context
                    )()
                }
                // In kind 2, state holds the dialog flag, so the role dialog is composed only
                // while it is true.
                if (state.value as Boolean) {
                    val title = stringResource(2131953000)
                    // Only the exact strings "Candidate" and "Manager" get their own labels. Any
                    // other value, including a different casing such as "manager", falls back to
                    // the third string.
                    val currentRole = when (accountState.currentRole) {
                        "Candidate" -> stringResource(2131951819)
                        "Manager" -> stringResource(2131952508)
                        else -> stringResource(2131953091)
                    }
                    // distinct runs on the raw role names before mapping. So roles "Admin",
                    // "Staff" and "Manager" give three options, and the first two both show the
                    // same fallback label.
                    val roleOptions = accountState.roles.distinct().map { role ->
                        when (role) {
                            "Candidate" -> stringResource(2131951819)
                            "Manager" -> stringResource(2131952508)
                            else -> stringResource(2131953091)
                        }
                    }
                    val dismissText = stringResource(2131952649)
                    val confirmText = stringResource(2131953366)
                    // The dialog gets the translated current role and the options in role order.
                    // Its callback is a CommonCallback over accountState, navigator, false,
                    // onAction and 29, and onAction is passed for both of the last two callbacks.
                    OptionDialog(
                        title,
                        currentRole,
                        roleOptions,
                        confirmText,
                        dismissText,
                        true,
                        CommonCallback(accountState, navigator, false, onAction, 29),
                        onAction,
                        onAction
                    )
                }
            }

            3 -> {
                val messageState = selection as MutableState<*>
                val leave = subject as LeaveFormViewModel
                val screenHost = items as ScreenHost
                // In kind 3, state holds uiState, and its current value is cast to UIState. It is
                // given three builders: LeaveSlot over the summary, LeaveSubmitContent sharing
                // messageState with the dialog below, and LeaveFormContent with the form state and
                // both handlers.
                UIStateContent(
                    state.value as UIState<*>,
                    { LeaveSlot(screenHost, source as LeaveSummary, 24)() },
                    { LeaveSubmitContent(screenHost, onAction, leave, messageState, 2)() },
                    {
                        LeaveFormContent(
                            screenHost,
                            companion as LeaveFormState,
                            leave,
                            settings as FileHandler,
                            handler as LeaveHandler,
                            13
                        )()
                    }
                )
                val pagerState = context as PagerState
                val attachmentViewer = controller as AttachmentViewer
                val documentActions = provider as DocumentActions
                val attachmentHandler = auxiliary as FileHandler
                // The scrollable column takes weight(1f) and the button column follows it, so the
                // submit button stays at the bottom however long the details get.
                Column(Modifier.fillMaxSize()) {
                    Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                        // startDate is parsed as dd/MM/yyyy and reformatted as the month name and
                        // year, so the heading names only the month and not the day.
                        Text(
                            String.format(
                                stringResource(2131952418),
                                DateFormats.convert(leave.startDate, "dd/MM/yyyy", "MMMM yyyy")
                            ),
                            Modifier.padding(15.dp, 20.dp, 15.dp, 5.dp),
                            style = titleStyle(currentComposer)
                        )
                        // assignment is nullable, so a missing assignment passes null as the
                        // format argument instead of a job order name.
                        Text(
                            String.format(stringResource(2131951997), leave.assignment?.jobOrderName),
                            Modifier.padding(horizontal = 15.dp),
                            style = titleStyle(currentComposer)
                        )
                        HorizontalDivider(Modifier.padding(vertical = 20.dp))
                        // selectedEntitlementIndex must point inside entitlements whenever the
                        // list is non-empty. The guard only skips the row when the list is empty,
                        // and the same rule holds for the sub-entitlement row below.
                        if (leave.entitlements.isNotEmpty()) {
                            DetailRow(
                                title = stringResource(2131953262),
                                value = leave.entitlements[leave.selectedEntitlementIndex.intValue].leaveType
                            )
                        }
                        if (leave.subEntitlements.isNotEmpty()) {
                            val subTitle = stringResource(2131953134)
                            DetailRow(
                                modifier = Modifier.padding(top = 3.dp),
                                title = subTitle,
                                value = leave.subEntitlements[leave.selectedSubEntitlementIndex.intValue].type
                            )
                        }
                        val startTitle = stringResource(2131953110)
                        // Hourly leave shows the date and startTime separated by a comma. Other
                        // leave shows the date followed by AM or PM, taken from isStartAm.
                        val start = if (leave.isHourly) {
                            "${leave.startDate}, ${leave.startTime}"
                        } else {
                            "${leave.startDate} ${if (leave.isStartAm) "AM" else "PM"}"
                        }
                        DetailRow(modifier = Modifier.padding(top = 3.dp), title = startTitle, value = start)
                        val endTitle = stringResource(2131952049)
                        // Unlike startTime, the end time is read through endTime.value. The
                        // non-hourly case uses isEndAm the same way the start uses isStartAm.
                        val end = if (leave.isHourly) {
                            "${leave.endDate}, ${leave.endTime.value}"
                        } else {
                            "${leave.endDate} ${if (leave.isEndAm) "AM" else "PM"}"
                        }
                        DetailRow(modifier = Modifier.padding(top = 3.dp), title = endTitle, value = end)
                        val durationTitle = stringResource(2131953245)
                        // The format string depends on isHourly, so the same duration value is
                        // worded differently for hourly and non-hourly leave.
                        val durationFormat = if (leave.isHourly) {
                            stringResource(2131952365)
                        } else {
                            stringResource(2131951975)
                        }
                        // data is null while durationState holds no LeaveDuration, and then the
                        // row formats "-" in place of a number.
                        val data = (leave.durationState.value as UIState<*>).data as LeaveDuration?
                        val duration = data?.duration ?: "-"
                        DetailRow(
                            modifier = Modifier.padding(top = 3.dp),
                            title = durationTitle,
                            value = String.format(durationFormat, duration)
                        )
                        // Line breaks are stripped from each label, and an empty label gets a
                        // default title. Descriptions are trimmed, and blank ones show "N/A". For
                        // example, a label "Reason\n" with a description of "  " renders as
                        // "Reason" and "N/A".
                        for (description in leave.descriptions.value) {
                            var label = description.label.replace("\n", "")
                            if (label.isEmpty()) {
                                label = stringResource(2131951995)
                            }
                            val text = description.description.trim()
                            DetailRow(
                                modifier = Modifier.padding(top = 3.dp),
                                title = label,
                                value = if (text.isNotEmpty()) text else "N/A"
                            )
                        }
                        // Attachments whose file.file is empty are dropped. The heading, pager and
                        // indicator appear only if at least one attachment remains.
                        val attachments = leave.attachments.value.filter { it.file.file.isNotEmpty() }
                        if (attachments.isNotEmpty()) {
                            Text(
                                stringResource(2131953204),
                                Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
                                style = titleStyle(currentComposer)
                            )
                            // Pages are 200dp high with 15dp between them, and each page is built
                            // by AttachmentPageContent over the filtered list. The indicator below
                            // shares this pagerState, so it marks the visible page.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.padding(top = 11.dp).fillMaxWidth().height(200.dp),
                                pageSpacing = 15.dp
                            ) { page ->
                                AttachmentPageContent(
                                    attachments, attachmentViewer, documentActions, attachmentHandler, 19
                                )(page)
                            }
                            Box(
                                Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp).fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                PagerIndicator(
                                    pagerState = pagerState,
                                    activeColor = IndicatorActive,
                                    inactiveColor = IndicatorInactive
                                )
                            }
                        }
                        // Remarks are not trimmed, so only a truly empty value becomes "N/A",
                        // while whitespace-only remarks are shown as they are.
                        Text(
                            stringResource(2131952919),
                            Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
                            style = titleStyle(currentComposer)
                        )
                        Text(
                            if (leave.remarks.value.isNotEmpty()) leave.remarks.value else "N/A",
                            Modifier.padding(horizontal = 15.dp),
                            style = bodyStyle(currentComposer)
                        )
                    }
                    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom) {
                        HorizontalDivider()
                        Spacer(Modifier.size(10.dp))
                        // Uppercasing with Locale.ROOT keeps the label the same on every device,
                        // regardless of locale rules such as Turkish dotted i.
                        val buttonText = stringResource(2131951914).uppercase(Locale.ROOT)
                        // The click handler is a LeaveAction built on the same view model with
                        // code 4.
                        PrimaryButton(
                            text = buttonText,
                            onClick = LeaveAction(leave, 4),
                            modifier = Modifier.padding(start = 15.dp, top = 5.dp, end = 15.dp).fillMaxWidth()
                        )
                        Spacer(Modifier.size(15.dp))
                    }
                }
                // trailing holds the kind 3 dialog flag. The dialog shows messageState's text with
                // a single confirm button that calls onAction, and it has no dismiss button.
                if ((trailing as MutableState<*>).value as Boolean) {
                    MessageDialog(
                        message = messageState.value as String,
                        icon = painterResource(2131231176),
                        confirmText = stringResource(2131952683),
                        onConfirm = onAction
                    )
                }
            }

            else -> LazyColumn(
                content = ScreenListContent(
                    items as List<*>,
                    source as ListingState,
                    subject as RowActions,
                    companion as FieldCallbacks,
                    handler as FieldState,
                    selection as FieldState,
                    controller as FieldCallbacks,
                    auxiliary as FormInputs,
                    provider as RowHandler,
                    settings as UserSettings,
                    trailing as RowActions,
                    context as Context,
                    onAction,
                    state
                )
            )
        }
    }
}
