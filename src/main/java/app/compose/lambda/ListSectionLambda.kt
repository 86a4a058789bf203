package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import app.attendance.ui.ItemGetter
import app.chat.ChatBubbleLambdas
import app.chat.ChatScreenDependencies
import app.chat.ChatViewModel
import app.chat.contacts.ChatContactsHolder
import app.chat.contacts.ContactsScreenState
import app.chat.contacts.ContactsViewModel
import app.chat.contacts.OpenChatLambda
import app.chat.messages.ChatMessageItemLambda
import app.chatbot.ChatbotComposables
import app.chatbot.SendMessageAction
import app.compose.StaffViewModelActions
import app.leave.LeaveDispatchLambda
import app.leave.LeaveManagerViewModel
import app.leave.ui3.StaffLeaveViewModel
import app.navigation.routes.NavActionHandler
import app.navigation.routes.RouteNavigator
import app.ui.dialog.DateTimeUtils
import app.ui.lazy.IndexKeyLambda
import app.ui.list.ListItemContent
import app.ui.list.ListRowLambda
import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import androidx.compose.foundation.lazy.LazyListScope
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import `j$`.time.LocalDate
import kotlinx.coroutines.launch

class ListSectionLambda : Function1<Any?, Any> {
    @JvmField val kind: Int
    @JvmField val enabled: Boolean
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?

    constructor(primary: Any?, secondary: Any?, enabled: Boolean, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.enabled = enabled
        this.tertiary = tertiary
    }

    constructor(primary: Any?, enabled: Boolean, secondary: Function<*>, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.enabled = enabled
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(enabled: Boolean, primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    override fun invoke(p0: Any?): Any {
        val list: List<*> = emptyList<Any?>()
        val flag: Boolean = enabled
        when (kind) {
            0 -> {
                val payslips = primary as List<*>
                val selectedKey = secondary as String?
                val onClick = tertiary as NavActionHandler
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                val size = payslips.size
                val contentType = ItemContentTypeLambda(0, payslips)
                val itemContent = ItemContentLambda(payslips, selectedKey, flag, onClick)
                `$this$LazyColumn`.o(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            1 -> {
                val items = primary as List<*>?
                val onSelectedItemChange = secondary as Function1<*, *>
                val viewModel = tertiary as RouteNavigator
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                if (flag) f.GroupSteps.o(`$this$LazyColumn`, 5, ListItemContent.loadingItem)
                if (!flag && (items ?: list).isEmpty()) f.GroupSteps.n(`$this$LazyColumn`, ListItemContent.emptyItem)
                if (!flag && (items ?: list).isNotEmpty()) {
                    val rows = items ?: list
                    val size = rows.size
                    val contentType = ItemContentTypeLambda(3, rows)
                    val itemContent = ListRowLambda(rows, onSelectedItemChange, viewModel, 1)
                    `$this$LazyColumn`.o(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                }
                return Unit
            }
            2 -> {
                val viewModel = primary as LeaveDispatchLambda
                val onBulkToggle = secondary as Function0<*>
                val selectedCount = tertiary as MutableIntState
                val checkedCount = p0 as Int
                viewModel.invoke(false)
                if (flag) onBulkToggle()
                selectedCount.intValue = checkedCount
                return Unit
            }
            3 -> {
                val previous = primary as UIState<*>
                val viewModel = secondary as LeaveManagerViewModel
                val onBulkToggle = tertiary as Function0<*>
                val updatedLeave = p0 as Leave
                Intrinsics.checkNotNullParameter(updatedLeave, "updatedLeave")
                // Replace the leave whose id matches (ignoring case) with the updated one
                val updated = ((previous.data as List<*>?) ?: list).map { existing -> if ((existing as Leave).id.equals(updatedLeave.id, true)) updatedLeave else existing }
                viewModel.stateList.invoke(updated)
                val checkedCount = updated.filter { it.isChecked }.size
                val totalCount = (previous.data as List<*>?)?.size ?: 0
                val allSelected = checkedCount == totalCount
                if (allSelected || flag && !allSelected) onBulkToggle()
                return Unit
            }
            4 -> {
                val shifts = primary as List<*>
                val onClick = secondary as Function1<*, *>
                val viewModel = tertiary as StaffViewModelActions
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                val keySelector = KeySelectorLambda(9)
                val size = shifts.size
                val key = IndexKeyLambda(21, keySelector, shifts)
                val contentType = ItemContentTypeLambda(21, shifts)
                val itemContent = ItemContentLambda(shifts, flag, onClick, viewModel)
                `$this$LazyColumn`.o(size, key, contentType, composableLambdaInstance(-1091073711, true, itemContent))
                return Unit
            }
            5 -> {
                val selectedContent = primary as ChatContactsHolder
                val bannerUiState = secondary as ContactsScreenState
                val messageText = tertiary as MutableState<String>
                val text = p0 as String
                Intrinsics.checkNotNullParameter(text, "it")
                messageText.value = text
                val uid = bannerUiState.sharedPrefs.userId()
                Intrinsics.checkNotNullParameter(uid, "currentUserId")
                val viewModel: ContactsViewModel = selectedContent.viewModel
                // Opens the chat on the view model's scope
                val scope: T2.a_2 = androidx.lifecycle.U_2.j(viewModel)
                scope.launch(kotlinx.coroutines.Dispatchers.Main, block = OpenChatLambda(viewModel, false, text, this.enabled, uid, null))
                return Unit
            }
            6 -> {
                val vm = primary as StaffLeaveViewModel
                val showDialog = secondary as Function0<*>
                val dateSelectionType = tertiary as MutableState<*>
                val date = p0 as LocalDate
                Intrinsics.checkNotNullParameter(date, "date")
                val formattedDate = DateTimeUtils.formatDate(4, "dd/MM/yyyy", date)
                when (dateSelectionType.value as String?) {
                    "startDate" -> vm.startDateText.invoke(formattedDate)
                    "endDate" -> vm.endDateText.invoke(formattedDate)
                    else -> vm.refreshTrigger.invoke(formattedDate)
                }
                if (vm.isHalfDay()) {
                    vm.refresh(flag)
                } else {
                    val start = DateTimeUtils.parseDate(vm.getRemarks2(), "dd/MM/yyyy")
                    val end = DateTimeUtils.parseDate(vm.getStartDate(), "dd/MM/yyyy")
                    if (start.compareTo(end) > 0) {
                        vm.startDateText.invoke(formattedDate)
                        vm.endDateText.invoke(formattedDate)
                    }
                }
                showDialog()
                vm.loadLeaves(flag)
                return Unit
            }
            else -> {
                val chats = primary as UIState<*>
                val onToggleStar = secondary as Function1<*, *>
                val onDelete = tertiary as SendMessageAction
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                if (flag) f.GroupSteps.n(`$this$LazyColumn`, ChatbotComposables.headerItem)
                if (chats.isInitialLoad) {
                    f.GroupSteps.o(`$this$LazyColumn`, 10, ChatbotComposables.loadingItem)
                } else {
                    val messages = zg.p_2.l0((chats.data as List<*>?) ?: list)
                    val size = messages.size
                    val contentType = ItemGetter(17, messages)
                    val itemContent = ListRowLambda(messages, onToggleStar, onDelete, 8)
                    `$this$LazyColumn`.o(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                }
                return Unit
            }
        }
    }
}
