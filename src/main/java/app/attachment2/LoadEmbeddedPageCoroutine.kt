/*
 * Runs as the body of a coroutine that the view model launches when the held attachment has no
 * file content. It first publishes a loading state. It then passes the attachment's addresses to
 * the file download helper, together with two callbacks that point back at the same view model.
 */
package app.attachment2

import android.content.Context
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import loaders.LoadCallback

/**
 * Publishes a loading state and then starts loading the page. Load failures are handed to
 * ErrorHandler.
 */
class LoadEmbeddedPageCoroutine (val viewModel : AttachmentViewModel,
                                 val context : Context?,
                                 val sharedPrefs: SessionStore)
    : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val vm = viewModel
        val uiState = vm.uiState
                // Loading on, error cleared, status 200.
                val state = UIState<Attachment>(isLoading = true, errorMessage = null, errorCode = 200)
                uiState.value = state
        try {
            val withEmbeddedBaseUrl = vm.attachment.withEmbeddedBaseUrl
            // With an embedded base URL, the attachment's name serves as the base. Otherwise the
            // URL is used for both the base and the url arguments.
            val baseUrl = if (vm.attachment.withEmbeddedBaseUrl) vm.attachment.name else vm.attachment.url
            val url = vm.attachment.url
            AttachmentFileUtils.downloadAttachment(context, sharedPrefs, baseUrl, url, withEmbeddedBaseUrl, LoadCallback(vm, 2), LoadCallback(vm, 3))
        } catch (th: Throwable) {
            // Any throw while starting the download goes to ErrorHandler with the state flow,
            // which at that point still holds the loading state set above.
            ErrorHandler.handleError(th, uiState)
        }
    }
}
