/*
 * Packs the inputs of one of three submit-style actions into generic slots, then runs the matching
 * logic when invoked with no arguments. Each constructor fixes handlerId and decides which slot
 * holds what, and invoke unpacks the slots by the same id. Id 0 applies a currency choice and may
 * check a self-defined rate before navigating. Id 1 checks assignment dates and the staff profile
 * before it starts submission. Any other id launches an action task in the given scope.
 */
package app.assignment.ui

import actions.RunActionTask
import android.content.Context
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.compose.AssignmentFormViewModel
import app.compose.SubmitAssignmentTask
import app.navigation3.NavAction
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.types.AttachmentType
import app.types.ExchangeRateSource
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import dialogs.ErrorDialogs
import feedback.FeedbackState
import handlers.ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import snapshot.StateHolder
import validation.DateRangeFeedback
import validation.EmptyTemplateFeedback
import validation.InvalidEmailFeedback
import validation.MissingDetailsFeedback
import validation.MissingStudentIdFeedback

/**
 * arg1 to arg6 and state change meaning with handlerId: for example, arg3 is an input text state
 * for id 0, a coroutine scope for id 1 and a state holder for the last constructor.
 */
class SubmitAction : () -> Unit {
    val handlerId: Int
    val arg1: Any?
    val context: Context
    val arg2: Any?
    val state: StateHolder<*>
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val arg6: Any?

    constructor(
        rateSource: StateHolder<ExchangeRateSource>,
        inputText1: StateHolder<String>,
        inputText2: StateHolder<String>,
        dialogMessage: StateHolder<String>,
        showDialog: StateHolder<Boolean>,
        viewModel: JaldeLioViewModel,
        context: Context,
        navAction: NavAction
    ) {
        handlerId = 0
        arg1 = viewModel
        this.context = context
        arg2 = navAction
        state = rateSource
        arg3 = inputText1
        arg4 = inputText2
        arg5 = dialogMessage
        arg6 = showDialog
    }

    constructor(
        viewModel: AssignmentFormViewModel,
        selectedDate: String?,
        scope: CoroutineScope,
        context: Context,
        onError: () -> Unit,
        country: String?,
        feedbackState: FeedbackState,
        message: StateHolder<String>
    ) {
        handlerId = 1
        arg1 = viewModel
        arg2 = selectedDate
        arg3 = scope
        this.context = context
        arg4 = onError
        arg5 = country
        arg6 = feedbackState
        state = message
    }

