/*
 * A single Function2 class serves two recompose callbacks, and mode picks which one runs. The
 * first constructor sets mode 1 and replays TimesheetTextField; the second sets mode 0 and replays
 * FamilyDetailsSection. The Object-typed fields are reused, so profile, values, callback and
 * options hold different types in each mode and are cast back in invoke. In both branches the
 * changed argument is unboxed and then ignored.
 */
package staffprofile.ui;

import android.content.Context;

import app.schedule.ui.TimesheetScreenKt;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ContactSectionLambda implements Function2 {
   /**
    * Holds a Function2 in mode 0 and the label String in mode 1.
    */
   public final Object callback;
   public final boolean enabled;
   /**
    * In mode 0 this is the section's changed mask, which gets its lowest bit set. In mode 1 it is
    * passed unchanged as the text field's final argument.
    */
   public final int flags;
   public final Function1 onChange;
   /**
    * Holds a Function1 in mode 0 and the hint String in mode 1.
    */
   public final Object options;
   /**
    * Holds a StaffProfile in mode 0 and a Modifier in mode 1.
    */
   public final Object profile;
   /**
    * Set only by the constructors to 0 or 1; any value other than 0 takes the text-field branch.
    */
   public final int mode;
   /**
    * Holds a Map in mode 0 and the text String in mode 1.
    */
   public final Object values;

   public ContactSectionLambda(Modifier profile, String values, String callback, boolean enabled, String options, Function1 onChange, int changed, int flags) {
      this.mode = 1;
      this.profile = profile;
      this.values = values;
      this.callback = callback;
      this.enabled = enabled;
      this.options = options;
      this.onChange = onChange;
      this.flags = flags;
   }

   public ContactSectionLambda(Modifier modifier, Context context, boolean enabled, StaffProfile profile, Map values, Function2 callback, Function1 onChange, Function1 options, int flags) {
      this.mode = 0;
      this.enabled = enabled;
      this.profile = profile;
      this.values = values;
      this.callback = callback;
      this.onChange = onChange;
      this.options = options;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.mode) {
      case 0:
         StaffProfile profile = (StaffProfile)this.profile;
         Map values = (Map)this.values;
         Function2 callback = (Function2)this.callback;
         Function1 options = (Function1)this.options;
         ((Integer)changed).intValue();
         // For example, flags 2 is sent as updateChangedFlags(3).
         FamilyDetailsComposables.FamilyDetailsSection(this.enabled, profile, values, callback, this.onChange, options, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return Unit.INSTANCE;
      default:
         Modifier modifier = (Modifier)this.profile;
         String text = (String)this.values;
         String label = (String)this.callback;
         String hint = (String)this.options;
         ((Integer)changed).intValue();
         // The first mask is always updateChangedFlags(1), whatever the original call passed; the
         // saved flags go in the last slot.
         TimesheetScreenKt.TimesheetTextField(modifier, text, label, this.enabled, hint, this.onChange, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
         return Unit.INSTANCE;
      }
   }
}
