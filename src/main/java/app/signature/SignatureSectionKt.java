/*
 * Forwards the profile pager's call to the Kotlin SignatureSection under its JVM name, for
 * compiled callers that hold a composer.
 */
package app.signature;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import app.attachment.SessionStore;
import com.lordazo.features.staffprofile.domain.model.StaffProfile;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The profile screen's signature page as the compiled pager calls it. */
public final class SignatureSectionKt {

   private SignatureSectionKt() {
   }

   public static void SignatureSection(ScrollState scroll, Context context, boolean hasSignature, StaffProfile profile, List signatures,
         Bitmap bitmap, Function1 onSave, SessionStore sessionStore, boolean isBusy, Object launcher, Function1 onMessage, Function0 onPick,
         Function0 onClear, Composer composer, int changed) {
      // The caller's changed mask is dropped and zero is passed for both trailing masks, so no
      // argument is treated as known to be unchanged and the section composes in full.
      SignatureSectionViewKt.SignatureSection(scroll, context, hasSignature, profile, signatures, bitmap, onSave, sessionStore, isBusy, launcher,
            onMessage, onPick, onClear, composer, 0, 0);
   }
}
