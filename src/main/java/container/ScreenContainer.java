package container;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/** The screen frame as the compiled screens call it; bit 1 of defaults leaves the modifier at its default. */
public final class ScreenContainer {

   private ScreenContainer() {
   }

   public static void Content(Modifier modifier, Function2 content, Composer composer, int changed, int defaults) {
      ScreenContainerViewKt.ScreenContainer((defaults & 1) != 0 ? null : modifier, content, composer, 0);
   }
}
