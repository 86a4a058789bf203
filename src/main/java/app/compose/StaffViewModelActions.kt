/*
 * Acts as a callback whose behaviour is fixed by the id given at construction. Each call casts its
 * argument to the type that branch expects and updates the matching view model state, so an
 * argument of the wrong type throws ClassCastException. Ids 0 to 6 have their own branches, and
 * any other id removes a NewAssignment from the attachments by id.
 */
package app.compose

import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.NewAssignment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StaffViewModelActions(private val vm: ManagerViewModel, private val id: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (id) {
            0 -> vm.selectedAttachment = p as Attachment
            1 -> {
                vm.staffProfileState.value = null
                vm.staffProfileState.value = p as StaffProfile
            }
            2 -> vm.attachmentsState.value = p as List<NewAssignment>
            3 -> vm.assignmentsState.value = vm.assignmentsState.value.plus(p as Attachment)
            4 -> vm.assignmentsState.value = p as List<Attachment>
            5 -> vm.removeAttachment(p as Attachment)
            6 -> {
                vm.bankState.value = UIState(isLoading = true)
                // bankState is set to loading synchronously, before the launched coroutine starts.
                vm.viewModelScope.launch(Dispatchers.Main) {
                    vm.prepareApproverAssignments(p as NewAssignment)
                }
            }
            else -> {
                val na = p as NewAssignment
                // Every attachment is cast to NewAssignment, so the list must hold only that type.
                // All entries with a matching id are dropped.
                val l = vm.attachmentsState.value.filter { (it as NewAssignment).id != na.id }
                vm.onNewAssignmentsChange(l)
            }
        }
    }
}
