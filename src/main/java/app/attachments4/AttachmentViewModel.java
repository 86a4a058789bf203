/*
 * A view model whose constructor creates one Attachment and then drops it.
 */
package app.attachments4;

import androidx.lifecycle.ViewModel;

import com.lordazo.features.core.domain.model.Attachment;

public final class AttachmentViewModel extends ViewModel {

    public AttachmentViewModel() {
        new Attachment();
    }
}
