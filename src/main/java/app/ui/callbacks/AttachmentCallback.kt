package app.ui.callbacks

import com.lordazo.features.core.domain.model.Attachment

/**
 * Passes a file path and an optional MIME type to the callback, taken either from an
 * Attachment (kinds 0 to 2) or from a plain path string (any other kind).
 */
class AttachmentCallback(
    private val callback: (String, String?) -> Unit,
    private val kind: Int
) : (Any) -> Unit {
    
    override fun invoke(value: Any) {
        when (kind) {
            0, 1, 2 -> {
                // For kinds 0 to 2 the value must be an Attachment; any other type throws
                // ClassCastException before the callback runs.
                val attachment = value as Attachment
                callback(attachment.file.file, attachment.file.mime)
            }
            else -> callback(value as String, null)
        }
    }
}
