package loading;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import helpers.LoadingSpinnerKt;

/** The loading indicator that the compiled profile screen shows while the profile loads: the list's spinner row. */
public final class LoadingIndicator {

   private LoadingIndicator() {
   }

   public static void Content(Modifier modifier, Composer composer, int changed) {
      LoadingSpinnerKt.LoadingSpinner(modifier, composer, changed);
   }
}
