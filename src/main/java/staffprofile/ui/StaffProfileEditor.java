/*
 * Replays renderProfileForm with the arguments captured at construction each time Compose calls it
 * with a composer. Apart from setting a flag bit, it adds no logic of its own.
 */
package staffprofile.ui;

import android.content.Context;

import app.navigation3.NavigationActions;
import app.types.PhoneField;
import app.types.ProfileField;
import app.ui.callbacks.DispatchAction;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import java.util.Map;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StaffProfileEditor implements Function2 {
   public final boolean enabled;
   /**
    * First changed mask; invoke sets its lowest bit before forwarding it.
    */
   public final int flags;
   /**
    * Second changed mask, forwarded through updateChangedFlags without the lowest bit being added.
    */
   public final int otherFlags;
   public final Function1 onCancel;
   public final Function1 onDelete;
   public final Function1 onEdit;
   public final Function2 onSave;
   public final PhoneField phoneType;
   public final ProfileField formState;
   public final Map errors;
   public final Function1 onPhoneChange;
   public final StaffProfile profile;
   public final String subtitle;
   public final DispatchAction theme;
   public final NavigationActions typography;
   public final String title;

   /**
    * Stored fields follow the form's parameter order. title and subtitle are both String, and
    * onPhoneChange, onCancel, onDelete and onEdit are all Function1, so a swap among them still
    * compiles but sends values to the wrong slot.
    */
   public StaffProfileEditor(Context context, boolean enabled, String title, StaffProfile profile, ProfileField formState, Map errors, String subtitle, PhoneField phoneType, Function1 onPhoneChange, Function2 onSave, Function1 onCancel, DispatchAction theme, Function1 onDelete, Function1 onEdit, NavigationActions typography, int flags, int otherFlags) {
      this.enabled = enabled;
      this.title = title;
      this.profile = profile;
      this.formState = formState;
      this.errors = errors;
      this.subtitle = subtitle;
      this.phoneType = phoneType;
      this.onPhoneChange = onPhoneChange;
      this.onSave = onSave;
      this.onCancel = onCancel;
      this.theme = theme;
      this.onDelete = onDelete;
      this.onEdit = onEdit;
      this.typography = typography;
      this.flags = flags;
      this.otherFlags = otherFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      // For example, flags 8 is sent as updateChangedFlags(9), while otherFlags passes through
      // updateChangedFlags as it is.
      StaffProfileScreenKt.renderProfileForm(this.enabled, this.title, this.profile, this.formState, this.errors, this.subtitle, this.phoneType, this.onPhoneChange, this.onSave, this.onCancel, this.theme, this.onDelete, this.onEdit, this.typography, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.otherFlags));
      // Function2 must return an object, so the call ends with Unit.
      return Unit.INSTANCE;
   }
}
