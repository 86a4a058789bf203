/*
 * Reports one fixed attachment source to the captured callback when invoked: kind 0 sends the
 * document value and kind 1 the camera value.
 */
package app.ui.callbacks;

import app.types.AttachmentSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickerSourceAction implements Function0 {
    public final Function1 $onSelected;
    public final int kind;

    public PickerSourceAction(Function1 onSelected, int i2) {
        this.kind = i2;
        this.$onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.$onSelected.invoke(AttachmentSource.DOCUMENT.getValue());
                return Unit.INSTANCE;
            case 1:
                this.$onSelected.invoke(AttachmentSource.CAMERA.getValue());
                return Unit.INSTANCE;
            // Any other kind, including negative ones, sends the gallery value.
            default:
                this.$onSelected.invoke(AttachmentSource.GALLERY.getValue());
                return Unit.INSTANCE;
        }
    }
}
