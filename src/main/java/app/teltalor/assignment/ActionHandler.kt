package app.teltalor.assignment

import app.leave.ui3.StaffLeaveViewModel
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref

/**
 * Callbacks of several screens in one class; kind selects the body. Kind 19 collects a downloaded
 * document of a staff leave: once every document of the leave has arrived, the list is published.
 */
class ActionHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            else -> {
                val attachments = first as ArrayList<Attachment>
                val leaveRef = second as Ref.ObjectRef<*>
                val viewModel = third as StaffLeaveViewModel
                attachments.add(item as Attachment)
                if (attachments.size == (leaveRef.element as Leave).docUrls.size) {
                    viewModel.approvalState.value = UIState(false, data = attachments)
                }
            }
        }
    }
}
