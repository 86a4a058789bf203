/*
 * Holds every argument of BankDetailsSection so that Compose can replay it with a new composer
 * through invoke, which returns Unit. Nothing is computed here; the captured values pass straight
 * through.
 */
package staffprofile.ui;

import app.types.ProfileField;
import app.ui.callbacks.DispatchAction;
import app.ui.callbacks.LambdaAction;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmergencyContactsEditor implements Function2 {
   public final LambdaAction actions;
   public final boolean enabled;
   /**
    * The only saved changed mask from the original call.
    */
   public final int flags;
   public final Function1 onDismiss;
   public final Function2 onSave;
   public final List primaryContacts;
   public final ProfileField formState;
   public final StaffProfile profile;
   public final List secondaryContacts;
   public final Map theme;
   public final DispatchAction typography;

   /**
    * Fields are stored in the order the section expects them. primaryContacts and
    * secondaryContacts are both List, so swapping them here would still compile but would send
    * each to the other's slot.
    */
   public EmergencyContactsEditor(boolean enabled, List primaryContacts, List secondaryContacts, ProfileField formState, Map theme, StaffProfile profile, Function2 onSave, Function1 onDismiss, DispatchAction typography, LambdaAction actions, int flags) {
      this.enabled = enabled;
      this.primaryContacts = primaryContacts;
      this.secondaryContacts = secondaryContacts;
      this.formState = formState;
      this.theme = theme;
      this.profile = profile;
      this.onSave = onSave;
      this.onDismiss = onDismiss;
      this.typography = typography;
      this.actions = actions;
      this.flags = flags;
   }

   /**
    * changed is unboxed and ignored. Only flags is passed on, with bit 1 forced on; the section's
    * second flags word (its object's own slot) is passed as unknown.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      // Calls through INSTANCE because the section is a member of that holder, not a static
      // function.
      BankDetailsComposables.INSTANCE.BankDetailsSection(this.enabled, this.primaryContacts, this.secondaryContacts, this.formState, this.theme, this.profile, this.onSave, this.onDismiss, this.typography, this.actions, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
      // Function2 must return an object, so the call ends with Unit.
      return Unit.INSTANCE;
   }
}
