/*
 * Zero-argument callback that passes an attachment source's value string to a shared callback,
 * choosing the source by switchKey.
 */
package app.attachments2;

import app.claims.actions.MultiLambda;

import app.types.AttachmentSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickSourceAction implements Function0 {
    public final int switchKey;
    public final MultiLambda callback;

    public PickSourceAction(MultiLambda multiLambda, int i) {
        this.switchKey = i;
        this.callback = multiLambda;
    }

    @Override
    public final Object invoke() {
        // A key of 0 sends DOCUMENT and 1 sends CAMERA; every other key, for example 7, falls
        // through to GALLERY.
        switch (this.switchKey) {
            case 0:
                String document = AttachmentSource.DOCUMENT.getValue();
                // The callback receives the string from getValue(), not the enum constant.
                this.callback.invoke(document);
                break;
            case 1:
                String camera = AttachmentSource.CAMERA.getValue();
                this.callback.invoke(camera);
                break;
            default:
                String gallery = AttachmentSource.GALLERY.getValue();
                this.callback.invoke(gallery);
                break;
        }
        return Unit.INSTANCE;
    }
}
