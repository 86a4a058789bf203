package app.features.common

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.attachment.AttachmentFileUtils
import app.compose.ManagerViewModel
import app.navigation3.NavigationActions as NavRouteAction
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns a uri into an attachment and reports it through callbacks. load suspends and may run off
 * the main thread.
 */
class AttachmentLoader(
    private val context: Context,
    private val uri: Uri,
    private val callbacks: ManagerViewModel,
    private val uriState: MutableState<String>,
    private val onLoaded: NavRouteAction,
    private val errorState: MutableState<String>,
    private val errorVisible: MutableState<Boolean>
) {
    suspend fun load() {
        val value = uriState.value
        // Fall back to a generated name when none was entered
        val attachment = AttachmentFileUtils.createAttachmentFromUri(
            context,
            uri,
            value.ifEmpty { UUID.randomUUID().toString() }
        )
        if (attachment != null) {
            // uriState is read again after creation. A named file joins the attachments; an unnamed
            // one is selected and onLoaded opens the screen that names it.
            if (uriState.value.length > 0) {
                callbacks.updateAssignments(callbacks.assignmentsState.value + attachment)
            } else {
                callbacks.onAttachmentSelected(attachment)
                // Navigation is switched to Main because load may run on another dispatcher.
                withContext(Dispatchers.Main) {
                    onLoaded.invoke()
                }
            }
        } else {
            // When no attachment could be created, the message and the visibility flag are both
            // set.
            errorState.value = context.getString(2131952149)
            errorVisible.value = true
        }
    }
}
