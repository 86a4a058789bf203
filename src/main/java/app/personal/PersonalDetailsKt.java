/*
 * Hands the pager's call on to the Kotlin composable's JVM form, with the same arguments in the
 * same order.
 */
package app.personal;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The profile screen's personal details page as the compiled pager calls it. */
public final class PersonalDetailsKt {

   private PersonalDetailsKt() {
   }

   public static void PersonalDetailsSection(boolean loading, ScrollState scroll, boolean isThailand, String nationality, String maritalStatus,
         boolean isStudent, String numberOfChildren, List attachments, Function1 onChildrenChange, Function1 onRemove, Function1 onView,
         Function1 onUpload, Composer composer, int changed) {
      // The caller's changed mask is dropped and 0 is sent in its place, so the composable
      // compares every argument itself rather than relying on the caller's stability bits.
      PersonalDetailsViewKt.PersonalDetailsSection(loading, scroll, isThailand, nationality, maritalStatus, isStudent, numberOfChildren,
            attachments, onChildrenChange, onRemove, onView, onUpload, composer, 0, 0);
   }
}
