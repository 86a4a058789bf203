package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import sheet.ModalSheetLayoutKt;

/**
 * The short name under which the compiled profile screen calls Material's modal bottom sheet
 * layout, with its sheet's content, state and the screen under it; the shape, elevation and
 * colours that it passes as defaults stay Material's.
 */
public final class ModalBottomSheetLayoutCall {

   private ModalBottomSheetLayoutCall() {
   }

   public static void ModalBottomSheetLayout(Function3 sheetContent, Modifier modifier, ModalBottomSheetState sheetState, boolean gesturesEnabled, Object shape,
         float elevation, long background, long contentColor, long scrimColor, Function2 content, Composer composer, int changed, int defaults) {
      ModalSheetLayoutKt.ModalSheetLayout(sheetContent, sheetState, content, composer, 0);
   }
}
