/*
 * Holds every argument of renderEmergencyContacts so that Compose can call the section again
 * later, passing only a composer and a changed mask. Each invoke forwards the same captured
 * values, and only the composer changes between calls. Because the values are captured once, a new
 * profile or callback needs a new instance.
 */
package staffprofile.ui;

import app.navigation3.NavigationActions;
import app.types.PhoneField;
import app.types.ProfileField;
import app.ui.callbacks.DispatchAction;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes renderEmergencyContacts (the contact details section) with the arguments captured at construction, passing on the
 * composer it is handed.
 */
public final class ContactDetailsContent implements Function2 {
   public final boolean enabled;
   public final StaffProfile profile;
   public final Function1 onChange;
   public final ProfileField formState;
   public final Map errors;
   public final String title;
   public final PhoneField phoneType;
   public final Function1 onDismiss;
   public final DispatchAction theme;
   public final Function2 content;
   public final NavigationActions typography;
   /**
    * First changed mask from the original call; invoke sets its lowest bit before forwarding it.
    */
   public final int changedFlags;
   /**
    * Second changed mask, forwarded through updateChangedFlags without the lowest bit being added.
    */
   public final int otherFlags;

   public ContactDetailsContent(boolean enabled, StaffProfile profile, Function1 onChange, ProfileField formState, Map errors, String title, PhoneField phoneType, Function1 onDismiss, DispatchAction theme, Function2 content, NavigationActions typography, int changedFlags, int otherFlags) {
      this.enabled = enabled;
      this.profile = profile;
      this.onChange = onChange;
      this.formState = formState;
      this.errors = errors;
      this.title = title;
      this.phoneType = phoneType;
      this.onDismiss = onDismiss;
      this.theme = theme;
      this.content = content;
      this.typography = typography;
      this.changedFlags = changedFlags;
      this.otherFlags = otherFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      // Arguments keep the section's parameter order. For example, changedFlags 4 is sent as
      // updateChangedFlags(5) and otherFlags 0 as updateChangedFlags(0).
      EmergencyContactSectionKt.renderEmergencyContacts(this.enabled, this.profile, this.onChange, this.formState, this.errors, this.title, this.phoneType, this.onDismiss, this.theme, this.content, this.typography, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.otherFlags));
      // Function2 must return an object, so the call ends with Unit.
      return Unit.INSTANCE;
   }
}
