/*
 * Packs many small two-argument callbacks into one class: kind picks a branch in invoke, first and
 * second hold values captured when the callback is built, and p1 and p2 are the arguments supplied
 * at call time. Most branches render a composable, treating p1 as the Composer and passing a fixed
 * updateChangedFlags value instead of the caller's p2 flags. The remaining branches forward their
 * arguments to captured callbacks, view models or state holders. Every branch but 22 returns Unit.
 * If kind does not match the runtime types of first, second, p1 or p2, invoke throws
 * ClassCastException at the first cast that does not fit, including casts whose result is
 * discarded.
 */
package app.claims.actions

import android.content.Context
import android.support.v4.media.session.ShiftAvailabilityItem
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.applications.JobApplicationCard
import app.attachments.AttachmentPickerViewModel
import app.callbacks.StringCallback
import app.callbacks.TrainingCallback
import app.chat.ChatMemberActions
import app.chat.ChatMemberRow
import app.chatbot.ChatBotRoomOpener
import app.clock.ClockInNavigation
import app.clock.ClockInSource
import app.forms.ui.FormApprovalRow
import app.jobs.JobsViewModel
import app.jobs.SubmitJobActionTask
import app.jobs.actions.JobListController
import app.jobs.callbacks.JobActionCallback
import app.jobs.list.JobListState
import app.jobs.model.JobAction
import app.leave.LeaveScreenState
import app.mystaff.NewAssignmentActions
import app.mystaff.NewAssignmentState
import app.mystaff.ui.NewAssignmentScreen
import app.mystaff.ui.NewAssignmentTopBar
import app.pickers.DismissAction
import app.profile.CloseAction
import app.roster.ShiftActions
import app.roster.list.ShiftList
import app.roster.ranking.RankingChangeCallback
import app.shared.AssignmentCard
import app.shared.StaffHomeHeader
import app.shifts.ShiftCard
import app.shifts.actions.ShiftDetailActions
import app.shifts.detail.ShiftDetailCard
import app.shifts.list.UiStateContent
import app.staff.StaffHomeActions
import app.staff.descriptions.updateDescriptionItem
import app.staff.descriptionui.DescriptionFormState
import app.staff.events.StaffEventCard
import app.swap.SwapRequestActions
import app.swap.SwapRequestDetails
import app.training.QuizCard
import app.ui.components.SectionHeader
import app.ui.headers.SectionHeaderActions
import app.ui.labels.LabeledValue
import app.ui.text.LabelFormat
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chatbot.domain.model.ChatBotRoom
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.ShiftAvailability
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.FormApproval
import com.lordazo.features.managercore.domain.model.StaffEvent
import com.lordazo.features.teltalor.domain.model.NewAssignment
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.Description
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.stafftraining.domain.Course
import com.lordazo.features.stafftraining.domain.Quiz
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kinds 0 to 28 reach a named branch. Any other value, including a negative one, falls into the
 * else branch, so a wrong kind runs the manager-list code instead of being rejected.
 */
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * The leading Int is dropped; only kind, first and second are kept.
     */
    constructor(unused: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

    /**
     * Only first, second and kind are stored, and modifier and changed are discarded. Kind comes
     * from the last parameter, not the first.
     */
    constructor(modifier: Modifier, first: Any?, second: Function1<*, *>, changed: Int, kind: Int) :
        this(kind, first, second)

    /**
     * Fixes kind to 6, so invoke renders AssignmentCard with these actions and this assignment.
     * Modifier and changed are not kept.
     */
    constructor(first: StaffHomeActions, second: Assignment, modifier: Modifier, changed: Int) :
        this(6, first, second)

    /**
     * Fixes kind to 2, the ShiftAvailabilityItem branch. homeActions and changed are not stored,
     * so only the availability and the AvailabilityActions reach invoke.
     */
    constructor(first: ShiftAvailability, homeActions: StaffHomeActions, second: AvailabilityActions, changed: Int) :
        this(2, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val modifier = first as Modifier
            val row = second as FormApproval
            val composer = p1 as Composer
            // The cast only checks that p2 is an Int. Its value is never used, because
            // FormApprovalRow receives updateChangedFlags(1) instead.
            p2 as Int
            FormApprovalRow(modifier, row, composer, updateChangedFlags(1))
            Unit
        }
        1 -> {
            val onSelect = first as RankingChangeCallback
            val availability = second as AvailabilityRequest
            val index = p1 as Int
            p2 as String
            // Indexes arrive zero-based and ranks are passed one-based, so p1 = 0 gives rank 1 and
            // p1 = 2 gives rank 3. The String in p2 is type-checked but unused.
            onSelect.invoke(availability.generalRanking, index + 1)
            Unit
        }
        2 -> {
            val availability = first as ShiftAvailability
            val actions = second as AvailabilityActions
            val composer = p1 as Composer
            p2 as Int
            ShiftAvailabilityItem(availability, actions, composer, updateChangedFlags(65))
            Unit
        }
        3 -> {
            val label = first as String
            val format = second as LabelFormat
            val composer = p1 as Composer
            p2 as Int
            LabeledValue(label, format, composer, updateChangedFlags(1))
            Unit
        }
        4 -> {
            val modifier = first as Modifier
            val events = second as StaffEvent
            val composer = p1 as Composer
            p2 as Int
            StaffEventCard(modifier, events, composer, updateChangedFlags(1))
            Unit
        }
        5 -> {
            val title = first as String
            val actions = second as SectionHeaderActions
            val composer = p1 as Composer
            p2 as Int
            SectionHeader(title, actions, composer, updateChangedFlags(1))
            Unit
        }
        6 -> {
            val actions = first as StaffHomeActions
            val assignment = second as Assignment
            val composer = p1 as Composer
            p2 as Int
            AssignmentCard(actions, assignment, composer, updateChangedFlags(73))
            Unit
        }
        7 -> {
            val formState = first as DescriptionFormState
            val ref = second as Description
            p1 as Int
            val item = p2 as String
            // The index in p1 is ignored. The text in p2 is written into the form state for this
            // Description through updateDescriptionItem.
            updateDescriptionItem(formState, ref, item)
            Unit
        }
        8 -> {
            val shift = first as Shift
            val actions = second as ShiftActions
            val composer = p1 as Composer
            p2 as Int
            ShiftCard(shift, actions, composer, updateChangedFlags(65))
            Unit
        }
        9 -> {
            val list = first as List<*>
            val actions = second as ShiftActions
            val composer = p1 as Composer
            p2 as Int
            ShiftList(list, actions, composer, updateChangedFlags(65))
            Unit
        }
        10 -> {
            val context = first as Context
            val actions = second as StaffHomeActions
            val composer = p1 as Composer
            p2 as Int
            StaffHomeHeader(context, actions, composer, updateChangedFlags(1))
            Unit
        }
        11 -> {
            val details = first as FendaZa.RequestDetails
            val actions = second as SwapRequestActions
            val composer = p1 as Composer
            p2 as Int
            SwapRequestDetails(details, actions, composer, updateChangedFlags(65))
            Unit
        }
        12 -> {
            val callback = first as JobActionCallback
            val entry = second as Map.Entry<*, *>
            val jobId = p1 as String
            val action = p2 as JobAction
            // The captured map entry's key, not its value, is passed first, ahead of the job id
            // and action supplied at call time.
            callback.invoke(entry.key, jobId, action)
            Unit
        }
        13 -> {
            val state = first as LeaveScreenState
            val onStatus = second as StringCallback
            val leave = p1 as Leave
            val status = p2 as String
            // The single leave is wrapped in a one-element selection list before the status string
            // is reported, so the selection is already in place when onStatus runs.
            state.onLeavesSelected.invoke(listOf(leave))
            onStatus.invoke(status)
            Unit
        }
        14 -> {
            val viewModel = first as AttachmentPickerViewModel
            val onDone = second as CloseAction
            val picture = p1 as String
            val screenTitle = p2 as String
            // p2 becomes the attachment name and p1 its url. The picker is closed through onDone
            // only after the attachment has been added.
            viewModel.addAttachment(Attachment(name = screenTitle, url = picture))
            onDone.invoke()
            Unit
        }
        15 -> {
            val state = first as NewAssignmentState
            val onDone = second as () -> Unit
            val newAssignment = p1 as NewAssignment
            val isEditing = p2 as Boolean
            // Each existing assignment whose id equals the incoming one is replaced. For example,
            // [A(id 1), B(id 2)] with an incoming A' of id 1 gives [A', B]. If no id matches, the
            // content of the list is unchanged.
            val updated = (state.assignments.value as Iterable<NewAssignment>).map {
                if (newAssignment.id == it.id) newAssignment else it
            }
            // A new blank entry is appended unless an existing assignment was edited
            state.onAssignmentsChange.invoke(if (!isEditing) updated + NewAssignment() else updated)
            // onDone runs only after the rebuilt list has been pushed to onAssignmentsChange.
            onDone()
            Unit
        }
        16 -> {
            val listState = first as JobListState
            val controller = second as JobListController
            val id = p1 as String
            val action = p2 as JobAction
            // A null data list is treated as empty, so the filter then yields an empty list
            // instead of failing. Every element must be a Job, or the cast inside the filter
            // throws.
            val data = (listState.jobsState as UIState<*>).data as List<*>?
            // The job the action was taken on is removed from the list
            val remaining = (data ?: emptyList<Any?>()).filter { (it as Job).id != id }
            val actionValue = action.value
            val viewModel = controller.viewModel as JobsViewModel
            // uiState is replaced with a new UIState built from true. Then SubmitJobActionTask is
            // launched on the main dispatcher with the job id and the action's value. Finally the
            // filtered list is handed to onJobsChanged.
            viewModel.uiState.value = UIState<Any?>(true)
            viewModel.viewModelScope.launch(Dispatchers.Main, block = SubmitJobActionTask(id, actionValue, viewModel, null))
            viewModel.onJobsChanged.invoke(remaining)
            Unit
        }
        17 -> {
            val application = first as JobApplication
            val onWithdrawClick = second as (Any?) -> Unit
            val composer = p1 as Composer
            p2 as Int
            JobApplicationCard(application, onWithdrawClick, composer, updateChangedFlags(65))
            Unit
        }
        18 -> {
            val openLink = first as TrainingCallback
            val openCourse = second as TrainingCallback
            val courseId = p1 as String
            val course = p2 as Course
            // A non-empty courseLink sends the course to openLink, and an empty one sends it to
            // openCourse. Both receive the same id and course.
            if (course.courseLink.length > 0) {
                openLink.invoke(courseId, course)
            } else {
                openCourse.invoke(courseId, course)
            }
            Unit
        }
        19 -> {
            val state = first as UIState<*>
            val actions = second as NewAssignmentActions
            val composer = p1 as Composer
            p2 as Int
            NewAssignmentScreen(state, actions, composer, updateChangedFlags(65))
            Unit
        }
        20 -> {
            val quiz = first as Quiz
            val onQuiz = second as TrainingCallback
            val composer = p1 as Composer
            p2 as Int
            QuizCard(quiz, onQuiz, composer, updateChangedFlags(65))
            Unit
        }
        21 -> {
            val navigation = first as ClockInNavigation
            val onDone = second as () -> Unit
            val buttonText = p1 as String
            val shift = p2 as Shift
            // The three navigation updates run in this order, with the source fixed to ROSTER.
            // onDone is called only after all three.
            navigation.onButtonTextChange.invoke(buttonText)
            navigation.onSourceChange.invoke(ClockInSource.ROSTER)
            navigation.onShiftSelected.invoke(shift)
            onDone()
            Unit
        }
        22 -> {
            // This is the only branch whose result is not forced to Unit: invoke returns whatever
            // Balloon.a returns.
            Balloon.a(first as View, second as Balloon, p1 as View, p2 as MotionEvent)
        }
        23 -> {
            val state = first as UIState<*>
            val onAction = second as (Any?) -> Unit
            val composer = p1 as Composer
            p2 as Int
            UiStateContent(state, onAction, composer, updateChangedFlags(65))
            Unit
        }
        24 -> {
            val onBack = first as () -> Unit
            val onAction = second as (Any?) -> Unit
            val composer = p1 as Composer
            p2 as Int
            NewAssignmentTopBar(onBack, onAction, composer, updateChangedFlags(7))
            Unit
        }
        25 -> {
            val shift = first as Shift
            val actions = second as ShiftDetailActions
            val composer = p1 as Composer
            p2 as Int
            ShiftDetailCard(shift, actions, composer, updateChangedFlags(65))
            Unit
        }
        26 -> {
            val member = first as ChatRoom.Detail.Member
            val actions = second as ChatMemberActions
            val composer = p1 as Composer
            p2 as Int
            ChatMemberRow(member, actions, composer, updateChangedFlags(65))
            Unit
        }
        27 -> {
            val onItem = first as (String) -> Unit
            val onDismiss = second as DismissAction
            p1 as Int
            val item = p2 as String
            // The index in p1 is ignored. The chosen item is delivered before the dismiss action
            // runs.
            onItem(item)
            onDismiss.invoke()
            Unit
        }
        28 -> {
            val openRoom = first as ChatBotRoomOpener
            val rooms = second as List<*>
            val index = p1 as Int
            p2 as String
            // p1 indexes into the captured room list, so an index outside it throws
            // IndexOutOfBoundsException. The room's roomSessionId is passed together with a fixed
            // display string.
            openRoom.invoke((rooms[index] as ChatBotRoom).roomSessionId, "Ollie")
            Unit
        }
        else -> {
            // Reached by every kind not matched above. An index outside the managers list throws
            // before onDone is called.
            val managers = first as List<*>
            val onDone = second as () -> Unit
            val index = p1 as Int
            p2 as String
            (managers[index] as Manager).id
            onDone()
            Unit
        }
    }
}
