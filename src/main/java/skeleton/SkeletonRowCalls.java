package skeleton;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls skeletonRow in its JVM form for Kotlin callers that hold a composer: Kotlin can't pass
 * one to a {@code @Composable}, Java can. A null modifier takes the default one.
 */
public final class SkeletonRowCalls {

   private SkeletonRowCalls() {
   }

   public static void skeletonRow(Modifier modifier, Composer composer, int changed) {
      SkeletonRowKt.skeletonRow(modifier, composer, changed, modifier == null ? 1 : 0);
   }
}
