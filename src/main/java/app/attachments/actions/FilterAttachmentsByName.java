/*
 * Builds a new list that leaves out every attachment whose name matches one document type value,
 * then passes that list to a callback. Kind chooses the type: 0 is the identity card front, 1 the
 * identity card back, 2 the bank statement, and any other value the student ID. Names are compared
 * through StringUtils2.equalsIgnoreCase with its flag set to true. All non-matching attachments
 * keep their original order.
 */
package app.attachments.actions;

import strings.StringUtils2;
import app.types.DocumentType2;

import com.lordazo.features.core.domain.model.Attachment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterAttachmentsByName implements Function0 {
    /**
     * Expected to hold only Attachment elements; each one is cast while filtering, so any other
     * element type fails with ClassCastException.
     */
    public final List attachments;
    public final Function1 callback;
    /**
     * Unlike DocumentTypeCallback, there is no empty-name fallback here: every value outside 0 to
     * 2 filters out student IDs.
     */
    public final int kind;

    public FilterAttachmentsByName(int kind, List attachments, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.attachments = attachments;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Iterable $this$filterNot$iv = (Iterable) this.attachments;
                // A new ArrayList is filled, so the stored list itself is left as it is; an empty
                // input yields an empty list for the callback.
                Collection destination$iv$iv = new ArrayList();
                for (Object element$iv$iv : $this$filterNot$iv) {
                    Attachment attachment = (Attachment) element$iv$iv;
                    // Every match is dropped, not just the first: two attachments both named with
                    // the front value leave neither in the result.
                    if (!StringUtils2.equalsIgnoreCase(attachment.getName(), DocumentType2.IDENTITY_CARD_FRONT.getValue(), true)) {
                        destination$iv$iv.add(element$iv$iv);
                    }
                }
                List filtered = (List) destination$iv$iv;
                // The callback receives the filtered list even when nothing was removed.
                this.callback.invoke(filtered);
                return Unit.INSTANCE;
            case 1:
                Iterable $this$filterNot$iv2 = (Iterable) this.attachments;
                Collection destination$iv$iv2 = new ArrayList();
                for (Object element$iv$iv2 : $this$filterNot$iv2) {
                    Attachment attachment2 = (Attachment) element$iv$iv2;
                    if (!StringUtils2.equalsIgnoreCase(attachment2.getName(), DocumentType2.IDENTITY_CARD_BACK.getValue(), true)) {
                        destination$iv$iv2.add(element$iv$iv2);
                    }
                }
                List filtered2 = (List) destination$iv$iv2;
                this.callback.invoke(filtered2);
                return Unit.INSTANCE;
            case 2:
                Iterable $this$filterNot$iv3 = (Iterable) this.attachments;
                Collection destination$iv$iv3 = new ArrayList();
                for (Object element$iv$iv3 : $this$filterNot$iv3) {
                    Attachment attachment3 = (Attachment) element$iv$iv3;
                    if (!StringUtils2.equalsIgnoreCase(attachment3.getName(), DocumentType2.BANK_STATEMENT.getValue(), true)) {
                        destination$iv$iv3.add(element$iv$iv3);
                    }
                }
                List filtered3 = (List) destination$iv$iv3;
                this.callback.invoke(filtered3);
                return Unit.INSTANCE;
            default:
                Iterable $this$filterNot$iv4 = (Iterable) this.attachments;
                Collection destination$iv$iv4 = new ArrayList();
                for (Object element$iv$iv4 : $this$filterNot$iv4) {
                    Attachment attachment4 = (Attachment) element$iv$iv4;
                    if (!StringUtils2.equalsIgnoreCase(attachment4.getName(), DocumentType2.STUDENT_ID.getValue(), true)) {
                        destination$iv$iv4.add(element$iv$iv4);
                    }
                }
                List filtered4 = (List) destination$iv$iv4;
                this.callback.invoke(filtered4);
                return Unit.INSTANCE;
        }
    }
}
