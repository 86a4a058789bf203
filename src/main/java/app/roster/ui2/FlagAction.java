/*
 * Flips or sets one Boolean held in a Compose MutableState when invoked as a zero-argument action.
 * The kind tag picks the effect: 2 stores true; 3, 4, 10 to 13, 23 and 27 store false; every other
 * value toggles the current value, including negatives and values past 28. Each call writes the
 * state exactly once and returns Unit.INSTANCE, so readers of the state see the new value after
 * the call.
 */
package app.roster.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagAction implements Function0 {
   /**
    * Fixed at construction. It alone decides whether invoke toggles, forces true or forces false,
    * and the state object itself is never replaced.
    */
   public final int kind;
   /**
    * Must hold a Boolean for the toggling kinds. A null value fails on unboxing and a non-Boolean
    * value fails the cast, and both errors are thrown from invoke.
    */
   public final MutableState state;

   /**
    * The state comes first and the kind second here, the reverse of the field order, so call sites
    * pass (state, kind).
    */
   public FlagAction(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            MutableState toggled = this.state;
            // Reads, negates with XOR against true and writes back in two separate steps. For
            // example, false becomes true and a second call returns it to false, so two calls in a
            // row cancel out.
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 1: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 2:
            // Unlike the toggling kinds, this ignores the current value, so repeated calls leave
            // the state true.
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 3:
            // Forces false whatever the current value, so it works even when the state holds null
            // or a non-Boolean.
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 4:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 5: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 6: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 7: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 8: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 9: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 10:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 11:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 12:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 13:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 14: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 15: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 16: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 17: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 18: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 19: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 20: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 21: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 22: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 23:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 24: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 25: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 26: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         case 27:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 28: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
         // Values outside 0 to 28 land here and toggle, the same as most named cases.
         default: {
            MutableState toggled = this.state;
            toggled.setValue(((Boolean)toggled.getValue() ^ true));
            return Unit.INSTANCE;
         }
      }
   }
}
