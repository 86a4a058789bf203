/*
 * Gives Java callers a static ProfileHeader that forwards to the Kotlin ProfileHeader, turning a
 * null url or name into an empty string.
 */
package app.header;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import app.attachment.SessionStore;
import kotlin.jvm.functions.Function0;

/** The profile header as the compiled profile screen calls it. */
public final class ProfileHeaderKt {

   /**
    * A holder of static members only, so it has no instances.
    */
   private ProfileHeaderKt() {
   }

   /**
    * The three trailing ints are ignored, and the Kotlin call always gets 0 in their place.
    */
   public static void ProfileHeader(SessionStore sessionStore, Bitmap bitmap, String url, boolean compact, String name, boolean isUploading,
         Function0 onPickPhoto, Function0 onRequestPhoto, Function0 onViewPhoto, boolean isEditable, Composer composer, int changed, int changed1, int defaults) {
      ProfileHeaderViewKt.ProfileHeader(sessionStore, bitmap, url == null ? "" : url, compact, name == null ? "" : name, isUploading,
            onPickPhoto, onRequestPhoto, onViewPhoto, isEditable, composer, 0);
   }
}
