/*
 * Runs one of two actions on a list of attachments with a fixed index. Kind 0 drops each
 * attachment named after the birth certificate value plus a one-based number suffix and passes the
 * remaining list to the callback. Any other kind passes the single attachment at that index.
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

public final class IndexedAttachmentAction implements Function0 {
    public final List attachments;
    public final Function1 callback;
    public final int index;
    public final int kind;

    public IndexedAttachmentAction(Function1 callback, List attachments, int index, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.attachments = attachments;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Iterable $this$filterNot$iv = (Iterable) this.attachments;
                Collection destination$iv$iv = new ArrayList();
                for (Object element$iv$iv : $this$filterNot$iv) {
                    Attachment attachment = (Attachment) element$iv$iv;
                    // The index is zero-based but the suffix is one-based: index 0 matches the
                    // birth certificate value followed by " #1".
                    if (!StringUtils2.equalsIgnoreCase(attachment.getName(), DocumentType2.BIRTH_CERTIFICATE.getValue() + " #" + (this.index + 1), true)) {
                        destination$iv$iv.add(element$iv$iv);
                    }
                }
                List filtered = (List) destination$iv$iv;
                this.callback.invoke(filtered);
                return Unit.INSTANCE;
            default:
                // List.get throws IndexOutOfBoundsException when the index is negative or not
                // below the list size.
                Object selected = this.attachments.get(this.index);
                this.callback.invoke(selected);
                return Unit.INSTANCE;
        }
    }
}
