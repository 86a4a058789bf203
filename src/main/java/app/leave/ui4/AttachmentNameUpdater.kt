package app.leave.ui4

import androidx.compose.runtime.MutableState
import app.leave.ui3.StaffLeaveViewModel
import app.navigation3.NavigateAction2
import com.lordazo.features.core.domain.model.Attachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

// With a name entered, the attachment takes it and replaces every listed attachment of that name;
// otherwise it is handed to the view model and the navigator runs on the main thread.
internal suspend fun updateAttachmentName(
    file: Attachment,
    viewModel: StaffLeaveViewModel,
    nameState: MutableState<String>,
    navigator: NavigateAction2,
) {
    when (nameState.value.length > 0) {
        true -> {
            file.name = nameState.value
            viewModel.attachments = viewModel.attachments.map {
                // Names match ignoring case, e.g. "Passport" matches "passport". Every match is
                // replaced by the same file instance, so with several matches the last one's
                // isRequired flag wins.
                when (it.name.equals(nameState.value, true)) {
                    true -> file.also { it1 -> it1.isRequired = it.isRequired }
                    false -> it
                }
            }
        }
        false -> {
            viewModel.onAttachmentAdd(file)
            // The navigator is invoked on the main dispatcher because this suspend function may be
            // called from another one.
            withContext(Dispatchers.Main) {
                navigator.invoke()
            }
        }
    }
}

/**
 * The coroutine that AttachmentUploadCoroutine launches for a picked file: [updateAttachmentName]
 * with the file, the view model, the name field and the navigator.
 */
class AttachmentNameUpdater(
    private val file: Attachment,
    private val viewModel: StaffLeaveViewModel,
    private val nameState: MutableState<String>,
    private val navigator: NavigateAction2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateAttachmentName(file, viewModel, nameState, navigator)
}
