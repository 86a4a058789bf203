package loaders

import app.attachment2.AttachmentViewModel
import app.attachment2.ShowAttachmentStateCoroutine
import app.attachment2.ShowErrorStateCoroutine
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The attachment viewer's download callbacks: kind 2 takes a failure's message and publishes the
 * error, kind 3 takes the downloaded attachment and publishes it.
 */
class LoadCallback(val viewModel: AttachmentViewModel, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> viewModel.viewModelScope.launch(Dispatchers.IO, block = ShowErrorStateCoroutine(viewModel, p1 as String))
            else -> viewModel.viewModelScope.launch(Dispatchers.IO, block = ShowAttachmentStateCoroutine(viewModel, p1 as Attachment))
        }
    }
}
