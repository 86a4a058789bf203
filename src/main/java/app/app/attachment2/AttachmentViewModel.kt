package app.attachment2

import android.content.Context
import androidx.lifecycle.U_2
import androidx.lifecycle.ViewModel
import async.Builders
import async.DispatcherPool
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import flow.StateStores
import web.PreferenceStore

class AttachmentViewModel  : ViewModel()  {
    var isHandled  : Boolean = false
    var attachment : Attachment = Attachment()
    /**
     * Starts as loading until one of the coroutines publishes another state.
     */
    val uiState = StateStores.create(UIState<Attachment>(isLoading = true))

    fun loadAttachment(context: Context?, sharedPrefs: PreferenceStore) {
        // A non-empty file path shows the stored attachment; an empty path loads the page instead.
        if (attachment.file.file.length > 0) {
            Builders.launch(U_2.j(this), DispatcherPool.background, null, ShowLoadedStateCoroutine(this, null), 2)
        } else {
            Builders.launch(U_2.j(this), DispatcherPool.background, null, LoadEmbeddedPageCoroutine(this, context, sharedPrefs, null), 2)
        }
    }
    fun showAttachment (attachment: Attachment){
        // The launched coroutine only publishes loading and does not read the attachment assigned
        // below.
        Builders.launch(U_2.j(this), DispatcherPool.background, null, ShowLoadingStateCoroutine( this, null), 2)
        this.attachment=attachment
    }
}
