/*
 * Compose calls the singleton with a composer and change bits, and it either skips its group or
 * emits the icon. It keeps no state of its own.
 */
package app.roster.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.theme.AppColors;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Modifier;
import z0.IconCalls;

/**
 * Singleton composable body that draws one painter resource as a 24-sized icon, tinted with
 * AppColors.getIconColor().
 */
public final class IconContentLambda implements Function2 {
   /**
    * Stateless, so one shared instance serves every caller.
    */
   public static final IconContentLambda instance = new IconContentLambda();

   public final Object invoke(Object composer, Object changed) {
      Composer composerState = (Composer)composer;
      ComposerImpl impl;
      // Skips only when the masked bits equal 2 and the composer reports it may skip. Any other
      // bit pattern redraws the icon.
      if ((((Number)changed).intValue() & 11) == 2 && (impl = (ComposerImpl)composerState).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         Painter painter = PainterResources_androidKt.painterResource(2131231044, composerState, 0);
         long tint = AppColors.getIconColor();
         IconCalls.painterIcon(painter, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 24), tint, composerState, 3512, 0);
      }

      return Unit.INSTANCE;
   }
}
