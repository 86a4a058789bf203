/*
 * Index 0 maps to DOCUMENT and 1 to CAMERA; the handler receives the constant's string value, not
 * the enum itself, once per invoke.
 */
package app.ui.compose3;

import app.types.AttachmentSource;
import app.ui.callbacks.FieldChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes the captured callback with the DOCUMENT, CAMERA or GALLERY
 * {@code AttachmentSource} value picked by the source index.
 */
public final class AttachmentSourceClick implements Function0 {
    public final FieldChangeHandler onPicked;
    public final int sourceIndex;

    public AttachmentSourceClick(FieldChangeHandler onPicked, int sourceIndex) {
        super();
        this.sourceIndex = sourceIndex;
        this.onPicked = onPicked;
    }

    @Override
    public Object invoke() {
        switch (this.sourceIndex) {
            case 0:
                String documentValue = AttachmentSource.DOCUMENT.getValue();
                onPicked.invoke(documentValue);
                return Unit.INSTANCE;
            case 1:
                String cameraValue = AttachmentSource.CAMERA.getValue();
                onPicked.invoke(cameraValue);
                return Unit.INSTANCE;
            // Any other index, including negative ones or values above 2, falls through to
            // GALLERY, so no index is rejected.
            default:
                String galleryValue = AttachmentSource.GALLERY.getValue();
                onPicked.invoke(galleryValue);
                return Unit.INSTANCE;
        }
    }
}
