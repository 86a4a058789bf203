/*
 * Zero-argument callback that reports one attachment source to a FieldChangeHandler. Kind 0 gives
 * DOCUMENT, 1 gives CAMERA and any other kind gives GALLERY, and each is passed as its getValue
 * result rather than as the enum constant.
 */
package manager.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.types.AttachmentSource;
import app.ui.callbacks.FieldChangeHandler;

public final class PickSourceAction implements Function0 {
    public final int kind;
    public final FieldChangeHandler onSourceChosen;

    public PickSourceAction(FieldChangeHandler self, int type) {
        kind = type;
        onSourceChosen = self;
    }

    @Override
    public Object invoke(){

        switch (kind) {

            case 0:
                this.onSourceChosen.invoke(AttachmentSource.DOCUMENT.getValue());
                return Unit.INSTANCE;

            case 1:
                this.onSourceChosen.invoke(AttachmentSource.CAMERA.getValue());
                return Unit.INSTANCE;

            default:
                this.onSourceChosen.invoke(AttachmentSource.GALLERY.getValue());
                return Unit.INSTANCE;
        }
    }
}
