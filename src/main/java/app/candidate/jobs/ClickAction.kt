/*
 * Provides one callable object whose invoke picks an action by the integer kind and runs it
 * against three untyped slots: source, state and payload. Each branch casts the slots to the types
 * it needs, so the caller must fill them in the layout that kind expects, and a mismatch fails
 * only when invoke runs. The first three constructors differ only in parameter order, and the
 * fourth fixes kind 27. Almost every branch returns Unit. Kind 9 returns a Boolean, and any kind
 * outside 0 to 28 falls through to the last branch.
 */
package app.candidate.jobs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager as ComposeClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.appraisal.load.ListCallback
import app.attachments2.ProfileHeaderCoroutine
import app.chatbot.SendMessageAction
import app.chatbot.ui.ChatContactsViewModel
import app.chatbot.ui.ContentLambdaFactory
import app.leave.ui3.StaffLeaveViewModel
import app.leave.ui4.DescriptionFieldRenderer
import app.logging.AppHelpers
import app.navigation.ActionLambda
import app.navigation.routes.RouteNavigator
import app.navigation3.NavigationActions as NavRouteAction
import app.navigation3.NavAction
import app.quiz.ui.ProgressSubmitter
import app.quiz.ui.QuizAttendanceAction
import app.roster.RosterMode
import app.roster.RosterViewModel
import app.fendaza.ui.FendaZaActions
import app.timesheet.ui2.ActionHandler as TimesheetActionHandler
import app.training.course.CourseLoadState
import app.training.pager.ScrollToNextPage
import app.types.SessionStatus
import app.ui.callbacks.ClickActionHandler
import app.util3.AttachmentController
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Expandable
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Description
import com.lordazo.features.staffmywallet.domain.model.Transaction
import com.lordazo.features.staffroster.domain.model.ViewShift
import com.lordazo.features.stafftraining.domain.Course
import com.lordazo.features.stafftraining.domain.ProgressRequest
import com.lordazo.features.stafftraining.domain.Quiz
import com.skydoves.balloon.compose.BalloonWindow
import delayedtask.DelayedTaskCoroutine
import holders.CallbackHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import staffprofile.ui.ActionDispatcher
import strings.TextMatcher
import ui.CoordinateState

// One click handler shared by many screens; `kind` selects which action runs.
class ClickAction : () -> Any? {
    /**
     * Selects the branch in invoke; the four-argument constructors take it as given and the scope
     * constructor fixes it at 27.
     */
    val kind: Int
    /**
     * Role and type depend on kind, for example a callback, a Context or a list.
     */
    val source: Any?
    val state: Any?
    val payload: Any?

    constructor(source: Any?, state: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.state = state
        this.payload = payload
    }

    /**
     * Same slots as the first constructor, but payload is typed String and is passed second.
     */
    constructor(source: Any?, payload: String?, state: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.payload = payload
        this.state = state
    }

    /**
     * Here the String payload is passed first, ahead of source and state.
     */
    constructor(payload: String?, source: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.source = source
        this.state = state
    }

    /**
     * Kind 27 only: scope goes into state, callback into source and the dispatcher into payload,
     * which is where branch 27 reads them from.
     */
    constructor(scope: CoroutineScope, callback: () -> Unit, dispatcher: ActionDispatcher) {
        this.kind = 27
        this.state = scope
        this.source = callback
        this.payload = dispatcher
    }

