/*
 * Wraps an attachment and a DispatchLambda into a no-argument function that hands the attachment
 * to the callback and returns Unit. The constructor used, told apart only by argument order,
 * decides whether a null attachment is passed through or skipped.
 */
package app.training.pager;

import app.leave.DispatchLambda;

import com.lordazo.features.core.domain.model.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentAction implements Function0 {

    // 0 passes the attachment as it is, 1 skips a null attachment
    public final int kind;

    public final DispatchLambda callback;

    public final Attachment attachment;

    public AttachmentAction(DispatchLambda dispatchLambda, Attachment attachment) {
        this.kind = 0;
        this.callback = dispatchLambda;
        this.attachment = attachment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Called even when attachment is null.
                this.callback.invoke(this.attachment);
                return Unit.INSTANCE;
            default:
                Attachment attachment = this.attachment;
                // With a null attachment the callback is not called, yet Unit is still returned.
                if (attachment != null) {
                    this.callback.invoke(attachment);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The reversed argument order selects kind 1, the null-skipping behaviour.
     */
    public AttachmentAction(Attachment attachment, DispatchLambda dispatchLambda) {
        this.kind = 1;
        this.attachment = attachment;
        this.callback = dispatchLambda;
    }
}
