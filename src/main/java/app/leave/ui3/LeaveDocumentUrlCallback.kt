package app.leave.ui3

import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref

/**
 * A leave document's download ended without a file (moved out of ApprovalUpdateCallback, its
 * kind 4): the callback of the leave's last document publishes the attachments collected so far.
 */
class LeaveDocumentUrlCallback(
    private val index: Int,
    private val leaveRef: Ref.ObjectRef<*>,
    private val viewModel: StaffLeaveViewModel,
    private val attachments: ArrayList<Attachment>
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // Ignores the item and never adds to the list; with three documents only the callback at
        // index 2 publishes.
        if (index == (leaveRef.element as Leave).docUrls.size - 1) {
            viewModel.approvalState.value = UIState(false, data = attachments)
        }
    }
}
