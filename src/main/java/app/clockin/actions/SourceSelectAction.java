/*
 * Reports an attachment source choice to a FieldChangeHandler as a string from
 * AttachmentSource.getValue: kind 0 sends DOCUMENT, kind 1 sends CAMERA and any other kind sends
 * GALLERY.
 */
package app.clockin.actions;

import app.types.AttachmentSource;

import app.ui.callbacks.FieldChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SourceSelectAction implements Function0 {
    public final int kind;
    /**
     * Receives exactly one string per invoke.
     */
    public final FieldChangeHandler onSelected;

    public SourceSelectAction(FieldChangeHandler fieldChangeHandler, int kind) {
        this.kind = kind;
        this.onSelected = fieldChangeHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String value = AttachmentSource.DOCUMENT.getValue();
                onSelected.invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                String value = AttachmentSource.CAMERA.getValue();
                onSelected.invoke(value);
                return Unit.INSTANCE;
            }
            // Every kind except 0 and 1, negatives included, lands here, so an unexpected kind
            // selects GALLERY.
            default: {
                String value = AttachmentSource.GALLERY.getValue();
                onSelected.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
