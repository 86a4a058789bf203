package app.attachment

import com.lordazo.features.core.domain.model.Attachment

/**
 * Opens a record's attachment: takes the attachment (and the record it belongs to), then runs
 * action, the navigation to the screen that shows it. The announcement's detail hands each tapped
 * attachment here (AttachmentViewModel, the file viewer's view model, implements it).
 */
interface ActionWithAttachmentData {
    operator fun invoke(action: () -> Unit, attachment: Attachment, data: Any?)
}
