package fileviewer

import android.content.Context
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The file viewer's first load: the view model shows the attachment's stored file, or downloads
 * it with the session's tenant and token.
 */
class FileViewerLoader(
    val viewModel: AttachmentViewModel,
    val context: Context?,
    val sharedPrefs: SessionStore,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.loadAttachment(context, sharedPrefs)
    }
}
