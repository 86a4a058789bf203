/*
 * Zero-argument callback that reports a chosen attachment source to a FieldChangeHandler as the
 * enum's getValue() result.
 */
package app.leave.ui4;

import app.types.AttachmentSource;
import app.ui.callbacks.FieldChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickSourceAction implements Function0 {
   public final int state;
   public final FieldChangeHandler kind;

   public PickSourceAction(FieldChangeHandler kind, int state) {
      this.state = state;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // 0 sends DOCUMENT, 1 sends CAMERA, and any other value, such as 2 or -1, falls to GALLERY.
      switch(this.state) {
      case 0:
         this.kind.invoke(AttachmentSource.DOCUMENT.getValue());
         return Unit.INSTANCE;
      case 1:
         this.kind.invoke(AttachmentSource.CAMERA.getValue());
         return Unit.INSTANCE;
      default:
         this.kind.invoke(AttachmentSource.GALLERY.getValue());
         return Unit.INSTANCE;
      }
   }
}
