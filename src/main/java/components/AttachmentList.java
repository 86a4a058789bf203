package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.staff.events.StaffEventCardKt;
import com.lordazo.features.managercore.domain.model.StaffEvent;

/**
 * The staff event card and its loading placeholder, called with the composer and the changed
 * mask as the compiled callers do. Each method hands the call to the JVM form of its
 * {@code @Composable}.
 */
public final class AttachmentList {

   private AttachmentList() {
   }

   public static void staffEventCard(Modifier modifier, StaffEvent event, Composer composer, int changed) {
      StaffEventCardKt.StaffEventCard(modifier, event, composer, changed);
   }

   public static void staffEventPlaceholder(Modifier modifier, Composer composer, int changed) {
      StaffEventCardKt.StaffEventCardPlaceholder(modifier, composer, changed);
   }
}
