/*
 * Picks one action by the integer kind. Each branch casts receiver and argument to the types it
 * needs, then calls, launches or updates them. Kinds 0 to 3 and 5 to 24 have their own branches.
 * Every other value, 4 included, takes the final branch, which shares a PDF. All branches return
 * Unit except kind 23, which returns a Boolean. A ChatAction built with a receiver or argument of
 * the wrong type only throws ClassCastException when invoked, not when it is built. ChatItem
 * builds kind 0 for its row click.
 */
package app.chat2

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import approvalscreen.NotificationClickHandler
import app.attachment.SessionStore
import app.chatbot.SendMessageAction
import app.dates.DateChangeHandler
import app.logging.AppHelpers
import app.navigation.NavigationClickAction
import app.navigation.routes.RouteNavigator
import app.payslip.ui.PayslipActionHandler
import app.payslip.ui.PayslipListCallback
import app.payslip.ui.PayslipViewModel
import app.payslip.ui.StatutoryClickHandler
import app.fendaza.FendaZaLambda
import app.tagged.AddressFormatter
import app.ui.calendar.WalletUiHelpers
import app.ui.handlers.ActionHandler
import appraisal.home.AppraisalSuspendBlock
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.chat.domain.model.ChatProfile
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chatbot.domain.model.ChatBotMessage
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managershiftrequests.domain.model.ManagerFendaZaDate
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.staffmywallet.domain.model.Transaction
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several captured callbacks, chosen by [kind], with [receiver] and [argument].
 */
