/*
 * Stateless composable singleton that draws the app icon at size 18 in the app's icon tint,
 * skipping when the composer reports nothing changed.
 */
package app.claims;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.icons.AppIcons;
import app.ui.theme.AppColors;
import androidx.compose.ui.graphics.vector.ImageVector;
import z0.IconCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public final class PlaceholderContent implements Function2 {
   /**
    * One shared instance, created when the class loads, is what ContentLambdaHolder wraps; it
    * holds no fields, so every use behaves the same.
    */
   public static final PlaceholderContent INSTANCE;

   static {
      PlaceholderContent instance = new PlaceholderContent();
      INSTANCE = instance;
   }

   @Override
   public final Object invoke(Object var1, Object var2)
   {
      Composer composer = (Composer)var1;
      int changed = ((Number)var2).intValue() & 11;
      // A masked value of 2 with a skipping composer means nothing is drawn on this pass.
      if (changed == 2) {
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.getSkipping()) {
            impl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      ImageVector icon = AppIcons.getIcon();
      long tint = AppColors.getIconTint();
      IconCalls.vectorIcon(icon, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, (float)18), tint, composer, 3504, 0);
      return Unit.INSTANCE;
   }
}
