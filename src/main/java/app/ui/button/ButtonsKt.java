package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * The primary button as the compiled screens call it: its text, click and modifier; the colours,
 * shape and paddings that they pass as defaults are the app's button's own. Bit 0x10 of defaults
 * leaves it enabled.
 */
public final class ButtonsKt {

   private ButtonsKt() {
   }

   public static void PrimaryButton(Modifier outer, String text, Function0 onClick, Modifier modifier, boolean enabled, boolean loading,
         Object shape, Object border, long background, long content, Object color, long disabled, Object padding, Object style, long textColor,
         Composer composer, int changed, int changed1, int defaults) {
      PrimaryButtonCallKt.PrimaryButtonCall(text, onClick, modifier == null ? Modifier.Companion : modifier, (defaults & 0x10) != 0 || enabled, composer, 0);
   }
}