    /**
     * Returns Unit for every kind except 9, which returns whether the list scrolled up.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val callback = this.source as () -> Unit
                val controller = this.state as AttachmentController
                val category = this.payload as String
                // The callback runs before the controller receives the category, so any effect of
                // the callback happens first.
                callback()
                controller.onSelect(category)
                return Unit
            }

            1 -> {
                val callback = this.source as () -> Unit
                val action = this.state as NavRouteAction
                val search = this.payload as MutableState<String>
                callback()
                // The callback always runs, but action runs only when TextMatcher accepts the
                // current search text against this phrase.
                if (TextMatcher.matches(
                        search.value,
                        "no matching templates"
                    )
                ) {
                    action()
                }
                return Unit
            }

            2 -> {
                val course = this.source as Course?
                val loader = this.state as CourseLoadState
                val context = this.payload as Context
                // A null course makes the click do nothing.
                if (course != null) {
                    loader.openCourse(course, context)
                }
                return Unit
            }

            3 -> {
                val scope = this.source as CoroutineScope
                val pagerState = this.state as PagerState
                val module = this.payload as Course.CourseContent.Module
                // The scroll is launched in the given scope, so invoke returns before it finishes.
                scope.launch(block = ScrollToNextPage(pagerState, module, null))
                return Unit
            }

            4 -> {
                val callback = this.source as (List<Attachment>) -> Unit
                val attachments = this.state as List<Attachment>
                val item = this.payload as Attachment
                // Builds a new list without every attachment whose id equals the item's; ids [1,
                // 2, 1] with item id 1 give [2].
                callback(attachments.filter { it.id != item.id })
                return Unit
            }

            5 -> {
                val quiz = this.source as Quiz?
                val submitter = this.state as ProgressSubmitter
                val context = this.payload as Context
                // A null quiz is ignored.
                if (quiz != null) {
                    submitter.openQuiz(quiz, context)
                }
                return Unit
            }

            6 -> {
                val submitter = this.source as ProgressSubmitter
                val isOnline = this.state as MutableState<Boolean>
                val state = this.payload as MutableState<UIState<Quiz>>
                // The flag is flipped before the submit call; quizId is null when the quiz state
                // holds no data.
                isOnline.value = !isOnline.value
                submitter.submitProgress(
                    ProgressRequest(
                        quizId = (state.value as UIState<Quiz>).data?.id,
                        statusId = SessionStatus.ONGOING.value,
                    )
                )
                return Unit
            }

            7 -> {
                val scope = this.source as CoroutineScope
                val callback = this.state as CoordinateState
                val action = this.payload as MutableState<*>
                // Launched in the caller's scope; invoke does not wait for it.
                scope.launch(block = ProfileHeaderCoroutine(callback, action, null))
                return Unit
            }

            8 -> {
                val action = this.source as QuizAttendanceAction
                val online = this.state as MutableState<Boolean>
                val menu = this.payload as MutableState<Boolean>
                // When online, the click only toggles the menu; otherwise it runs the attendance
                // action.
                if (online.value) {
                    menu.value = !menu.value
                } else {
                    action()
                }
                return Unit
            }

            9 -> {
                // True when the list moved toward its top since the last call; the new position is then remembered.
                val listState = this.source as LazyListState
                val start = this.state as MutableState<Int>
                val end = this.payload as MutableState<Int>
                // Example: stored index 5, current index 3 gives true. With the index unchanged at
                // 3, a stored offset of 40 and a current offset of 20 also give true, and equal
                // offsets count as true as well.
                val scrolledUp = if (start.value != listState.firstVisibleItemIndex) {
                    start.value > listState.firstVisibleItemIndex
                } else {
                    end.value >= listState.firstVisibleItemScrollOffset
                }
                start.value = listState.firstVisibleItemIndex
                end.value = listState.firstVisibleItemScrollOffset
                return scrolledUp
            }

            10 -> {
                val filters = this.source as List<CandidateSearchFilter.FilterItem>
                val callback = this.state as (List<CandidateSearchFilter.FilterItem>) -> Unit
                val selected = this.payload as CandidateSearchFilter.FilterItem
                // Single selection: each filter is changed in place and only the one matching the
                // selected id stays checked, so ids a, b, c with b selected leave only b checked;
                // the callback gets the same objects.
                callback(filters.map { filter ->
                    filter.isChecked = filter.id == selected.id
                    filter
                })
                return Unit
            }

            11 -> {
                val callback = this.source as () -> Unit
                val menu = this.state as CallbackHolder
                val voucher = this.payload as Voucher
                callback()
                (menu.second as RouteNavigator).invoke(voucher.id)
                return Unit
            }

            12 -> {
                val context = this.source as Context
                val callback = this.state as NavAction
                val dialogText = this.payload as MutableState<String>
                // The dialog text is written before the callback, so the callback already sees the
                // new value.
                dialogText.value = context.getString(2131952353)
                callback()
                return Unit
            }

            13 -> {
                val context = this.source as Context
                val voucher = this.state as Voucher?
                val showToast = this.payload as ClickActionHandler
                val clipboardManager =
                    context.getSystemService("clipboard") as ClipboardManager
                // A null voucher puts a clip with null text on the clipboard; the toast is shown
                // either way.
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("Voucher code", voucher?.code)
                )
                showToast(context.getString(2131953160))
                return Unit
            }

            14 -> {
                val viewModel = this.source as StaffLeaveViewModel
                val description = this.state as Description
                val labelName = this.payload as String
                DescriptionFieldRenderer.updateDescriptionByLabel(viewModel, description, labelName)
                return Unit
            }

            15 -> {
                val viewModel = this.source as RosterViewModel
                val onRoster = this.state as NavRouteAction
                val onJobPosts = this.payload as NavRouteAction
                // Compared by identity; any mode other than ROSTER goes to the job posts route.
                if (viewModel.mode.value === RosterMode.ROSTER) {
                    onRoster()
                } else {
                    onJobPosts()
                }
                return Unit
            }

            16 -> {
                val onItemSelected = this.source as ActionLambda
                val items = this.state as List<*>
                val selectedIndex = this.payload as MutableIntState
                // The stored index must lie within the items list, or the lookup throws.
                onItemSelected(items[selectedIndex.intValue])
                return Unit
            }

            17 -> {
                val context = this.source as Context
                val shift = this.state as ViewShift
                val showToast = this.payload as ClickActionHandler
                val clipboardManager =
                    context.getSystemService("clipboard") as ClipboardManager
                // Copies the shift's site address to the platform clipboard, then shows a toast.
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("Job Site Address", shift.siteAddress)
                )
                showToast(context.getString(2131953159))
                return Unit
            }

            18 -> {
                val clipboard = this.source as ComposeClipboardManager
                val text = this.payload as String
                val tooltip = this.state as MutableState<*>
                // Uses the Compose clipboard; the tooltip state must hold a BalloonWindow or null,
                // and null skips the dismiss.
                clipboard.setText(AnnotatedString(text))
                (tooltip.value as BalloonWindow?)?.dismiss()
                return Unit
            }

            19 -> {
                val menu = this.source as CallbackHolder
                val query = this.state as MutableState<String>
                val isLoading = this.payload as MutableState<Boolean>
                // The query is read before it is cleared below, so the launched work gets the
                // typed text.
                val typedQuery = query.value
                val viewModel = menu.first as ChatContactsViewModel
                // The room state is set to loading before the launch; the query is cleared and
                // loading reset at once, without waiting for the launched work.
                viewModel.roomState.value = UIState(true)
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = ContentLambdaFactory(viewModel, typedQuery, null)
                )
                query.value = ""
                isLoading.value = false
                return Unit
            }

            20 -> {
                val onTextChange = this.source as (String) -> Unit
                val text = this.payload as String
                val sendMessage = this.state as SendMessageAction
                // The text is passed to onTextChange before it is sent.
                onTextChange(text)
                sendMessage(text)
                return Unit
            }

            21 -> {
                val path = this.payload as String
                val context = this.source as Context
                val mimeType = this.state as String
                val file = File(path)
                // From API 24 on, the file is shared through FileProvider as a content URI,
                // because plain file URIs cannot be passed to other apps there; older versions use
                // Uri.fromFile.
                val attachmentUri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(context, "com.lordazo.provider", file)
                } else {
                    Uri.fromFile(file)
                }
                AppHelpers.shareFiles(context, listOf(attachmentUri), mimeType)
                return Unit
            }

            22 -> {
                val actions = this.source as FendaZaActions
                val selectedValue = this.payload as String
                val selectedValue2 = this.state as String
                val viewModel = actions.viewModel
                // The refresh callback runs with 0 before the swap requests reload; note that
                // payload is the first argument and state the second.
                viewModel.onRefresh.invoke(0)
                viewModel.loadSwapRequests(selectedValue, selectedValue2)
                return Unit
            }

            23 -> {
                val action = this.source as TimesheetActionHandler
                val showMessage = this.state as () -> Unit
                val comment = this.payload as MutableState<String>
                val trimmedComment = comment.value.trim().toString()
                // Whitespace-only input trims to an empty string and shows the message instead; "
                // ok " is passed on as "ok".
                if (trimmedComment.length > 0) {
                    action(trimmedComment)
                } else {
                    showMessage()
                }
                return Unit
            }

            24 -> {
                val onValue = this.source as () -> Unit
                val action = this.state as MutableState<UIState<Leave>>
                val viewModel = this.payload as StaffLeaveViewModel
                val leave = action.value.data
                // The delete is skipped when no leave is loaded, but onValue always runs.
                if (leave != null) {
                    viewModel.deleteLeave(leave)
                }
                onValue()
                return Unit
            }

            25 -> {
                val list = this.source as List<Expandable>
                val onDropdownToggled = this.state as ListCallback
                val key = this.payload as Expandable
                // Toggles isExpanded in place on every item whose key matches, so two matching
                // items both flip; the callback gets the same objects.
                onDropdownToggled(
                    list.map { item ->
                        if (key.key == item.key) {
                            item.isExpanded = !item.isExpanded
                        }
                        item
                    }
                )
                return Unit
            }

            26 -> {
                val onValue = this.source as UIState<*>
                val onDropdownToggled = this.state as ListCallback
                val assignment = this.payload as AssignmentPopup.Assignment
                // Null data is treated as an empty list, so the callback then receives an empty
                // list.
                val assignments = onValue.data as List<AssignmentPopup.Assignment>?
                onDropdownToggled(
                    (assignments ?: emptyList()).map { item ->
                        if (item.id == assignment.id) {
                            // Flips the selection only for assignments with the clicked id; the
                            // others keep their state.
                            item.isSelected = !item.isSelected
                        }
                        item
                    }
                )
                return Unit
            }

            27 -> {
                val scope = this.state as CoroutineScope
                val onValue = this.source as () -> Unit
                val onResend = this.payload as ActionDispatcher
                // Both callbacks go to DelayedTaskCoroutine, launched in the given scope.
                scope.launch(block = DelayedTaskCoroutine(onValue, onResend))
                return Unit
            }

            28 -> {
                val onPayWithHoldingClick = this.source as (String) -> Unit
                val context = this.state as Context
                val transaction = this.payload as Transaction
                // The pay-with-holding amount is the single argument filled into the formatted
                // string passed to the callback.
                onPayWithHoldingClick(
                    context.getString(2131952562).format(
                        *arrayOf<Any?>(
                            transaction.paymentDetails.payWithHolding
                        )
                    )
                )
                return Unit
            }

            else -> {
                // The fallback for any unmatched kind: the callback gets the current index and the
                // trimmed text.
                val callback = this.source as (Int, String) -> Unit
                val index = this.state as MutableIntState
                val item = this.payload as MutableState<String>
                callback(index.intValue, item.value.trim().toString())
                return Unit
            }
        }
    }
}
