/*
 * Adapts a stored handler and attachment into a no-argument Kotlin function: calling invoke hands
 * the attachment to the handler and returns Unit. The kind, fixed at construction, decides only
 * how a missing attachment is treated. Kinds 0 through 4 substitute a newly built default
 * Attachment for null. Every other kind passes the stored value through as is, null included.
 */
package app.attachments.actions;

import app.ui.callbacks.MultiActionLambda;

import com.lordazo.features.core.domain.model.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentCallback implements Function0 {
    public final MultiActionLambda callback;
    public final Attachment attachment;
    /**
     * Selects the branch in invoke; values 0 to 4 behave identically, and anything else takes the
     * default branch.
     */
    public final int kind;

    public AttachmentCallback(MultiActionLambda callback, Attachment attachment, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.attachment = attachment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MultiActionLambda handler = this.callback;
                Attachment target = this.attachment;
                if (target == null) {
                    // A fresh instance is built on each call rather than kept in a field, so no
                    // two calls hand the handler the same default object.
                    target = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                handler.invoke(target);
                return Unit.INSTANCE;
            }
            case 1: {
                MultiActionLambda handler = this.callback;
                Attachment target = this.attachment;
                if (target == null) {
                    target = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                handler.invoke(target);
                return Unit.INSTANCE;
            }
            case 2: {
                MultiActionLambda handler = this.callback;
                Attachment target = this.attachment;
                if (target == null) {
                    target = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                handler.invoke(target);
                return Unit.INSTANCE;
            }
            case 3: {
                MultiActionLambda handler = this.callback;
                Attachment target = this.attachment;
                if (target == null) {
                    target = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                handler.invoke(target);
                return Unit.INSTANCE;
            }
            case 4: {
                MultiActionLambda handler = this.callback;
                Attachment target = this.attachment;
                if (target == null) {
                    target = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                handler.invoke(target);
                return Unit.INSTANCE;
            }
            default:
                // No substitution happens here, unlike in the numbered kinds, so the handler must
                // accept a null attachment when one was stored.
                this.callback.invoke(this.attachment);
                return Unit.INSTANCE;
        }
    }
}
