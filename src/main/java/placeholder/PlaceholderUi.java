package placeholder;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Loading placeholders, called with the composer, the changed mask and the defaults mask as the
 * compiled callers do. Each method hands the call to the JVM form of its {@code @Composable}.
 */
public final class PlaceholderUi {

   private PlaceholderUi() {
   }

   public static void PlaceholderHeader(Modifier modifier, float screenWidth, float height, Composer composer, int changed, int defaults) {
      PlaceholderHeaderKt.PlaceholderHeader(modifier, screenWidth, height, composer, changed, defaults);
   }
}
