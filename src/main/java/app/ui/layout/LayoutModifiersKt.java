package app.ui.layout;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import app.ui.util.FillRemainingKt;

/** Layout modifiers of the compiled profile screen. */
public final class LayoutModifiersKt {

   private LayoutModifiersKt() {
   }

   /** The height that the column's other children leave. */
   public static Modifier fillRemainingSpace(ColumnScope scope, Modifier modifier) {
      return FillRemainingKt.fillRemaining(scope, modifier);
   }
}
