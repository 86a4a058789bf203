/*
 * Reports one attachment source to a field change handler, chosen by the index fixed at
 * construction: 0 means document, 1 means camera, and any other value means gallery. The handler
 * receives the source's string value, not the enum constant.
 */
package app.features.common;

import app.types.AttachmentSource;

import app.ui.callbacks.FieldChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SourceSelectionAction implements Function0 {
    public final int length;
    public final FieldChangeHandler onSourceSelected;

    public SourceSelectionAction(FieldChangeHandler fieldChangeHandler, int i) {
        this.length = i;
        this.onSourceSelected = fieldChangeHandler;
    }

    public Object invoke() {
        // Gallery is the fallback, so an out-of-range index such as 5 or -1 selects gallery.
        switch (this.length) {
            case 0:
                String documentSource = AttachmentSource.DOCUMENT.getValue();
                onSourceSelected.invoke(documentSource);
                return Unit.INSTANCE;
            case 1:
                String cameraSource = AttachmentSource.CAMERA.getValue();
                onSourceSelected.invoke(cameraSource);
                return Unit.INSTANCE;
            default:
                String gallerySource = AttachmentSource.GALLERY.getValue();
                onSourceSelected.invoke(gallerySource);
                return Unit.INSTANCE;
        }
    }

}
