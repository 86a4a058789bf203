package app.ui.callbacks

import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File

/**
 * A document row's removal (kind 0): the tapped attachment loses its file and URL in the edited
 * profile (an admin's or a compulsory one stays, empty; one of the staff member's own goes), and
 * the view model's listener hears of it.
 */
class ViewModelAction(
    val viewModel: StaffProfileViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val attachment = value as Attachment
        val profile = viewModel.staffProfileState.value.data ?: return
        val kept = profile.attachments.mapNotNull {
            when {
                it.id != attachment.id -> it
                it.fromAdmin || it.isCompulsory -> it.copy(url = "", file = AttachmentBase64File())
                else -> null
            }
        }
        viewModel.onFieldChanged(profile.copy(attachments = kept))
        viewModel.onAttachmentRemoved(attachment)
    }
}
