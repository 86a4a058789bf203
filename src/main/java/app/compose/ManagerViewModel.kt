/*
 * Holds the Compose-observable state for the manager screens and fills it through the injected use
 * cases. Each loader sets its slot to loading, launches on the main dispatcher and runs its use
 * case on the IO dispatcher. It then writes the result back on the main thread, or passes the
 * error to handleError with that same slot. The form slots (staff profile, attachments,
 * assignments) change only through the exposed lambdas. StaffSubmitter reads those slots and
 * writes its outcome into submitState, and dismissDialog resets that slot.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.GetManagersUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.domain.ManagerGetStaffEventsUseCase
import com.lordazo.features.teltalor.domain.ManagerCreateStaffUseCase
import com.lordazo.features.teltalor.domain.ManagerGetBankDataUseCase
import com.lordazo.features.teltalor.domain.ManagerGetClientTemplatesUseCase
import com.lordazo.features.teltalor.domain.ManagerGetClientsUseCase
import com.lordazo.features.teltalor.domain.ManagerGetStaffsUseCase
import com.lordazo.features.teltalor.domain.model.NewAssignment
import com.lordazo.features.quararix.domain.ManagerAssignStaffShiftUseCase
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManagerViewModel(
    val managerGetBankDataUseCase: ManagerGetBankDataUseCase,
    val managerGetClientsUseCase: ManagerGetClientsUseCase,
    val managerGetClientTemplatesUseCase: ManagerGetClientTemplatesUseCase,
    val managerCreateStaffUseCase: ManagerCreateStaffUseCase,
    val managerAssignStaffShiftUseCase: ManagerAssignStaffShiftUseCase,
    val managerGetStaffsUseCase: ManagerGetStaffsUseCase,
    val getUnreadItemsUseCase: GetUnreadItemsUseCase,
    val managerGetStaffEventsUseCase: ManagerGetStaffEventsUseCase,
    val getManagersUseCase: GetManagersUseCase,
) : ViewModel() {

    /**
     * Structural equality means writing a UIState equal to the current one does not notify
     * readers, so a repeated identical result causes no recomposition.
     */
    val dashboardState: MutableState<UIState<Any?>> = mutableStateOf(UIState(), androidx.compose.runtime.structuralEqualityPolicy())
    val managersState: MutableState<UIState<Any?>> = mutableStateOf(UIState(), androidx.compose.runtime.structuralEqualityPolicy())
    val unreadState: MutableState<UIState<Any?>> = mutableStateOf(UIState(), androidx.compose.runtime.structuralEqualityPolicy())

    val staffProfileState: MutableState<StaffProfile?> = mutableStateOf(null, androidx.compose.runtime.structuralEqualityPolicy())

    val onStaffProfileChange: (StaffProfile?) -> Unit = { profile ->
        staffProfileState.value = profile
    }

    /**
     * Plain var, not Compose state, so assigning it triggers no recomposition.
     */
    var selectedAttachment: Attachment = Attachment()

    val onAttachmentSelected: (Attachment) -> Unit = { attachment ->
        selectedAttachment = attachment
    }

    /**
     * Holds the NewAssignment entries that StaffSubmitter sends as request.assignments;
     * neverEqualPolicy makes every write notify readers, even an equal list.
     */
    val attachmentsState: MutableState<List<NewAssignment>> = mutableStateOf(emptyList(), androidx.compose.runtime.neverEqualPolicy())

    val onNewAssignmentsChange: (List<NewAssignment>) -> Unit = { assignments ->
        attachmentsState.value = assignments
    }

    /**
     * Holds the Attachment files that StaffSubmitter encodes into request.attachmentsDatas.
     */
    val assignmentsState: MutableState<List<Attachment>> =
        mutableStateOf(emptyList(), androidx.compose.runtime.neverEqualPolicy())

    val updateAssignments: (List<Attachment>) -> Unit = { assignments ->
        assignmentsState.value = assignments
    }

    /**
     * List minus drops only the first element equal to the attachment and builds a new list; with
     * no match an equal copy is written, which still notifies readers.
     */
    val removeAttachment: (Attachment) -> Unit = { attachment ->
        assignmentsState.value = assignmentsState.value - attachment
    }

    val staffListState: MutableState<UIState<Any?>> = mutableStateOf(UIState(), androidx.compose.runtime.structuralEqualityPolicy())
    val submitState: MutableState<UIState<Any?>> = mutableStateOf(UIState(), androidx.compose.runtime.structuralEqualityPolicy())
    val eventsState: MutableState<UIState<Any?>> = mutableStateOf(UIState(), androidx.compose.runtime.structuralEqualityPolicy())
    val clientsState: MutableState<UIState<Any?>> = mutableStateOf(UIState(), androidx.compose.runtime.structuralEqualityPolicy())
    val templatesState: MutableState<UIState<Any?>> = mutableStateOf(UIState(), androidx.compose.runtime.structuralEqualityPolicy())
    val bankState: MutableState<UIState<Any?>> = mutableStateOf(UIState(), androidx.compose.runtime.structuralEqualityPolicy())

    fun refresh() {
        // Set before the coroutine starts, so readers see isLoading true at once while the fetch
        // is still queued.
        dashboardState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                var items: Any? = null
                // The result leaves the IO block through the captured var, so the state write
                // below runs on the main dispatcher.
                withContext(Dispatchers.IO) {
                    items = getUnreadItemsUseCase.invoke()
                }
                dashboardState.value = UIState(isLoading = false, data = items)
            } catch (e: Throwable) {
                handleError(e, dashboardState)
            }
        }
        // Started right after the dashboard job is launched, not after it ends, so the three
        // fetches run concurrently and finish in any order.
        loadStaffs()
        loadManagers()
    }

    fun loadTemplatesForClient(
        clientId: String,
        jobOrderName: String?,
        shiftPatternId: String?,
        currentManagerId: String?,
    ) {
        // A second call before the first finishes leaves both coroutines writing this slot, and
        // the last to finish wins.
        templatesState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                var items: Any? = null
                withContext(Dispatchers.IO) {
                    items = managerGetClientTemplatesUseCase.invoke(clientId)
                }
                templatesState.value = UIState(isLoading = false, data = items)
            } catch (e: Throwable) {
                handleError(e, templatesState)
            }
        }
    }

    fun loadStaffs() {
        // The staff list fetched here is published into managersState, not staffListState.
        managersState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                var items: Any? = null
                withContext(Dispatchers.IO) {
                    items = managerGetStaffsUseCase.invoke()
                }
                managersState.value = UIState(isLoading = false, data = items)
            } catch (e: Throwable) {
                handleError(e, managersState)
            }
        }
    }

    fun loadManagers() {
        // Staff events go into unreadState, while refresh puts the unread items into
        // dashboardState.
        unreadState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                var items: Any? = null
                withContext(Dispatchers.IO) {
                    items = managerGetStaffEventsUseCase.invoke()
                }
                unreadState.value = UIState(isLoading = false, data = items)
            } catch (e: Throwable) {
                handleError(e, unreadState)
            }
        }
    }

    fun dismissDialog() {
        submitState.value = UIState()
    }
}
