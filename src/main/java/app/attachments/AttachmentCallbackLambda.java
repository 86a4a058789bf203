/*
 * Wraps an action and an attachment as a no-argument Kotlin function that gives the attachment to
 * the action when invoked. The variant, fixed at construction, picks the branch. Variants 0 and 2
 * pass the stored attachment exactly as held, even when it is null. Every other value, including
 * 1, 3 to 6 and anything unlisted, passes a freshly built default Attachment in place of a null
 * one. Each branch calls the action once and returns Unit.INSTANCE.
 */
package app.attachments;

import app.ui.callbacks.MultiActionLambda;

import com.lordazo.features.core.domain.model.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentCallbackLambda implements Function0 {
    /**
     * Chooses the branch in invoke; it never changes, so one instance always behaves the same way.
     */
    public final int variant;
    public final MultiActionLambda action;
    public final Attachment attachment;

    /**
     * Arguments come as action, attachment, variant, which differs from the field order; a null
     * attachment is accepted and handled per variant in invoke.
     */
    public AttachmentCallbackLambda(MultiActionLambda multiActionLambda, Attachment attachment, int i) {
        this.variant = i;
        this.action = multiActionLambda;
        this.attachment = attachment;
    }

    public final Object invoke() {
        Unit unit;
        switch (this.variant) {
            // The field is forwarded unchanged, so the action can receive null here.
            case 0:
                this.action.invoke(this.attachment);
                unit = Unit.INSTANCE;
                break;
            case 1:
                MultiActionLambda multiActionLambda = this.action;
                Attachment attachment = this.attachment;
                // A new default Attachment is built on each call that finds null, so two
                // invocations never hand over the same substitute object.
                if (attachment == null) {
                    attachment = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                multiActionLambda.invoke(attachment);
                unit = Unit.INSTANCE;
                break;
            case 2:
                this.action.invoke(this.attachment);
                unit = Unit.INSTANCE;
                break;
            case 3:
                MultiActionLambda multiActionLambda2 = this.action;
                Attachment attachment2 = this.attachment;
                if (attachment2 == null) {
                    attachment2 = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                multiActionLambda2.invoke(attachment2);
                unit = Unit.INSTANCE;
                break;
            case 4:
                MultiActionLambda multiActionLambda3 = this.action;
                Attachment attachment3 = this.attachment;
                if (attachment3 == null) {
                    attachment3 = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                multiActionLambda3.invoke(attachment3);
                unit = Unit.INSTANCE;
                break;
            case 5:
                MultiActionLambda multiActionLambda4 = this.action;
                Attachment attachment4 = this.attachment;
                if (attachment4 == null) {
                    attachment4 = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                multiActionLambda4.invoke(attachment4);
                unit = Unit.INSTANCE;
                break;
            case 6:
                MultiActionLambda multiActionLambda5 = this.action;
                Attachment attachment5 = this.attachment;
                if (attachment5 == null) {
                    attachment5 = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                multiActionLambda5.invoke(attachment5);
                unit = Unit.INSTANCE;
                break;
            // Any variant outside 0 to 6, such as 7 or -1, lands here and takes the same
            // null-substituting path as variants 1 and 3 to 6.
            default:
                MultiActionLambda multiActionLambda6 = this.action;
                Attachment attachment6 = this.attachment;
                if (attachment6 == null) {
                    attachment6 = new Attachment(null, null, null, false, false, null, false, false, false, false, false, 2047, null);
                }
                multiActionLambda6.invoke(attachment6);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