class ChatAction(val kind: Int, val receiver: Any?, val argument: Any?) : Function0<Any> {
    /**
     * The result is typed Any so that kind 23 can return its Boolean while every other kind
     * returns Unit.
     */
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                // ItemClickHandler ignores the item passed here and calls onEdit with the item it
                // captured, so onEdit gets the row that handler was built with.
                val clickHandler = receiver as ItemClickHandler
                val item = argument as ChatRoom.Detail
                clickHandler.invoke(item)
                Unit
            }

            1 -> {
                val formatter = receiver as AddressFormatter
                val screenState = argument as ChatScreenState
                // The profile is read from the view model when the action runs, not when it is
                // built. When the UIState holds no data, onDelete is not called.
                val data = ((formatter.viewModel as ChatViewModel).profileState.value as UIState<*>).data as ChatProfile?
                if (data != null) {
                    screenState.onDelete.invoke(data)
                }
                Unit
            }

            2 -> {
                val onQuickAction = receiver as Function1<Any?, *>
                val action = argument as ChatBotMessage.ChatBotMessageQuickAction
                onQuickAction.invoke(action)
                Unit
            }

            3 -> {
                val onRequestDates = receiver as Function1<Any?, *>
                val requestDetails = argument as ManagerFendaZaDate.RequestDetails
                // Only the date field is forwarded, not the whole RequestDetails.
                onRequestDates.invoke(requestDetails.date)
                Unit
            }

            // Kind 4 (a Realm configuration step over Realm's interop internals) is moved out
            // whole to RealmConfigAction.kt, which is left out for want of those internals; nothing builds kind 4.

            5 -> {
                val onSendMessage = receiver as SendMessageAction
                val message = argument as String
                onSendMessage.invoke(message)
                Unit
            }

            6 -> {
                val onDetailsClick = receiver as Function1<Any?, *>
                val transaction = argument as Transaction
                onDetailsClick.invoke(transaction)
                Unit
            }

            7 -> {
                val onNavigate = receiver as RouteNavigator
                // Only the appraisal's id reaches the navigator.
                val id = (argument as Appraisal.AppraisalItem).id
                onNavigate.invoke(id)
                Unit
            }

            8 -> {
                val scope = receiver as CoroutineScope
                val onClick = argument as Function0<*>
                // The block runs in the given scope. invoke returns Unit right after launching and
                // does not wait for onClick.
                scope.launch(block = AppraisalSuspendBlock(onClick, null))
                Unit
            }

            9 -> {
                val onTimesheetClick = receiver as Function1<Any?, *>
                val timesheet = argument as Timesheet
                onTimesheetClick.invoke(timesheet)
                Unit
            }

            10 -> {
                val onFromDateChange = receiver as DateChangeHandler
                val date = argument as LocalDate
                onFromDateChange.invoke(date)
                Unit
            }

            11 -> {
                val onFendaZa = receiver as FendaZaLambda
                val showDialog = argument as MutableState<Boolean>
                // The flag is cleared before the callback runs. A second trigger during the
                // callback then finds false, so onFendaZa runs at most once per true value.
                if (showDialog.value as Boolean) {
                    showDialog.value = false
                    onFendaZa.invoke()
                }
                Unit
            }

            12 -> {
                val callback = receiver as ActionHandler
                val timesheet = argument as Timesheet
                callback.invoke(timesheet)
                Unit
            }

            13 -> {
                val showLoader = receiver as MutableState<Boolean>
                val progress = argument as MutableLongState
                // No callback runs here: the loader flag is cleared and the progress counter goes
                // back to 0.
                showLoader.value = false
                progress.longValue = 0L
                Unit
            }

            14 -> {
                val onClick = receiver as Function1<Any?, *>
                val timesheetByAssociate = argument as TimesheetByAssociate
                onClick.invoke(timesheetByAssociate)
                Unit
            }

            15 -> {
                val onClick = receiver as Function1<Any?, *>
                val timesheetByShift = argument as TimesheetByShift
                onClick.invoke(timesheetByShift)
                Unit
            }

            16 -> {
                val viewModel = receiver as PayslipViewModel
                val onComplete = argument as Function0<*>
                // onComplete runs only after the download state has been reset.
                viewModel.resetPayslipDownloadState()
                onComplete.invoke()
                Unit
            }

            17 -> {
                val onItemClick = receiver as PayslipListCallback
                val payslipList = argument as Payslip.PayslipList
                onItemClick.invoke(payslipList)
                Unit
            }

            18 -> {
                val onActionClick = receiver as PayslipActionHandler
                val list = argument as ArrayList<*>
                // Each element must be a Payslip.PayslipList or the cast throws. An empty list
                // passes an empty id list. Kind 22 maps Payroll ids the same way, while kind 19
                // hands the same callback type the raw list.
                val ids = list.map { (it as Payslip.PayslipList).id }
                onActionClick.invoke(ids)
                Unit
            }

            19 -> {
                val onAction = receiver as PayslipListCallback
                val selectedPayslips = argument as ArrayList<*>
                onAction.invoke(selectedPayslips)
                Unit
            }

            20 -> {
                val navigationHandler = receiver as NotificationClickHandler
                val item = argument as Notification
                navigationHandler.invoke(item)
                Unit
            }

            21 -> {
                val onStatutoryClick = receiver as StatutoryClickHandler
                val payroll = argument as Payroll
                onStatutoryClick.invoke(payroll)
                Unit
            }

            22 -> {
                val onActionClick = receiver as PayslipListCallback
                val list = argument as ArrayList<*>
                val ids = list.map { (it as Payroll).id }
                onActionClick.invoke(ids)
                Unit
            }

            23 -> {
                // True when the active user is already listed as approver or rejecter.
                val activeEmployeeId = receiver as SessionStore
                val listState = argument as MutableState<*>
                // A null map becomes an empty one. Missing or non-list "approved" and "rejected"
                // entries give empty lists, and the result is then false.
                val data = (listState.value as UIState<*>).data as Map<*, *>? ?: emptyMap<Any?, Any?>()
                val activeId: String? = activeEmployeeId.getActiveId()
                val approved = data["approved"] as? List<*> ?: emptyList<Any?>()
                // Each entry must be a Map. A null or non-String approverId becomes an empty
                // string, and when activeId is null nothing matches. Example: approved =
                // [{approverId: "e7"}] with activeId "e7" gives true.
                val approvedByUser = approved.any {
                    ((it as Map<*, *>)["approverId"] as? String).orEmpty() == activeId
                }
                val rejected = data["rejected"] as? List<*> ?: emptyList<Any?>()
                val rejectedByUser = rejected.any {
                    ((it as Map<*, *>)["rejecterId"] as? String).orEmpty() == activeId
                }
                // Both lists are scanned before this OR, so rejected is checked even when
                // approvedByUser is already true.
                approvedByUser || rejectedByUser
            }

            24 -> {
                val onNavigate = receiver as Function0<*>
                val item = argument as NavigationClickAction
                // The navigate callback runs first, then the click action.
                onNavigate.invoke()
                item.invoke()
                Unit
            }

            else -> {
                val viewModel = receiver as PayslipViewModel
                val context = argument as Context
                // The path is fetched twice. When it is null, nothing is shared.
                if (viewModel.getStatutoryCountry2() != null) {
                    val file = File(viewModel.getStatutoryCountry2()!!)
                    // From API 24 on, a content Uri from FileProvider with the fixed authority is
                    // used. Earlier versions share a plain file Uri.
                    val fileProvider = if (Build.VERSION.SDK_INT >= 24) {
                        FileProvider.getUriForFile(context, "com.lordazo.provider", file)
                    } else {
                        Uri.fromFile(file)
                    }
                    // The Uri is wrapped in a one-element list and shared with the PDF MIME type.
                    AppHelpers.shareFiles(
                        context,
                        WalletUiHelpers.wrapInList(fileProvider),
                        "application/pdf"
                    )
                }
                Unit
            }
        }
    }
}
