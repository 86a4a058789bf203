package app.ui.text;

import androidx.compose.runtime.Composer;

/** A string resource read in a compiled composable (Ng.ScreenCalls's stringResource). */
public final class Strings {

   private Strings() {
   }

   public static String stringResource(Composer composer, int id) {
      return Ng.ScreenCalls.stringResource(composer, id);
   }
}
