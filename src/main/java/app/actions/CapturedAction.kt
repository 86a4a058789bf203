/*
 * Runs one of about twenty deferred UI callbacks, chosen by an integer kind, over up to five
 * untyped captured values. A constructor stores the values, and each call to invoke casts them
 * back to the types its branch expects, so a mismatch fails only when the action runs. The
 * branches do several kinds of work: some append default responses for a form section, some toggle
 * and re-rank availability slots, some check a geofence, some validate text before a submit
 * callback, and some start clock-in, clock-out, course or panel coroutines. Invoking the action
 * reads the current values of the shared MutableState and MutableIntState holders and writes
 * results back into them or hands them to the given callbacks.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.appraisal.load.QuestionType
import app.assignments.AssignmentViewModel
import app.calendar.CalendarActions
import app.calendar.CalendarState
import app.clockin.actions.BuildAndSubmitClockOut
import app.clockin.actions.StaffViewModel
import app.clockin.actions.buildAndSubmitTimesheet
import app.dates.DateSettings
import app.panel.PanelJob
import app.panel.PanelViewModel
import app.roster.ui5.AppUtils
import app.state.ConditionController
import app.state.ConditionState
import app.training.course.ProgressUpdater
import app.training.course.completeCourse
import app.training.course.CourseViewModel
import app.types.ClockAction
import app.types.FormFieldType
import app.types.FormMode
import app.ui.dialog.DateTimeUtils
import app.ui.util2.ComposeAndroidUtils
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Client
import com.lordazo.features.core.domain.model.GeofencingRadius
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.staffroster.domain.model.Slot
import com.lordazo.features.stafftraining.domain.Course
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

/**
 * A deferred UI action holding up to five captured values; [kind] selects which behaviour runs.
 */
@Suppress("UNCHECKED_CAST")
class CapturedAction : Function0<Any> {
    /**
     * Chooses the branch in invoke. Values 0 to 18 have their own branches, and any other value,
     * including the 19 set by the five-argument constructor, falls through to the form-submit
     * branch.
     */
    @JvmField val kind: Int
    /**
     * The five slots below have no fixed meaning. Each branch of invoke gives them its own role
     * and cast, so the order of the constructor arguments must match the branch that will read
     * them.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Feeds the response-default branches (kinds 1 and 18). The section key goes into second and
     * the responses into third, which is the layout those branches read back.
     */
    constructor(
        first: Any?,
        responses: Map<*, *>?,
        sectionKey: String?,
        onResponsesChanged: Function1<*, *>?,
        history: MutableState<*>?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.third = responses
        this.second = sectionKey
        this.fourth = onResponsesChanged
        this.fifth = history
    }

    /**
     * Always sets kind 19, which no branch names, so the fallback branch runs. The cancel callback
     * goes into first, the mode into second and the submit callback into third.
     */
    constructor(
        mode: String?,
        onCancel: Function0<*>?,
        onSubmit: Function0<*>?,
        firstState: MutableState<*>?,
        secondState: MutableState<*>?
    ) {
        this.kind = 19
        this.second = mode
        this.first = onCancel
        this.third = onSubmit
        this.fourth = firstState
        this.fifth = secondState
    }

