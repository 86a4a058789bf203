/*
 * Zero-argument action that reports one attachment source, as its string value, to the captured
 * handler.
 */
package chat.viewmodel;

import app.ui.callbacks.FieldChangeHandler;
import app.types.AttachmentSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickAttachmentAction implements Function0 {

    /**
     * 0 selects DOCUMENT, 1 selects CAMERA, and any other value, negative ones too, selects
     * GALLERY.
     */
    public final int index;
    public final FieldChangeHandler onSourceSelected;

    public PickAttachmentAction(FieldChangeHandler onSourceSelected, int index) {
        this.index = index;
        this.onSourceSelected = onSourceSelected;
    }

    @Override
    public final Object invoke() {
        if(index==0) {
            // 1. Get the enum value as a String
            String result = AttachmentSource.DOCUMENT.getValue();

            // 2. Pass the String to the captured handler
            this.onSourceSelected.invoke(result);


            return Unit.INSTANCE;
        }else if(index==1) {
            String result = AttachmentSource.CAMERA.getValue();
            // Each branch sends exactly one value and returns Unit, so the handler is called once
            // per invoke.
            this.onSourceSelected.invoke(result);
            return Unit.INSTANCE;
        }else{
            String result = AttachmentSource.GALLERY.getValue();
            this.onSourceSelected.invoke(result);
            return Unit.INSTANCE;
        }
    }

}
