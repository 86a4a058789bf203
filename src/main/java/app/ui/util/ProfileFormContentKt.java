/*
 * Forwards the pager's Java-form call of the profile form page, with its composer, to the Kotlin
 * ProfileFormContent, passing the sixteen arguments through in order.
 */
package app.ui.util;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import app.types.ProfileField;
import app.ui.callbacks.ViewModelCallback;
import com.lordazo.features.staffprofile.domain.model.StaffProfile;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The profile screen's form page as the compiled pager calls it. */
public final class ProfileFormContentKt {

   /**
    * The private constructor keeps this a holder of static calls only.
    */
   private ProfileFormContentKt() {
   }

   /**
    * The parameter order has to match the Kotlin function's JVM form, since each argument is
    * handed on by position.
    */
   public static void ProfileFormContent(ScrollState scroll, boolean loading, String nationality, List countries, List banks, StaffProfile profile,
         Map positions, ProfileField errorField, ViewModelCallback onEdit, Function2 recordPosition, Function1 onChange, String staffId,
         Object documentLauncher, Function1 onPickDate, Function1 onMessage, Function1 onOpenAttachment, Composer composer, int changed) {
      // Zero masks say nothing about the arguments, so the composable compares each one itself
      // rather than relying on the incoming changed value.
      ProfileFormViewKt.ProfileFormContent(scroll, loading, nationality, countries, banks, profile, positions, errorField, onEdit, recordPosition,
            onChange, staffId, documentLauncher, onPickDate, onMessage, onOpenAttachment, composer, 0, 0);
   }
}
