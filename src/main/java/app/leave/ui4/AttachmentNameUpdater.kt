package app.leave.ui4

import androidx.compose.runtime.MutableState
import app.leave.ui3.StaffLeaveViewModel
import app.navigation3.NavigateAction2
import com.lordazo.features.core.domain.model.Attachment
import kotlinx.coroutines.Dispatchers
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
