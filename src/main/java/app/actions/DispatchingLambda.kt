/*
 * Implements one Function1 callback for many screens, where the integer kind picks a branch of
 * invoke and six capture fields supply that branch's collaborators. A constructor stores kind and
 * the captures once, and each later invoke call casts the captures to the types its branch
 * expects, then works on the single argument. The branches record form answers, check a typed
 * value against a profile, attach a signature, start IO coroutines for picked files and camera
 * results, fill lazy lists, register navigation routes, route reminders, and submit remarks. The
 * captures never change after construction, but many branches write into the MutableState objects
 * they hold, so the callback and its screen share that state.
 */
package app.actions

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.appraisal.load.AppraisalLoader
import app.appraisal.load.AppraisalViewModel
import app.quararix.ui.ReloadOnStartObserver
import app.approvals.ApprovalActions
import app.approvals.ApprovalViewModel
import app.attachment2.AttachmentViewModel
import app.camera.CameraResultCoroutine
import app.capture.CapturedImageCoroutine
import app.chat.ChatRequestActions
import app.chat.ChatScreenDependencies
import app.chat.SwapShortcutCoroutine
import app.core.ImageUtils
import app.attachment.SessionStore
import app.dates.DateFormats
import app.dialogs.DialogHelpers
import app.effects.RemoveObserverOnDispose
import app.files.PickedFileCoroutine
import app.forms.QuestionAnswerLambda
import app.home.HomeNavGraph
import app.jobcategory.ui.ListItemContent
import app.leave.LeaveManagerViewModel
import app.leave.placeholders.LeavePlaceholders
import app.leave.ui.LeaveHeaderContent
import app.leave.ui.LeaveItemClick
import app.location.LocationFailureHandler
import app.logging.AppLogger
import app.media.pipeline.CallbackAdapter
import app.navhost.RouteBuilder
import app.navigation.FileRoute
import app.navigation.FileViewerTransition
import app.navigation.FormRoute
import app.navigation.NavigationHelper
import app.navigation.routes.AssignmentTransition
import app.navigation.routes.OtFormsContent
import app.navigation2.RouteCallback
import app.navigation.routes.RouteTransition
import app.navigation3.NavAction
import app.navigation3.NavigateAction2
import app.navigation3.registerAssignmentsDestination
import app.period.RosterPeriods
import app.photo.PhotoResultCoroutine
import app.shiftassign.AssignShiftCoroutine
import app.shiftassign.AssignShiftViewModel
import app.swaphistory.SwapHistoryActions
import app.swaphistory.SwapHistoryViewModel
import app.fendaza.ListItemRenderer
import app.fendaza.SwapRequestsActions
import app.fendaza.SwapRequestsViewModel
import app.timesheet.ui2.PelviVanViewModel
import app.transitions.SlideTransition
import app.types.ApprovalAction
import app.types.AttachmentType
import app.types.EventName
import app.types.ReminderModule
import app.ui.callbacks.ComposableContentLambda
import app.ui.callbacks.MultiCaseLambda
import app.ui.callbacks.NavGraphLambda
import manager.dashboard.ComposeRouteLambda
import manager.dashboard.LaunchAction
import manager.dashboard.RosterActionLambda
import app.ui.grouped.GroupedItemsContent
import app.ui.lazy.LazyItems
import app.ui.lists.ItemContentType
import app.ui.recompose.RestartableContent
import app.ui.screen.ScreenContext
import app.ui.sections.SectionHeader
import app.ui.state.CoordinateState
import app.ui.state.HostState
import app.upload.UploadResultCoroutine
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskExecutors
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffhome.domain.model.Reminder
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.features.staffroster.domain.model.FendaZaShortcutRequest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback shared by several screens: [kind] selects the behaviour and the capture fields hold its arguments.
 */
class DispatchingLambda : (Any?) -> Any? {
    /**
     * Selects the branch of invoke; a value outside 0 to 27 falls into the else branch, which
     * handles remark rejection.
     */
    @JvmField
    val kind: Int
    /**
     * The six captures are untyped slots whose meaning depends on kind, so the same field holds a
     * callback in one branch and a state or context in another.
     */
    @JvmField
    val captureB: Any?
    @JvmField
    val captureC: Any?
    @JvmField
    val captureD: Any?
    @JvmField
    val captureE: Any?
    @JvmField
    val captureF: Any?
    @JvmField
    val captureG: Any?