    constructor(
        scope: CoroutineScope,
        handler: ActionHandler,
        context: Context,
        callback: () -> Unit,
        resultCallback: Function1<*, *>,
        state: StateHolder<*>,
        firstState: StateHolder<*>,
        secondState: StateHolder<*>
    ) {
        handlerId = 2
        arg1 = scope
        arg2 = handler
        this.context = context
        arg5 = callback
        arg6 = resultCallback
        this.state = state
        arg3 = firstState
        arg4 = secondState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (handlerId) {
            0 -> {
                val viewModel = arg1 as JaldeLioViewModel
                val navAction = arg2 as NavAction
                val rateSource = state as StateHolder<ExchangeRateSource>
                val inputText1 = arg3 as StateHolder<String>
                val inputText2 = arg4 as StateHolder<String>
                val dialogMessage = arg5 as StateHolder<String>
                val showDialog = arg6 as StateHolder<Boolean>
                // The currency mode is passed on before any checks, so it is applied even when a
                // dialog below stops the action.
                viewModel.currencyModeListener(rateSource.value)
                if (rateSource.value == ExchangeRateSource.SELF_DEFINED) {
                    if (inputText1.value.isEmpty() && inputText2.value.isEmpty()) {
                        dialogMessage.value = context.getString(2131952118)
                        // showDialog is inverted rather than set to true, and the early return
                        // skips navigation.
                        showDialog.value = !showDialog.value
                        return
                    }
                    try {
                        // The self-defined rate is entered either directly or as its inverse
                        val rate = if (inputText1.value.isNotEmpty()) {
                            inputText1.value.toDouble()
                        } else {
                            // For example, an empty first field and a second field of "4" give 1.0
                            // / 4.0 = 0.25, stored as "0.25"; a second field of "0" gives
                            // Infinity, which is turned into a NumberFormatException on the next
                            // line.
                            1.0 / inputText2.value.toDouble()
                        }
                        if (rate.isInfinite()) throw NumberFormatException()
                        viewModel.selfDefinedRateListener(String.format("%.2f", rate))
                        // The exchangeRate is read after the listener above has run; amount is
                        // divided by it, and the result is formatted to two decimals for the
                        // search query.
                        val calculatedAmount = viewModel.amount.toDouble() / viewModel.exchangeRate.toDouble()
                        viewModel.searchQueryListener(String.format("%.2f", calculatedAmount))
                        viewModel.loadAssignments()
                    } catch (e: Exception) {
                        dialogMessage.value = context.getString(2131952857)
                        showDialog.value = !showDialog.value
                        return
                    }
                } else {
                    viewModel.initialLoadListener()
                }
                // Navigation is reached only when no error dialog has returned early.
                navAction.invoke()
            }
            1 -> {
                val viewModel = arg1 as AssignmentFormViewModel
                val selectedDate = arg2 as String?
                val scope = arg3 as CoroutineScope
                val onError = arg4 as () -> Unit
                val country = arg5 as String?
                val feedbackState = arg6 as FeedbackState
                val message = state as StateHolder<String>
                val profile = viewModel.staffProfile.value ?: StaffProfile()
                val assignments = viewModel.assignments.value
                // A missing or unreadable template date falls back to the date utility's default
                val startDateText = try {
                    assignments[0].template["startDate"] as String
                } catch (e: Exception) {
                    DateTimeUtils.formatDate(5, "dd/MM/yyyy", null)
                }
                val startDate = DateTimeUtils.parseDate(startDateText, "dd/MM/yyyy")
                val endDateText = try {
                    assignments[0].template["endDate"] as String
                } catch (e: Exception) {
                    DateTimeUtils.formatDate(5, "dd/MM/yyyy", null)
                }
                val endDate = DateTimeUtils.parseDate(endDateText, "dd/MM/yyyy")
                // selectedDate is read with the pattern ddMMMyyyy; a null or unparseable value
                // leaves chosenDate null, which never counts as out of range.
                val chosenDate = if (selectedDate != null) {
                    try {
                        DateTimeUtils.parseDate(selectedDate, "ddMMMyyyy")
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                // Both ends are inclusive, so a chosen date equal to the start or the end date
                // passes.
                val outOfRange = chosenDate != null && (chosenDate.isBefore(startDate) || chosenDate.isAfter(endDate))
                val studentIdAttachment = profile.attachments.firstOrNull { attachment ->
                    attachment.name.equals(AttachmentType.STUDENT_ID.value, ignoreCase = true)
                }
                // The checks run in this order, and the first failure launches its feedback
                // coroutine, shows its error and returns, so later checks are skipped. With no
                // assignments, all() is true and this check fails, after the assignments[0] reads
                // above fell back to the default date.
                if (assignments.all { assignment -> assignment.template.isEmpty() }) {
                    scope.launch(block = EmptyTemplateFeedback(feedbackState, null))
                    ErrorDialogs.showError(2131952104, message, context, onError)
                    return
                }
                if (outOfRange) {
                    scope.launch(block = DateRangeFeedback(feedbackState, null))
                    if (chosenDate != null) {
                        val template = context.getString(2131952095)
                        // The message is a format string resource filled with the chosen date in
                        // dd MMM yyyy form.
                        message.value = String.format(template, DateTimeUtils.formatDate(4, "dd MMM yyyy", chosenDate))
                        onError.invoke()
                    }
                    return
                }
                // && binds tighter than ||, so the permit expiry is required only when the country
                // is Singapore (ignoring case) and a work permit is selected; a null country skips
                // that part.
                if (profile.name.length == 0 || profile.email.length == 0 || profile.nricFin.length == 0 ||
                    country.equals("Singapore", ignoreCase = true) && profile.workPermitSelected &&
                    profile.workPermitExpiryDate.length == 0
                ) {
                    scope.launch(block = MissingDetailsFeedback(feedbackState, null))
                    ErrorDialogs.showError(2131952111, message, context, onError)
                    return
                }
                // This pattern check runs only after the email is known to be non-empty.
                if (!Patterns.EMAIL_ADDRESS.matcher(profile.email).matches()) {
                    scope.launch(block = InvalidEmailFeedback(feedbackState, null))
                    ErrorDialogs.showError(2131952097, message, context, onError)
                    return
                }
                // The attachment found above matches the student ID type by name, ignoring case.
                if (profile.isStudent && studentIdAttachment == null) {
                    scope.launch(block = MissingStudentIdFeedback(feedbackState, null))
                    ErrorDialogs.showError(2131952144, message, context, onError)
                    return
                }
                // The UI state is set before the submission coroutine starts, which runs on the
                // main dispatcher in the view model's own scope, not in the scope passed in.
                viewModel.uiState.value = UIState(true)
                viewModel.viewModelScope.launch(Dispatchers.Main, block = SubmitAssignmentTask(viewModel, context, null))
            }
            else -> {
                // Each captured value, including context and the three state holders, is handed to
                // RunActionTask unchanged.
                val scope = arg1 as CoroutineScope
                val handler = arg2 as ActionHandler
                val callback = arg5 as () -> Unit
                val resultCallback = arg6 as Function1<*, *>
                val firstState = arg3 as StateHolder<*>
                val secondState = arg4 as StateHolder<*>
                scope.launch(
                    block = RunActionTask(handler, context, callback, resultCallback, state, firstState, secondState, null)
                )
            }
        }
    }
}
