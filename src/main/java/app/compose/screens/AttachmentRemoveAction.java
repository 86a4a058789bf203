/*
 * Passes its attachment to the view model through setAttachment and then fires the onRemoved
 * navigation action. Both branches of the kind switch run the same two steps in the same order, so
 * the value of kind does not change what happens.
 */
package app.compose.screens;

import app.attachment2.AttachmentViewModel;
import app.navigation3.NavAction;

import com.lordazo.features.core.domain.model.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentRemoveAction implements Function0 {
    public final int kind;
    public final AttachmentViewModel repository;
    public final Attachment attachment;
    public final NavAction onRemoved;

    /**
     * The view model argument onPrimary goes into repository and the attachment argument
     * onSecondary goes into attachment.
     */
    public AttachmentRemoveAction(AttachmentViewModel onPrimary, Attachment onSecondary, NavAction onRemoved, int kind) {
        this.kind = kind;
        this.repository = onPrimary;
        this.attachment = onSecondary;
        this.onRemoved = onRemoved;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                AttachmentViewModel onPrimary = this.repository;
                Attachment onSecondary = this.attachment;
                // setAttachment runs before onRemoved.invoke(). Swapping the two lines would start
                // navigation before the view model has received the attachment.
                onPrimary.setAttachment(onSecondary);
                NavAction onRemoved = this.onRemoved;
                onRemoved.invoke();
                return Unit.INSTANCE;
            }
            default: {
                AttachmentViewModel onPrimary = this.repository;
                Attachment onSecondary = this.attachment;
                onPrimary.setAttachment(onSecondary);
                NavAction onRemoved = this.onRemoved;
                onRemoved.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