    constructor(
        onAnswer: FormAnswerLambda,
        onDismiss: () -> Any?,
        timeState: MutableState<*>,
        fieldIdState: MutableState<*>,
        groupIdState: MutableState<*>,
        positionState: MutableState<*>,
    ) {
        // This constructor fixes kind to 1, the date-picker branch, and stores the answer callback
        // in captureB and the four states in captureD to captureG, matching the casts in branch 1.
        kind = 1
        captureB = onAnswer
        captureC = onDismiss
        captureD = timeState
        captureE = fieldIdState
        captureF = groupIdState
        captureG = positionState
    }

    /**
     * The casts are unchecked, so a capture of the wrong type for its kind only fails with a
     * ClassCastException when invoke runs, not when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        // Branch 0 toggles one option of a multi-select answer held in a map keyed by field id,
        // then reports the whole new selection.
        0 -> {
            val answers = captureC as Map<*, *>?
            val fieldId = captureD as String?
            val option = captureE as String?
            val onAnswer = captureB as FormAnswerLambda
            val groupId = captureF as String?
            val position = captureG as Int?
            val checked = argument as Boolean
            // A missing entry, a null map or a value that is not a List all yield an empty
            // starting selection.
            val current = answers?.get(fieldId)
            // toMutableList makes a new list, so the map's stored answer is not changed in place
            // before onAnswer runs.
            var selected: MutableList<Any?> = ((current as? List<*>) ?: emptyList<Any?>()).toMutableList()
            if (checked) {
                selected.add(option)
            } else {
                // Unchecking removes every element equal to option, so if the option appears twice
                // both copies go; checking simply appends, with no check for an existing copy.
                selected = selected.filter { (it as String?) != option }.toMutableList()
            }
            // The answer goes out with the group id and position, so a field repeated inside a
            // group is addressed by both.
            onAnswer.invoke(fieldId, selected, groupId, position)
            Unit
        }
        // Branch 1 turns a date picked in a dialog into a text answer, combining it with a time
        // chosen earlier if timeState holds one.
        1 -> {
            val onAnswer = captureB as FormAnswerLambda
            val onDismiss = captureC as () -> Any?
            val timeState = captureD as MutableState<String?>
            val fieldIdState = captureE as MutableState<String?>
            val groupIdState = captureF as MutableState<String?>
            val positionState = captureG as MutableState<Int?>
            val date = argument as LocalDate
            val answer: String
            // With a time of "09:00" the answer is "09:00 " followed by the date in dd/MM/yyyy
            // form, while a time of "-17:00" gives the date followed by " -17:00".
            if (timeState.value != null) {
                val formattedDate = DateFormats.format(4, "dd/MM/yyyy", date)
                val time = timeState.value
                // A time starting with "-" goes after the date, any other time before it.
                answer = if (time != null && time.indexOf("-") == 0) {
                    "$formattedDate ${timeState.value}"
                } else {
                    "${timeState.value} $formattedDate"
                }
            } else {
                // With no time chosen, the date is formatted as a date-time at midnight by
                // DateFormats.formatDateTime.
                answer = DateFormats.formatDateTime(LocalDateTime.of(date, LocalTime.of(0, 0, 0)))
            }
            // The field, group and position come from states set before the dialog opened, so they
            // must be filled before the date is picked.
            onAnswer.invoke(fieldIdState.value, answer, groupIdState.value, positionState.value)
            onDismiss()
            // Clearing the time after the answer is sent means the next date picked without a new
            // time takes the midnight path.
            timeState.value = null
            Unit
        }
        // Branch 2 checks a typed value against the profile and runs three callbacks in order only
        // on a match.
        2 -> {
            val profile = captureC as StaffProfile
            val onVerified = captureD as () -> Any?
            val onClose = captureE as () -> Any?
            val onContinue = captureF as () -> Any?
            val showError = captureB as (Any?) -> Any?
            val context = captureG as Context
            val text = argument as String
            val input = text.lowercase()
            // takeLast(4) returns the whole string when nricFin has fewer than four characters, so
            // a short value must be typed in full.
            val expected = profile.nricFin.takeLast(4).lowercase()
            // The comparison ignores case on both sides, so for a stored value ending in "12CD"
            // the input "12cd" matches; surrounding spaces are not trimmed and make it fail.
            if (input == expected) {
                onVerified()
                onClose()
                onContinue()
            } else {
                // On a mismatch nothing else runs; the error text comes from a string resource and
                // is passed to showError through DialogHelpers.
                DialogHelpers.showErrorText(context, 2131952093, "getString(...)", showError)
            }
            Unit
        }
        // Branch 3 handles a drawn signature bitmap by replacing any existing signature attachment
        // with a new one.
        3 -> {
            val onSignature = captureC as (Any?) -> Any?
            val attachment = captureD as Attachment?
            val onRemove = captureE as (Any?) -> Any?
            val context = captureF as Context
            val onAttach = captureB as (Any?) -> Any?
            val onDone = captureG as () -> Any?
            val signature = argument as Bitmap
            onSignature(signature)
            // The old attachment is removed by id only when it exists and has a non-empty url; one
            // with a null or empty url is left alone.
            if (attachment != null) {
                val url = attachment.url
                // A url of "" counts as absent, so onRemove is skipped and the new attachment is
                // still added.
                if (url != null && url.length > 0) {
                    onRemove(attachment.id)
                }
            }
            val signatureType = AttachmentType.SIGNATURE
            // The bitmap is encoded as a base64 file tagged with the SIGNATURE type value, and the
            // same value sets the new Attachment's type.
            val file = ImageUtils.toBase64File(context, signature, signatureType.value)
            onAttach(Attachment(type = signatureType.value, base64File = file))
            // onDone runs last, after onSignature, the removal and onAttach have all been called.
            onDone()
            Unit
        }
        // Branch 4 passes a picked file's Uri to PickedFileCoroutine on the IO dispatcher,
        // together with four states it can update.
        4 -> {
            val scope = captureC as CoroutineScope
            val context = captureD as Context
            val firstState = captureE as MutableState<*>
            val secondState = captureF as MutableState<*>
            val thirdState = captureB as MutableState<*>
            val fourthState = captureG as MutableState<*>
            val uri = argument as Uri
            // launch returns at once, so invoke finishes before the file is read; results reach
            // the screen only through the states handed to the coroutine.
            scope.launch(
                Dispatchers.IO,
                block = PickedFileCoroutine(context, uri, firstState, secondState, thirdState, fourthState, null),
            )
            Unit
        }
        // Branch 5 works like branch 0, but captureC holds the current selection list itself
        // rather than a map keyed by field id.
        5 -> {
            val option = captureD as String?
            val onAnswer = captureB as QuestionAnswerLambda
            val fieldId = captureE as String?
            val groupId = captureF as String?
            val position = captureG as Int?
            val checked = argument as Boolean
            // A null or non-List captureC starts an empty selection; the copy keeps the captured
            // list unchanged.
            var selected: MutableList<Any?> = ((captureC as? List<*>) ?: emptyList<Any?>()).toMutableList()
            if (checked) {
                selected.add(option)
            } else {
                selected = selected.filter { (it as String?) != option }.toMutableList()
            }
            onAnswer.invoke(fieldId, selected, groupId, position)
            Unit
        }
        // Branch 6 repeats the date and time formatting of branch 1 for a QuestionAnswerLambda,
        // with the callback, dismiss and states in shifted capture slots, including groupIdState
        // in captureB.
        6 -> {
            val onAnswer = captureC as QuestionAnswerLambda
            val onDismiss = captureD as () -> Any?
            val timeState = captureE as MutableState<String?>
            val fieldIdState = captureF as MutableState<String?>
            val groupIdState = captureB as MutableState<String?>
            val positionState = captureG as MutableState<Int?>
            val date = argument as LocalDate
            val answer: String
            if (timeState.value != null) {
                val formattedDate = DateFormats.format(4, "dd/MM/yyyy", date)
                val time = timeState.value
                // A time starting with "-" goes after the date, any other time before it.
                answer = if (time != null && time.indexOf("-") == 0) {
                    "$formattedDate ${timeState.value}"
                } else {
                    "${timeState.value} $formattedDate"
                }
            } else {
                answer = DateFormats.formatDateTime(LocalDateTime.of(date, LocalTime.of(0, 0, 0)))
            }
            onAnswer.invoke(fieldIdState.value, answer, groupIdState.value, positionState.value)
            onDismiss()
            timeState.value = null
            Unit
        }
        // Branch 7 handles an activity result by starting CapturedImageCoroutine on the IO
        // dispatcher with the result and the navigation helper.
        7 -> {
            val scope = captureC as CoroutineScope
            val context = captureD as Context
            val navigationHelper = captureE as NavigationHelper
            val onImage = captureF as NavGraphLambda
            val firstState = captureB as MutableState<*>
            val secondState = captureG as MutableState<*>
            val result = argument as ActivityResult
            // Only a result code of -1, Activity.RESULT_OK, starts the coroutine; a cancelled or
            // failed result is ignored and invoke just returns Unit.
            if (result.resultCode == -1) {
                scope.launch(
                    Dispatchers.IO,
                    block = CapturedImageCoroutine(result, context, navigationHelper, onImage, firstState, secondState, null),
                )
            }
            Unit
        }
        // Branch 8 has the same shape as branch 7 but passes a MultiCaseLambda to
        // PhotoResultCoroutine.
        8 -> {
            val scope = captureC as CoroutineScope
            val context = captureD as Context
            val navigationHelper = captureE as NavigationHelper
            val onImage = captureF as MultiCaseLambda
            val firstState = captureB as MutableState<*>
            val secondState = captureG as MutableState<*>
            val result = argument as ActivityResult
            if (result.resultCode == -1) {
                scope.launch(
                    Dispatchers.IO,
                    block = PhotoResultCoroutine(result, context, navigationHelper, onImage, firstState, secondState, null),
                )
            }
            Unit
        }
        // Branch 9 adds one lazy list item per swap request, each drawn by ListItemRenderer with
        // the swap-requests view model and actions.
        9 -> {
            val requests = captureC as List<*>
            val viewModel = captureD as SwapRequestsViewModel
            val actions = captureE as SwapRequestsActions
            val scope = captureF as CoroutineScope
            val coordinateState = captureB as CoordinateState
            val selectedState = captureG as MutableState<*>
            val lazyScope = argument as LazyListScope
            val size = requests.size
            val contentType = ItemContentType(13, requests)
            val itemContent = ListItemRenderer(requests, requests, viewModel, actions, scope, coordinateState, selectedState, 0)
            // The count passed to items is the list size taken at this call, so a list that
            // changes later needs a new invoke to add or drop rows.
            lazyScope.items(size, null, contentType, RestartableContent(-1091073711, itemContent, true))
            Unit
        }
        // Branch 10 matches branch 9 for the swap history list, differing in the view model, the
        // actions, the content-type number and the final renderer argument.
        10 -> {
            val requests = captureC as List<*>
            val viewModel = captureD as SwapHistoryViewModel
            val actions = captureE as SwapHistoryActions
            val scope = captureF as CoroutineScope
            val coordinateState = captureB as CoordinateState
            val selectedState = captureG as MutableState<*>
            val lazyScope = argument as LazyListScope
            val size = requests.size
            val contentType = ItemContentType(17, requests)
            val itemContent = ListItemRenderer(requests, requests, viewModel, actions, scope, coordinateState, selectedState, 1)
            lazyScope.items(size, null, contentType, RestartableContent(-1091073711, itemContent, true))
            Unit
        }
        // Branch 11 builds the leave list: two header items always come first, followed by loading
        // placeholders, an empty placeholder or the real rows.
        11 -> {
            val state = captureC as UIState<*>
            val items = captureD as List<*>
            val session = captureE as SessionStore
            val viewModel = captureF as LeaveManagerViewModel
            val onRefresh = captureB as () -> Any?
            val onItemClick = captureG as LeaveItemClick
            val lazyScope = argument as LazyListScope
            val header = ComposableContentLambda(session, state, viewModel, onRefresh, 11)
            LazyItems.item(lazyScope, RestartableContent(-2042696864, header, true))
            val headerContent = LeaveHeaderContent(7, viewModel, state)
            LazyItems.item(lazyScope, RestartableContent(1228662039, headerContent, true))
            // While loading, exactly three placeholder rows are shown and the items list is not
            // read.
            if (state.isLoading) {
                LazyItems.items(lazyScope, 3, LeavePlaceholders.loading)
            }
            // Once loading ends, an empty list shows a single empty placeholder, and a non-empty
            // list shows one row per item.
            if (!state.isLoading) {
                if (items.isEmpty()) {
                    LazyItems.item(lazyScope, LeavePlaceholders.empty)
                } else {
                    val size = items.size
                    val contentType = ItemContentType(18, items)
                    val itemContent = ListItemContent(items, state, session, onItemClick, 2)
                    lazyScope.items(size, null, contentType, RestartableContent(-632812321, itemContent, true))
                }
            }
            Unit
        }
        // Branch 12 adds the home navigation routes to the builder it receives, giving them a
        // LaunchAction built from the captured scope and coordinate state.
        12 -> {
            val navController = captureC as NavHostController
            val hostState = captureD as HostState
            val screenContext = captureE as ScreenContext
            val composeState = captureF as Function0<Unit>
            val scope = captureB as CoroutineScope
            val coordinateState = captureG as CoordinateState
            val builder = argument as NavGraphBuilder
            // The builder is only valid while the NavHost graph is being built, so this branch
            // must run as the NavHost builder lambda.
            HomeNavGraph.addRoutes(
                builder,
                navController,
                hostState,
                screenContext,
                composeState,
                LaunchAction(2, scope, coordinateState),
            )
            Unit
        }
        // Branch 13 opens the screen named by a reminder's linkToModule, passing linkToModuleId
        // where the target needs one.
        13 -> {
            val openAnnouncement = captureC as RouteCallback
            val openAnnouncements = captureD as NavAction
            val openTimesheets = captureE as NavigateAction2
            val openClaim = captureF as RouteCallback
            val openLeave = captureB as RouteCallback
            val openPayslips = captureG as NavAction
            val reminder = argument as Reminder
            val linkToModule = reminder.linkToModule
            // Only the announcement case looks at whether the id is empty; claims and leave are
            // opened with the id as given, even when it is empty.
            if (linkToModule == ReminderModule.ANNOUNCEMENT.value) {
                // For example, an announcement reminder with id "a1" opens that announcement,
                // while one with an empty id opens the announcement list.
                if (reminder.linkToModuleId.length > 0) {
                    openAnnouncement.invoke(reminder.linkToModuleId)
                } else {
                    openAnnouncements.invoke()
                }
            } else if (linkToModule == ReminderModule.TIMESHEET.value) {
                openTimesheets.invoke()
            } else if (linkToModule == ReminderModule.CLAIMS.value) {
                openClaim.invoke(reminder.linkToModuleId)
            } else if (linkToModule == ReminderModule.LEAVE.value) {
                openLeave.invoke(reminder.linkToModuleId)
            } else if (linkToModule == ReminderModule.PAYSLIP.value) {
                openPayslips.invoke()
            }
            Unit
        }
        // Branch 14 has the same shape as branch 7 but starts CameraResultCoroutine with a
        // MultiCaseLambda.
        14 -> {
            val scope = captureC as CoroutineScope
            val context = captureD as Context
            val navigationHelper = captureE as NavigationHelper
            val onImage = captureF as MultiCaseLambda
            val firstState = captureB as MutableState<*>
            val secondState = captureG as MutableState<*>
            val result = argument as ActivityResult
            if (result.resultCode == -1) {
                scope.launch(
                    Dispatchers.IO,
                    block = CameraResultCoroutine(result, context, navigationHelper, onImage, firstState, secondState, null),
                )
            }
            Unit
        }
        // Branch 15 draws grouped rows, one sticky header per map key followed by that key's
        // items.
        15 -> {
            val groups = captureC as LinkedHashMap<*, *>
            val session = captureD as SessionStore
            val onOpen = captureE as RouteCallback
            val selectedRef = captureF as Ref.ObjectRef<*>
            val onSelect = captureB as (Any?) -> Any?
            val onDismiss = captureG as () -> Any?
            val lazyScope = argument as LazyListScope
            // A LinkedHashMap iterates in insertion order, so groups appear in the order they were
            // put into the map.
            for (entry in groups.entries) {
                val key = entry.key as String
                val items = entry.value as List<*>
                val header = SectionHeader(key, 7)
                // The header sticks to the top while its group scrolls, until the next group's
                // header pushes it away.
                LazyItems.stickyHeader(lazyScope, RestartableContent(-1418263764, header, true))
                val size = items.size
                val contentType = ItemContentType(29, items)
                val itemContent = GroupedItemsContent(items, session, onOpen, selectedRef, onSelect, onDismiss)
                lazyScope.items(size, null, contentType, RestartableContent(-632812321, itemContent, true))
            }
            Unit
        }
        // Branch 16 receives the outcome of a location lookup and always clears the loading flag
        // first.
        16 -> {
            val onLocation = captureC as (Any?) -> Any?
            val onPinned = captureD as NavGraphLambda
            val context = captureE as Context
            val loadingState = captureF as MutableState<Boolean>
            val errorMessageState = captureB as MutableState<String?>
            val showErrorState = captureG as MutableState<Boolean>
            // A non-null location goes first to onLocation and then to onPinned.
            val location = argument as Location?
            loadingState.value = false
            if (location != null) {
                onLocation(location)
                onPinned.invoke(location)
            } else {
                // A null location sets the message from a string resource and logs it under the
                // PIN_LOCATION event name.
                errorMessageState.value = context.getString(2131953266)
                AppLogger.log(EventName.PIN_LOCATION.value, errorMessageState.value)
                // The error flag is inverted rather than set, so each failure changes the state's
                // value.
                showErrorState.value = !showErrorState.value
                loadingState.value = false
            }
            Unit
        }
        // Branch 17 assigns a shift to the selected associates through AssignShiftViewModel, then
        // shows a message dialog.
        17 -> {
            val viewModel = captureC as AssignShiftViewModel
            val context = captureD as Context
            val onDismiss = captureE as () -> Any?
            val shiftState = captureF as MutableState<Shift?>
            val dateState = captureB as MutableState<LocalDate?>
            val messageState = captureG as MutableState<*>
            val selectedAssociates = argument as List<*>
            // With no shift selected, the day id and the pattern id fall back to "" rather than
            // failing.
            val shiftDayId = shiftState.value?.shiftDayId ?: ""
            val date = DateFormats.format(4, "dd/MMM/yyyy", dateState.value)
            val shiftPatternId = shiftState.value?.shiftPatternId ?: ""
            // The view model's uiState is replaced before the coroutine starts, so observers see
            // the new state at once.
            viewModel.uiState.value = UIState(true)
            viewModel.viewModelScope.launch(
                Dispatchers.Main,
                block = AssignShiftCoroutine(selectedAssociates, viewModel, shiftDayId, date, shiftPatternId, null),
            )
            // The dialog is shown right after launch returns, without waiting for the assignment
            // coroutine to finish.
            DialogHelpers.showMessageDialog(2131953156, messageState, context, onDismiss)
            Unit
        }
        // Branch 18 has the same shape as branch 7 but starts UploadResultCoroutine with a
        // RosterActionLambda.
        18 -> {
            val scope = captureC as CoroutineScope
            val context = captureD as Context
            val navigationHelper = captureE as NavigationHelper
            val onImage = captureF as RosterActionLambda
            val firstState = captureB as MutableState<*>
            val secondState = captureG as MutableState<*>
            val result = argument as ActivityResult
            if (result.resultCode == -1) {
                scope.launch(
                    Dispatchers.IO,
                    block = UploadResultCoroutine(result, context, navigationHelper, onImage, firstState, secondState, null),
                )
            }
            Unit
        }
        // Branch 19 records the chosen chat member's name and associate id, asks for the swap
        // shortcut and moves to the next step.
        19 -> {
            val dependencies = captureC as ChatScreenDependencies
            val actions = captureD as ChatRequestActions
            val onDismiss = captureE as () -> Any?
            val onNext = captureF as () -> Any?
            val contactNameState = captureB as MutableState<Any?>
            val associateIdState = captureG as MutableState<Any?>
            val selectedParticipant = argument as ChatRoom.Detail.Member
            contactNameState.value = selectedParticipant.chatContactName
            associateIdState.value = selectedParticipant.associateId
            // The request is built from the signed-in profile's associate id, not the selected
            // member's.
            actions.requestSwapShortcut(FendaZaShortcutRequest(dependencies.profile.associateId()))
            onDismiss()
            onNext()
            Unit
        }
        // Branch 20 is a two-step shift pick: the first shift picked becomes the pending one and
        // loads swap options, the second becomes the target.
        20 -> {
            val actions = captureC as ChatRequestActions
            val onDismiss = captureD as () -> Any?
            val onNext = captureE as () -> Any?
            val pendingShiftState = captureF as MutableState<Shift?>
            val associateIdState = captureB as MutableState<String?>
            val targetShiftState = captureG as MutableState<Shift?>
            val shift = argument as Shift
            // While pendingShiftState is null, picking a shift stores it and launches
            // SwapShortcutCoroutine with the associate id from associateIdState.
            if (pendingShiftState.value == null) {
                pendingShiftState.value = shift
                val request = FendaZaShortcutRequest(associateIdState.value, shift.id)
                val viewModel = actions.viewModel
                viewModel.swapShortcutState.value = UIState(true)
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = SwapShortcutCoroutine(viewModel, request, null),
                )
            } else {
                // Once a pending shift exists, a later pick only sets the target and closes the
                // dialog before onNext runs.
                targetShiftState.value = shift
                onDismiss()
                onNext()
            }
            Unit
        }
        // Moved out as CurrentLocationResult.
        21 -> CurrentLocationResult(captureC, captureD, captureE, captureF, captureB, captureG).invoke(argument)
        // Branch 22 registers the file viewer route with four FileViewerTransition instances,
        // numbered 1 to 4 for enter, exit, pop enter and pop exit.
        22 -> {
            val context = captureC as Context
            val session = captureD as SessionStore
            val attachmentViewModel = captureE as AttachmentViewModel
            val onBack = captureF as () -> Any?
            val onOpen = captureB as (Any?, Any?) -> Any?
            val navController = captureG as NavHostController
            val builder = argument as NavGraphBuilder
            val route = FileRoute.FILE_VIEWER.value
            val enterTransition = FileViewerTransition(1)
            val exitTransition = FileViewerTransition(2)
            val popEnterTransition = FileViewerTransition(3)
            val popExitTransition = FileViewerTransition(4)
            val content = ComposeRouteLambda(context, session, attachmentViewModel, onBack, onOpen, navController)
            // The composable content gets the context, the session, the attachment view model, the
            // two callbacks and the nav controller through ComposeRouteLambda.
            RouteBuilder.composable(
                builder,
                route,
                null,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                RestartableContent(1578333943, content, true),
                134,
            )
            Unit
        }
        // Branch 23 registers the OT forms route, using a SlideTransition to enter and
        // RouteTransition instances for the other three transitions.
        23 -> {
            val session = captureC as SessionStore
            val hostState = captureD as HostState
            val sessionLauncher = captureE as Function0<Unit>
            val fragmentAction = captureF as Function0<Unit>
            val scope = captureB as CoroutineScope
            val navController = captureG as NavHostController
            val builder = argument as NavGraphBuilder
            val route = FormRoute.OT_FORMS.value
            val enterTransition = SlideTransition(23)
            val exitTransition = RouteTransition(15)
            val popEnterTransition = RouteTransition(16)
            val popExitTransition = RouteTransition(17)
            val content = OtFormsContent(session, hostState, sessionLauncher, fragmentAction, scope, navController)
            RouteBuilder.composable(
                builder,
                route,
                null,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                RestartableContent(80174322, content, true),
                134,
            )
            Unit
        }
        // Branch 24 ignores its argument, adds a ReloadOnStartObserver to the lifecycle and
        // returns an object that removes the observer.
        24 -> {
            val lifecycleOwner = captureC as LifecycleOwner
            val viewModel = captureD as AppraisalViewModel
            val session = captureE as SessionStore
            val selectedIndex = captureF as MutableIntState
            val weekStartState = captureB as MutableState<*>
            val reloadState = captureG as MutableState<*>
            val observer = ReloadOnStartObserver(weekStartState, reloadState, selectedIndex, session, viewModel)
            lifecycleOwner.lifecycle.addObserver(observer)
            // Every branch except 21 and this one returns Unit; here the returned
            // RemoveObserverOnDispose is the result, so the caller can run it on dispose to detach
            // the observer.
            RemoveObserverOnDispose(28, lifecycleOwner, observer)
        }
        // Branch 25 stores the chosen week start, works out its roster period from the session's
        // week start and reloads appraisals.
        25 -> {
            val session = captureC as SessionStore
            val startWeekDateState = captureD as MutableState<LocalDate?>
            val periodState = captureE as MutableState<Any?>
            val viewModel = captureF as AppraisalViewModel
            val selectedIndex = captureB as MutableIntState
            val reloadState = captureG as MutableState<*>
            val startWeekDate = argument as LocalDate
            startWeekDateState.value = startWeekDate
            // The period is computed before the load so that the load and the UI both see the new
            // week.
            periodState.value = RosterPeriods.periodOf(5, session.weekStart(), startWeekDate)
            AppraisalLoader.load(viewModel, session, selectedIndex, startWeekDateState, reloadState, true)
            Unit
        }
        // The assignments graph's start, moved out as registerAssignmentsDestination.
        26 -> {
            val session = captureC as SessionStore
            val hostState = captureD as HostState
            val sessionLauncher = captureE as Function0<Unit>
            val composeState = captureF as Function0<Unit>
            val navController = captureB as NavHostController
            val scope = captureG as CoroutineScope
            val builder = argument as NavGraphBuilder
            // The assignments destination is registered with a SlideTransition to enter and
            // AssignmentTransition instances numbered 18 to 20 for the rest.
            registerAssignmentsDestination(
                builder, session, hostState, sessionLauncher, composeState, navController, scope,
                enterTransition = SlideTransition(23),
                exitTransition = AssignmentTransition(18),
                popEnterTransition = AssignmentTransition(19),
                popExitTransition = AssignmentTransition(20),
            )
            Unit
        }
        // Branch 27 submits remarks for the checked timesheets, or shows a message dialog when the
        // remarks are blank.
        27 -> {
            val context = captureC as Context
            val onDismiss = captureD as () -> Any?
            val viewModel = captureE as PelviVanViewModel
            val onDone = captureF as () -> Any?
            val messageState = captureB as MutableState<*>
            val timesheetsState = captureG as MutableState<UIState<*>>
            val remarks = argument as String
            // Remarks made only of whitespace count as blank, so "  " shows the dialog and nothing
            // is submitted.
            if (remarks.trim().length == 0) {
                DialogHelpers.showMessageDialog(2131952135, messageState, context, onDismiss)
                Unit
            } else {
                // A null data list is treated as empty, so updateSelected then gets an empty list
                // of checked timesheets.
                val data = timesheetsState.value.data as List<*>?
                val checked = (data ?: emptyList<Any?>()).filter { (it as Timesheet).isChecked }
                viewModel.updateSelected(remarks, false, checked)
                onDone()
                Unit
            }
        }
        else -> {
            // The else branch, reached by any kind other than 0 to 27, rejects an approval with
            // the given remarks.
            val context = captureC as Context
            val onDismiss = captureD as () -> Any?
            val onDone = captureE as () -> Any?
            val messageState = captureF as MutableState<*>
            val viewModel = captureB as ApprovalViewModel
            val statusState = captureG as MutableState<*>
            val remarks = argument as String
            // Blank remarks show the same message dialog as branch 27 and skip the rejection and
            // onDone.
            if (remarks.trim().length == 0) {
                DialogHelpers.showMessageDialog(2131952135, messageState, context, onDismiss)
                Unit
            } else {
                // The REJECT action value and the remarks go to ApprovalActions.submit together
                // with the status state, and onDone runs after it returns.
                ApprovalActions.submit(viewModel, statusState, ApprovalAction.REJECT.value, remarks)
                onDone()
                Unit
            }
        }
    }

    /**
     * This general constructor takes captureB in fifth place, after captureF, so arguments must
     * follow the parameter order rather than the letter order.
     */
    constructor(
        captureC: Any?,
        captureD: Any?,
        captureE: Any?,
        captureF: Any?,
        captureB: Any?,
        captureG: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.captureC = captureC
        this.captureD = captureD
        this.captureE = captureE
        this.captureF = captureF
        this.captureB = captureB
        this.captureG = captureG
    }

    /**
     * Fixes kind to 5 and places the answers list in captureC and the callback in captureB,
     * matching the casts in branch 5.
     */
    constructor(
        answers: Any?,
        option: String?,
        onAnswer: QuestionAnswerLambda,
        fieldId: String?,
        groupId: String?,
        position: Int?,
    ) {
        kind = 5
        captureC = answers
        captureD = option
        captureB = onAnswer
        captureE = fieldId
        captureF = groupId
        captureG = position
    }

    /**
     * Fixes kind to 0 and places the answers map in captureC and the field id in captureD,
     * matching the casts in branch 0.
     */
    constructor(
        answers: Map<*, *>?,
        fieldId: String?,
        option: String?,
        onAnswer: FormAnswerLambda,
        groupId: String?,
        position: Int?,
    ) {
        kind = 0
        captureC = answers
        captureD = fieldId
        captureE = option
        captureB = onAnswer
        captureF = groupId
        captureG = position
    }
}
