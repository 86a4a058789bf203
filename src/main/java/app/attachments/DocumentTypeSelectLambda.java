/*
 * Maps a variant fixed at construction to one document-type string and passes that string to the
 * callback each time invoke runs. The mapping is 0 identity card front, 2 identity card back, 3
 * bank statement, 4 student ID, and any other value except 1 marriage certificate.
 */
package app.attachments;

import app.claims.actions.MultiLambda;

import app.types.DocumentType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DocumentTypeSelectLambda implements Function0 {
    public final int variant;
    public final MultiLambda callback;

    public DocumentTypeSelectLambda(MultiLambda multiLambda, int i) {
        this.variant = i;
        this.callback = multiLambda;
    }

    public final Object invoke() {
        String str;
        switch (this.variant) {
            case 0:
                str = DocumentType2.IDENTITY_CARD_FRONT.getValue();
                this.callback.invoke(str);
                return Unit.INSTANCE;
            // Variant 1 sends an empty string rather than any DocumentType2 value.
            case 1:
                str = "";
                this.callback.invoke(str);
                return Unit.INSTANCE;
            case 2:
                str = DocumentType2.IDENTITY_CARD_BACK.getValue();
                this.callback.invoke(str);
                return Unit.INSTANCE;
            case 3:
                str = DocumentType2.BANK_STATEMENT.getValue();
                this.callback.invoke(str);
                return Unit.INSTANCE;
            case 4:
                str = DocumentType2.STUDENT_ID.getValue();
                this.callback.invoke(str);
                return Unit.INSTANCE;
            // Every unlisted variant, for example 5 or -1, falls back to the marriage-certificate
            // value.
            default:
                str = DocumentType2.MARRIAGE_CERTIFICATE.getValue();
                this.callback.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
