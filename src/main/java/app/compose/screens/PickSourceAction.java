/*
 * A no-argument callback that sends one attachment source string to a field change handler. Kind 0
 * sends the DOCUMENT value, kind 1 the CAMERA value, and any other kind the GALLERY value.
 */
package app.compose.screens;

import app.types.AttachmentSource;
import app.ui.callbacks.FieldChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickSourceAction implements Function0 {
    public final int kind;
    public final FieldChangeHandler callback;

    public PickSourceAction(FieldChangeHandler onValueChange, int kind) {
        this.kind = kind;
        this.callback = onValueChange;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                String DOCUMENT = AttachmentSource.DOCUMENT.getValue();
                callback.invoke(DOCUMENT);
                return Unit.INSTANCE;
            }
            case 1: {
                String CAMERA = AttachmentSource.CAMERA.getValue();
                callback.invoke(CAMERA);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1, such as 2 or a negative number, selects GALLERY.
            default: {
                String GALLERY = AttachmentSource.GALLERY.getValue();
                callback.invoke(GALLERY);
                return Unit.INSTANCE;
            }
        }
    }
}
