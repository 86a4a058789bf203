/*
 * Routes one argument to an attachment view model. Ids 0 and 1 pass a non-null attachment to
 * handleAttachment on the calling thread. Id 2 and every other id start an IO task in the view
 * model's scope.
 */
package app.location

import androidx.lifecycle.viewModelScope
import app.attachment2.AttachmentStringTask
import app.attachment2.AttachmentTask
import app.attachment2.AttachmentViewModel
import com.lordazo.features.core.domain.model.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One class serves four lambdas; the id picks which one runs.
internal class AttachmentCallback(
    private val viewModel: AttachmentViewModel,
    private val id: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val attachment = p1 as Attachment
                viewModel.handleAttachment(attachment)
            }
            1 -> {
                val attachment = p1 as Attachment
                viewModel.handleAttachment(attachment)
            }
            2 -> {
                val string = p1 as String?
                viewModel.viewModelScope.launch(Dispatchers.IO, block = AttachmentStringTask(viewModel, string))
            }
            else -> {
                // Any id other than 0, 1 or 2 lands here. Unlike ids 0 and 1, a null attachment
                // passes this cast and goes on to the task.
                val attachment = p1 as Attachment?
                viewModel.viewModelScope.launch(Dispatchers.IO, block = AttachmentTask(viewModel, attachment))
            }
        }
    }
}
