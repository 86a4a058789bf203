package app.attachment2

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.flow.MutableStateFlow
import app.attachment.SessionStore
import app.attachment.ActionWithAttachmentData

class AttachmentViewModel  : ViewModel(), ActionWithAttachmentData  {
    var isHandled  : Boolean = false
    var attachment : Attachment = Attachment()
        private set
    /**
     * Starts as loading until one of the coroutines publishes another state.
     */
    val uiState = MutableStateFlow(UIState<Attachment>(isLoading = true))

    fun loadAttachment(context: Context?, sharedPrefs: SessionStore) {
        // A non-empty file path shows the stored attachment; an empty path loads the page instead.
        if (attachment.file.file.length > 0) {
            viewModelScope.launch(Dispatchers.IO, block = ShowLoadedStateCoroutine(this))
        } else {
            viewModelScope.launch(Dispatchers.IO, block = LoadEmbeddedPageCoroutine(this, context, sharedPrefs))
        }
    }
    fun setAttachment (attachment: Attachment){
        // The launched coroutine only publishes loading and does not read the attachment assigned
        // below.
        viewModelScope.launch(Dispatchers.IO, block = ShowLoadingStateCoroutine( this))
        this.attachment=attachment
    }

    /** Drops the given attachment when it is the one held, leaving an empty attachment. */
    fun removeAttachment(attachment: Attachment) {
        if (this.attachment == attachment) this.attachment = Attachment()
    }

    /** A tapped attachment (of an announcement, data) is the one to show; action opens the file viewer. */
    override fun invoke(action: () -> Unit, attachment: Attachment, data: Any?) {
        setAttachment(attachment)
        action()
    }
}
