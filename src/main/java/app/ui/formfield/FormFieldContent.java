/*
 * Captures every argument of one FormField call, so the call can be repeated later by invoking
 * this object with a composer.
 */
package app.ui.formfield;

import composer.ComposeUtils;
import composer.Composer;

import forms.ChildrenListContent;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldContent implements Function2 {
   public final long labelColor;
   public final Function1 onValueChange;
   public final long textColor;
   public final String label;
   public final Float progress;
   public final Modifier value;
   public final boolean readOnly;
   public final boolean enabled;
   public final boolean isError;

   /**
    * changedFlags is not stored; invoke builds its own flags.
    */
   public FormFieldContent(Modifier value, String label, boolean enabled, Float progress, boolean readOnly, boolean isError, long labelColor, long textColor, Function1 onValueChange, int changedFlags) {
      this.value = value;
      this.label = label;
      this.enabled = enabled;
      this.progress = progress;
      this.readOnly = readOnly;
      this.isError = isError;
      this.labelColor = labelColor;
      this.textColor = textColor;
      this.onValueChange = onValueChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      // The changed argument is unboxed and discarded, and the cast throws ClassCastException if
      // it is not an Integer. FormField gets flags that updateChangedFlags derives from a fixed
      // constant.
      int flags = ComposeUtils.updateChangedFlags(14155777);
      ChildrenListContent.FormField(this.value, this.label, this.enabled, this.progress, this.readOnly, this.isError, this.labelColor, this.textColor, this.onValueChange, composer, flags);
      return Unit.INSTANCE;
   }
}
