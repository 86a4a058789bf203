package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls StaffUi's composables in their JVM form (parameters, then the composer, the changed mask
 * and the defaults mask), for Kotlin callers that hold a composer: Kotlin can't pass one to a
 * {@code @Composable}, Java can.
 */
public final class StaffUiCalls {

   private StaffUiCalls() {
   }

   public static void Divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
      StaffUi.Divider(modifier, thickness, color, composer, changed, defaults);
   }

   public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
      StaffUi.divider(modifier, thickness, color, composer, changed, defaults);
   }
}
