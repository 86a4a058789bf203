/*
 * When invoked, sends the string value of one AttachmentSource to the stored handler, chosen by
 * sourceIndex. 0 gives DOCUMENT, 1 gives CAMERA, and any other value, negative ones included,
 * gives GALLERY.
 */
package app.candidate.ui;

import app.types.AttachmentSource;

import app.ui.callbacks.FieldChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentSourceSelector implements Function0 {
    public final int sourceIndex;
    public final FieldChangeHandler callback;

    public AttachmentSourceSelector(FieldChangeHandler fieldChangeHandler, int i) {
        this.sourceIndex = i;
        this.callback = fieldChangeHandler;
    }

    /**
     * Each branch discards the handler's result and returns Unit.
     */
    public final Object invoke() {
        FieldChangeHandler handler = this.callback;
        int i = this.sourceIndex;
        switch (i) {
            case 0:
                String value = AttachmentSource.DOCUMENT.getValue();
                handler.invoke(value);
                return Unit.INSTANCE;
            case 1:
                String value2 = AttachmentSource.CAMERA.getValue();
                handler.invoke(value2);
                return Unit.INSTANCE;
            default:
                String value3 = AttachmentSource.GALLERY.getValue();
                handler.invoke(value3);
                return Unit.INSTANCE;
        }
    }
}
