/*
 * Invokes a file-name handler with the string value of a document type chosen by kind: 0 is the
 * identity card front, 1 the back, 2 the bank statement and 3 the student ID. Any other kind
 * passes an empty string, and every call returns Unit.
 */
package app.attachments.actions;

import app.candidate.ui.FileNameHandler;
import app.types.DocumentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DocumentTypeCallback implements Function0 {
    public final FileNameHandler callback;
    /**
     * Fixed at construction; only 0 to 3 map to a document type.
     */
    public final int kind;

    public DocumentTypeCallback(FileNameHandler fileNameHandler, int kind) {
        this.kind = kind;
        this.callback = fileNameHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(DocumentType.IDENTITY_CARD_FRONT.getValue());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(DocumentType.IDENTITY_CARD_BACK.getValue());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(DocumentType.BANK_STATEMENT.getValue());
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(DocumentType.STUDENT_ID.getValue());
                return Unit.INSTANCE;
            default:
                this.callback.invoke("");
                return Unit.INSTANCE;
        }
    }
}