    /**
     * Casts the slots for the selected kind and runs that branch's side effects. The result of
     * every callback is discarded.
     */
    override fun invoke(): Any {
        // This one empty list is reused as the default for missing input values and as the value
        // for checkbox and add-button fields.
        val empty = emptyList<Any?>()
        when (kind) {
            // Kinds 0, 5 and 17 unpack the slots the same way: a four-argument callback takes
            // three strings and an Int.
            0 -> {
                (first as (String?, String?, String?, Int?) -> Any?).invoke(
                    second as String?,
                    third as String?,
                    fourth as String?,
                    fifth as Int?
                )
            }
            // first holds a list of section maps whose "inputs" entries describe fields by
            // fieldName, inputType and inputValue.
            1 -> {
                val sections = first as List<Map<*, *>>
                val responses = third as Map<Any?, Any?>?
                val sectionKey = second as String?
                val onResponsesChanged = fourth as (Any?) -> Any?
                val history = fifth as MutableState<Any?>
                // The whole section list is pushed onto a copy of the history list, and that copy
                // is assigned back, so the state holder gets a new list object.
                val updatedHistory = (history.value as List<Any?>).toMutableList()
                updatedHistory.add(sections)
                history.value = updatedHistory
                // A LinkedHashMap keeps fields in input order. If two inputs share a fieldName,
                // the later value replaces the earlier one but keeps the first one's position.
                val defaults = LinkedHashMap<Any?, Any?>()
                for (section in sections) {
                    val inputs = section["inputs"] as? List<Map<*, *>>
                    if (inputs != null) {
                        for (input in inputs) {
                            // A missing or non-string fieldName becomes the empty-string key.
                            val fieldName = input["fieldName"] as? String ?: ""
                            val inputType = input["inputType"] as? String ?: ""
                            val inputValue = input["inputValue"] as? List<*> ?: empty
                            val type = inputType.lowercase(Locale.ROOT)
                            // The lowercased input type is compared with the enum values as they
                            // stand. For example, "Checkbox" becomes "checkbox" and gets an empty
                            // list, and "Text" gets "".
                            if (type != FormFieldType.DROPDOWN.value && type != FormFieldType.RADIO_BUTTON.value) {
                                if (type == FormFieldType.CHECKBOX.value) {
                                    defaults[fieldName] = empty
                                    continue
                                }
                                if (type == FormFieldType.ADD_BUTTON.value) {
                                    defaults[fieldName] = empty
                                    continue
                                }
                                defaults[fieldName] = ""
                                continue
                            }
                            // A dropdown or radio field defaults to its first option, for example
                            // ["Yes","No"] gives "Yes". It defaults to "" when there are no
                            // options.
                            defaults[fieldName] = if (inputValue.isNotEmpty()) inputValue[0] as String? else ""
                        }
                    }
                }
                // A null responses map is treated as empty, so the first call creates the entry
                // for this section key.
                val updatedResponses = (responses ?: emptyMap()).toMutableMap()
                val existing = updatedResponses[sectionKey] as? List<Any?>
                val sectionEntries = (existing ?: empty).toMutableList()
                // Each call appends one more default entry under the section key, so repeated
                // calls add repeated blank sets.
                sectionEntries.add(defaults)
                updatedResponses[sectionKey] = sectionEntries
                onResponsesChanged.invoke(updatedResponses)
            }
            // Opens an attachment and, if it was unread, marks it read in the client list.
            2 -> {
                val attachment = first as Attachment
                val onAttachmentOpened = second as (Attachment, String?) -> Any?
                val clients = third as List<Client>
                val onClientsChanged = fourth as (Any?) -> Any?
                val selectedClient = fifth as MutableIntState
                // An attachment that is already read is passed on with a null client id.
                if (attachment.read) {
                    onAttachmentOpened.invoke(attachment, null)
                } else {
                    // selectedClient must index into clients. An out-of-range value throws before
                    // anything is marked read.
                    onAttachmentOpened.invoke(attachment, clients[selectedClient.intValue].id)
                    // map returns a new list, but the Client and attachment objects in it are the
                    // same ones, changed in place: every attachment whose id matches gets read set
                    // to true.
                    val updatedClients = clients.map { client ->
                        client.attachments = client.attachments.map { item ->
                            if (item.id == attachment.id) {
                                item.read = true
                            }
                            item
                        }
                        client
                    }
                    onClientsChanged.invoke(updatedClients)
                }
            }
            // When the condition is set, the controller is triggered and a fixed string resource
            // is shown. Otherwise only the fallback callback runs.
            3 -> {
                val condition = first as ConditionState
                val controller = second as ConditionController
                val showMessage = third as (String) -> Any?
                val context = fourth as Context
                val otherwise = fifth as () -> Any?
                if (condition.isSet()) {
                    controller.trigger()
                    showMessage.invoke(context.getString(2131953189))
                } else {
                    otherwise.invoke()
                }
            }
            // Toggles one shift-pattern slot on the target availability request, then sets its
            // rank and the ranks of its sibling requests.
            4 -> {
                val requests = first as List<AvailabilityRequest>
                val onRequestsChanged = second as (Any?) -> Any?
                val target = third as AvailabilityRequest
                val rankings = fourth as ArrayList<*>
                val slot = fifth as Slot
                // These two are written inside the map lambda and read afterwards by the
                // re-ranking pass, so the first pass must finish before the second starts.
                var checked = false
                var previousRanking = 0
                // Only the request whose id matches the target is changed. Every matching slot has
                // its availability flipped.
                val updatedRequests = requests.map { request ->
                    if (request.id == target.id) {
                        request.slots = request.slots.map { item ->
                            if (item.shiftPatternId == slot.shiftPatternId) {
                                item.isAvailable = !item.isAvailable
                            }
                            item
                        }
                        // The request counts as checked while at least one of its slots is still
                        // available.
                        checked = request.slots.count { it.isAvailable } > 0
                        request.isChecked = checked
                        // An existing nonzero rank is kept. A newly checked request ranks one
                        // above the highest value in rankings, and those strings must parse as
                        // Int. For example, ["2","3"] gives max(3,1)+1 = 4, and an empty rankings
                        // list gives 1.
                        val generalRanking = if (request.generalRanking != 0) {
                            request.generalRanking
                        } else if (request.isChecked && rankings.isNotEmpty()) {
                            // maxOfOrNull throws NumberFormatException on a non-integer string.
                            // The floor of 1 means a highest value of 0 or less still gives rank
                            // 2.
                            val highest = rankings.maxOfOrNull { (it as String).toInt() }
                            max(highest ?: 1, 1) + 1
                        } else {
                            1
                        }
                        // The old rank is saved before it is overwritten, so the second pass knows
                        // which gap to close.
                        previousRanking = request.generalRanking
                        request.generalRanking = generalRanking
                        request.slots = request.slots.map { item ->
                            if (item.shiftPatternId == slot.shiftPatternId) {
                                item.ranking = generalRanking
                            }
                            item
                        }
                        // Once the request has no available slots its rank goes back to 0,
                        // although the toggled slot keeps the rank computed above.
                        if (!checked) {
                            request.generalRanking = 0
                        }
                    }
                    request
                }
                // Close the gap left by an unchecked request in the same sub-section.
                val rerankedRequests = updatedRequests.map { request ->
                    if (request.subSectionFromDate == target.subSectionFromDate &&
                        request.id != target.id && !checked && previousRanking != 0 &&
                        request.generalRanking > previousRanking
                    ) {
                        // For example, if the unchecked request had rank 2, a sibling in the same
                        // sub-section ranked 3 becomes 2. Every slot of that sibling drops by one,
                        // not just its matching slot.
                        request.generalRanking = request.generalRanking - 1
                        request.slots = request.slots.map { item ->
                            item.ranking = item.ranking - 1
                            item
                        }
                    }
                    request
                }
                // The caller gets the re-ranked list. Its elements are the same request objects
                // that were changed in place.
                onRequestsChanged.invoke(rerankedRequests)
            }
            5 -> {
                (first as (String?, String?, String?, Int?) -> Any?).invoke(
                    second as String?,
                    third as String?,
                    fourth as String?,
                    fifth as Int?
                )
            }
            // Confirms only when the reason is not blank. The date-time is sent as an ISO string.
            6 -> {
                val showToast = first as (Any?) -> Any?
                val context = second as Context
                val onConfirm = third as (String?, String) -> Any?
                val reasonState = fourth as MutableState<Any?>
                val dateTimeState = fifth as MutableState<Any?>
                // The check trims the reason, so a reason of only spaces shows the toast.
                if ((reasonState.value as String).trim().length == 0) {
                    showToast.invoke(context.getString(2131952134))
                } else {
                    // The reason is passed on untrimmed, exactly as it is held in the state.
                    val reason = reasonState.value as String?
                    val dateTime = dateTimeState.value as LocalDateTime
                    onConfirm.invoke(reason, DateTimeUtils.toIsoString(dateTime))
                }
            }
            // Shows a message, stores a wrapper around the action for a later retry, then runs the
            // action right away.
            7 -> {
                val context = first as Context
                val action = second as () -> Any?
                val visibleState = third as MutableState<Any?>
                val messageState = fourth as MutableState<Any?>
                val pendingActionState = fifth as MutableState<Any?>
                AppUtils.setBooleanState(visibleState as MutableState<Boolean>, true)
                messageState.value = context.getString(2131952152)
                // The stored lambda calls the same action again, so whoever reads this state can
                // repeat the step.
                pendingActionState.value = { action.invoke() }
                // This runs after the dialog state is set, so the action sees the message already
                // visible.
                action.invoke()
            }
            // More than one job swaps the two flags so a chooser is shown. Zero or one job selects
            // index 0 directly.
            8 -> {
                val jobs = first as List<*>
                val viewModel = second as AssignmentViewModel
                val onFlagChanged = third as (Boolean) -> Any?
                val singleState = fourth as MutableState<Any?>
                val multipleState = fifth as MutableState<Any?>
                // An empty list also takes the else branch. It selects index 0 and passes "" when
                // the view model has no selected assignment.
                if (jobs.size > 1) {
                    singleState.value = false
                    multipleState.value = true
                } else {
                    viewModel.onIndexSelected.invoke(0)
                    val assignmentId = viewModel.selectedAssignment()?.id
                    viewModel.onAssignmentIdSelected.invoke(assignmentId ?: "")
                    onFlagChanged.invoke(false)
                }
            }
            // Submits the trimmed remark with the chosen time, which may be null. A blank remark
            // shows a toast instead.
            9 -> {
                val onSubmit = first as (LocalTime?, String) -> Any?
                val showToast = second as (Any?) -> Any?
                val context = third as Context
                val remarkState = fourth as MutableState<Any?>
                val timeState = fifth as MutableState<Any?>
                val remark = (remarkState.value as String).trim()
                if (remark.length > 0) {
                    onSubmit.invoke(timeState.value as LocalTime?, remark)
                } else {
                    showToast.invoke(context.getString(2131952153))
                }
            }
            // Picks the job index to act on, based on whether the current action text matches the
            // clock-in label.
            10 -> {
                val viewModel = first as StaffViewModel
                val context = second as Context
                val onMultipleJobs = third as () -> Any?
                val state = fourth as UIState<*>
                val onJobSelected = fifth as (Int) -> Any?
                val action = viewModel.searchText.value
                val jobOrderNames = viewModel.clockInConfigState
                // The comparison is against the resolved string resource, so it follows the
                // device's locale.
                if (action == context.getString(ClockAction.CLOCK_IN.value)) {
                    if ((jobOrderNames.value as List<*>).size > 1) {
                        onMultipleJobs.invoke()
                    } else {
                        // Index stays 0 when the UI state has no data. indexOfFirst returns -1
                        // when no assignment's job order name matches the first configured name,
                        // ignoring case.
                        var index = 0
                        val data = state.data as List<Assignment>?
                        if (data != null) {
                            // The lambda reads element 0 of the job order names, so that list must
                            // be non-empty whenever data has entries.
                            index = data.indexOfFirst {
                                ComposeAndroidUtils.matchesIgnoreCase((jobOrderNames.value as List<*>)[0] as String?, it.jobOrderName)
                            }
                        }
                        onJobSelected.invoke(index)
                    }
                } else {
                    // For clock-out, the index comes from the current scroll position instead.
                    onJobSelected.invoke(viewModel.scrollIndex.intValue)
                }
            }
            // Runs the action, starts course completion without waiting for it, then runs the
            // follow-up.
            11 -> {
                val action = first as () -> Any?
                val scope = second as CoroutineScope
                val followUp = third as () -> Any?
                val viewModel = fourth as CourseViewModel
                val state = fifth as MutableState<Any?>
                action.invoke()
                scope.launch { completeCourse(viewModel, state as MutableState<UIState<Course>>) }
                // launch does not suspend, so the follow-up can run before completeCourse has
                // finished updating the state.
                followUp.invoke()
            }
            // Moves forward one page from the current value, for example from 2 to 3, then records
            // progress in the background.
            12 -> {
                val onPageChanged = first as (Int) -> Any?
                val scope = second as CoroutineScope
                val pageState = third as MutableIntState
                val course = fourth as Course
                val viewModel = fifth as CourseViewModel
                onPageChanged.invoke(pageState.intValue + 1)
                scope.launch { ProgressUpdater(course, viewModel)() }
            }
            // Marks the user inside if the current coordinates fall within any configured geofence
            // radius.
            13 -> {
                val radiuses = first as List<GeofencingRadius>
                val latitudeState = second as MutableState<Any?>
                val longitudeState = third as MutableState<Any?>
                val distanceState = fourth as MutableState<Any?>
                val insideState = fifth as MutableState<Any?>
                // An empty radius list leaves inside false and does not touch distanceState.
                var inside = false
                val current = Location("")
                current.latitude = (latitudeState.value as Number).toDouble()
                current.longitude = (longitudeState.value as Number).toDouble()
                for (radius in radiuses) {
                    val center = Location("")
                    center.latitude = radius.latitude
                    center.longitude = radius.longitude
                    // distanceTo returns metres as a Float, and toInt truncates it. Because each
                    // loop overwrites the value, the last center's distance is the one left in the
                    // state.
                    distanceState.value = current.distanceTo(center).toInt()
                    if ((distanceState.value as Number).toInt() <= radius.radius) {
                        inside = true
                    }
                }
                // inside is only ever set to true inside the loop, so one matching fence is
                // enough.
                insideState.value = inside
            }
            // Launches a PanelJob on the given scope with the view model, sheet state and two
            // state holders, passing null as its last argument.
            14 -> {
                val scope = first as CoroutineScope
                val viewModel = second as PanelViewModel
                val panelState = third as ModalBottomSheetState
                val firstState = fourth as MutableState<Any?>
                val secondState = fifth as MutableState<Any?>
                scope.launch(block = PanelJob(viewModel, panelState, firstState, secondState, null))
            }
            // Both branches read the coordinates and remarks on the calling thread, so the IO
            // coroutine uses those values even if the state changes later.
            15 -> {
                val viewModel = first as StaffViewModel
                val context = second as Context
                val latitudeState = third as MutableState<Any?>
                val longitudeState = fourth as MutableState<Any?>
                val remarksState = fifth as MutableState<Any?>
                if (viewModel.searchText.value == context.getString(ClockAction.CLOCK_IN.value)) {
                    val latitude = (latitudeState.value as Number).toDouble()
                    val longitude = (longitudeState.value as Number).toDouble()
                    val remarks = remarksState.value as String
                    // The loading state is set before the launch, so the UI can show progress at
                    // once. Clock-in uses submitState, and clock-out uses clockInState.
                    viewModel.submitState.value = UIState<Any?>(true)
                    // The timesheet build runs on Dispatchers.IO in viewModelScope, so it is
                    // cancelled along with the view model.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { buildAndSubmitTimesheet(viewModel, latitude, longitude, remarks) }
                    )
                } else {
                    val latitude = (latitudeState.value as Number).toDouble()
                    val longitude = (longitudeState.value as Number).toDouble()
                    val remarks = remarksState.value as String
                    viewModel.clockInState.value = UIState<Any?>(true)
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = BuildAndSubmitClockOut(viewModel, context, latitude, longitude, remarks)
                    )
                }
            }
            // Forwards all five slots to CalendarActions.update, with true as the last argument.
            16 -> {
                CalendarActions.update(
                    first as CalendarState,
                    second as DateSettings,
                    third as MutableIntState,
                    fourth as MutableState<Any?>,
                    fifth as MutableState<Any?>,
                    true
                )
            }
            // Same call as kinds 0 and 5.
            17 -> {
                (first as (String?, String?, String?, Int?) -> Any?).invoke(
                    second as String?,
                    third as String?,
                    fourth as String?,
                    fifth as Int?
                )
            }
            // Works like kind 1, but the sections come from a typed appraisal input. Here the enum
            // values are lowercased too, so the match ignores case on both sides.
            18 -> {
                val input = first as Appraisal.AppraisalItem.FormReviewSetup.Questionnaire.Input
                val responses = third as Map<Any?, Any?>
                val sectionKey = second as String?
                val onResponsesChanged = fourth as (Any?) -> Any?
                val history = fifth as MutableState<Any?>
                val updatedHistory = (history.value as List<Any?>).toMutableList()
                updatedHistory.add(input.fieldList)
                history.value = updatedHistory
                val defaults = LinkedHashMap<Any?, Any?>()
                for (questionnaire in input.fieldList) {
                    for (field in questionnaire.inputs) {
                        val locale = Locale.ROOT
                        // For example, if the check-box value is "CheckBox", it becomes "checkbox"
                        // and matches a field typed "CHECKBOX".
                        val type = field.inputType.lowercase(locale)
                        if (type != QuestionType.DROP_DOWN.value.lowercase(locale) &&
                            type != QuestionType.RADIO_BUTTON.value.lowercase(locale)
                        ) {
                            if (type == QuestionType.CHECK_BOX.value.lowercase(locale)) {
                                defaults[field.fieldName] = empty
                                continue
                            }
                            if (type == QuestionType.ADD_BUTTON.value.lowercase(locale)) {
                                defaults[field.fieldName] = empty
                                continue
                            }
                            defaults[field.fieldName] = ""
                            continue
                        }
                        defaults[field.fieldName] =
                            if (field.inputValue.isNotEmpty()) field.inputValue[0] else ""
                    }
                }
                // Unlike kind 1, the responses map must not be null, or the cast above throws.
                val updatedResponses = responses.toMutableMap()
                val existing = updatedResponses[sectionKey] as? List<Any?>
                val sectionEntries = (existing ?: empty).toMutableList()
                sectionEntries.add(defaults)
                updatedResponses[sectionKey] = sectionEntries
                onResponsesChanged.invoke(updatedResponses)
            }
            else -> {
                // The fallback branch. Both states must hold UIState values, or the casts fail at
                // run time.
                val mode = second as String
                val onCancel = first as () -> Any?
                val onSubmit = third as () -> Any?
                val firstState = fourth as MutableState<Any?>
                val secondState = fifth as MutableState<Any?>
                // The result is true if either state reports an error.
                val hasError = booleanArrayOf(
                    (firstState.value as UIState<*>).hasError,
                    (secondState.value as UIState<*>).hasError
                ).contains(true)
                // Submit runs only when neither state has an error and the mode is ADD or EDIT.
                // Any other mode, or any error, runs the cancel callback instead.
                if (!hasError && (mode == FormMode.ADD.value || mode == FormMode.EDIT.value)) {
                    onSubmit.invoke()
                } else {
                    onCancel.invoke()
                }
            }
        }
        // Every kind returns Unit, whatever its callbacks returned.
        return Unit
    }
}
