package app.claims.actions

import app.leave.LeaveManagerViewModel
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState

/**
 * One of a leave's documents has been downloaded for the manager (moved out of
 * ApprovalUpdateCallback, its kind 1, which is left out with DispatchFunction1): the attachment joins the
 * leave's list, and the list is published at [index] of the view model's stateList once it holds
 * every document of the leave.
 */
class LeaveAttachmentsCallback(
    private val attachments: ArrayList<Attachment>,
    private val leave: Leave,
    private val viewModel: LeaveManagerViewModel,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        attachments.add(item as Attachment)
        // Publishes the attachments once every document of the leave has been loaded.
        if (attachments.size == leave.docUrls.size) {
            viewModel.stateList.set(index, UIState(false, data = attachments))
        }
    }
}
