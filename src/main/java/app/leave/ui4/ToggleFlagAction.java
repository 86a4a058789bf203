/*
 * Zero-argument callback over one Compose MutableState holding a Boolean. For most selector values
 * it flips the stored flag, while 17, 24 and 25 force it to false. The int state field picks the
 * behaviour and never changes, so each instance does the same thing on every call. Writing through
 * setValue lets Compose observers of the state see the new value.
 */
package app.leave.ui4;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction implements Function0 {
   /**
    * The caller's state object, held by reference, so each invoke changes the flag the caller
    * reads.
    */
   public final MutableState kind;
   /**
    * Selector fixed at construction; only 17, 24 and 25 differ from the toggle, and values above
    * 28 or below 0 take the default toggle.
    */
   public final int state;

   public ToggleFlagAction(MutableState kind, int state) {
      this.state = state;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Toggle cases read the current value first, so two calls in a row restore it: true becomes
      // false, then true again.
      switch(this.state) {
      case 0: {
         MutableState flag = this.kind;
         // XOR with true negates the flag; the stored value must be a non-null Boolean, or the
         // cast and unboxing throw.
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 1: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 2: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 3: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 4: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 5: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 6: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 7: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 8: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 9: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 10: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 11: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 12: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 13: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 14: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 15: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 16: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      // Unlike the toggles this is idempotent: starting from true or false the flag ends false,
      // and a second call leaves it false.
      case 17:
         this.kind.setValue(false);
         return Unit.INSTANCE;
      case 18: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 19: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 20: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 21: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 22: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 23: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      // Same forced reset as case 17, so the prior value is not read at all.
      case 24:
         this.kind.setValue(false);
         return Unit.INSTANCE;
      // Also writes false without reading, so it works even when the state currently holds null.
      case 25:
         this.kind.setValue(false);
         return Unit.INSTANCE;
      case 26: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 27: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      case 28: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      // Reached for any selector not listed, for example 29, and toggles like the numbered cases.
      default: {
         MutableState flag = this.kind;
         flag.setValue(((Boolean)flag.getValue()).booleanValue() ^ true);
         return Unit.INSTANCE;
      }
      }
   }
}
