package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Shared list pieces, called with the composer and the changed mask as the compiled callers do.
 * Each method hands the call to the JVM form of its {@code @Composable}.
 */
public final class AppHelpers {

   private AppHelpers() {
   }

   /** The loading row of {@link LoadingSpinnerKt#LoadingSpinner}. */
   public static void LoadingSpinner(Modifier modifier, Composer composer, int changed) {
      LoadingSpinnerKt.LoadingSpinner(modifier, composer, changed);
   }
}
