/*
 * A zero-argument action that applies one fixed update to a held MutableState, chosen by kind.
 * Most kinds, and any value outside 0 to 28, flip a Boolean state. Kinds 25 and 26 increment a
 * number, kind 12 only turns true into false, kind 28 writes false, and kind 24 flips a value read
 * through a helper. Every call returns Unit.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;

import app.util2.CommonHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
  public final int kind;
  public final MutableState target;

  public ToggleStateAction(MutableState mutableState, int kind) {
    this.kind = kind;
    this.target = mutableState;
  }

  // kind selects which update is applied to the held state
  @Override
  public final Object invoke() {
    // The state must hold the type its kind expects, a Boolean for flip kinds or a Number for 25
    // and 26; otherwise the cast throws ClassCastException, and a null value throws
    // NullPointerException on unboxing.
    switch (kind) {
      case 0:
        {
          MutableState target = this.target;
          // Example: true becomes false, and a second call brings back true.
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 1:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 2:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 3:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 4:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 5:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 6:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 7:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 8:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 9:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 10:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 11:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 12:
        {
          MutableState target = this.target;
          Unit unit;
          // Only true is changed, so repeated calls settle at false: true, then false, then still
          // false, unlike the flip kinds, which alternate.
          if ((Boolean) target.getValue()) {
            target.setValue(Boolean.FALSE);
            unit = Unit.INSTANCE;
          } else {
            unit = Unit.INSTANCE;
          }
          return unit;
        }
      case 13:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 14:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 15:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 16:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 17:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 18:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 19:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 20:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 21:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 22:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 23:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 24:
        {
          MutableState target = this.target;
          // The current value is read through CommonHelpers.readBooleanState instead of a direct
          // getValue cast, then negated and written back.
          target.setValue(!CommonHelpers.readBooleanState(target));
          return Unit.INSTANCE;
        }
      case 25:
        {
          MutableState target = this.target;
          // Adds one and stores a boxed Integer whatever Number type was held before; for example
          // 4 becomes 5, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
          target.setValue(((Number) target.getValue()).intValue() + 1);
          return Unit.INSTANCE;
        }
      case 26:
        {
          MutableState target = this.target;
          target.setValue(((Number) target.getValue()).intValue() + 1);
          return Unit.INSTANCE;
        }
      case 27:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
      case 28:
        // Writes false without reading the state, so whatever the state held before cannot cause a
        // cast failure.
        this.target.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      // Any kind not matched above, including negative values and values from 29 up, flips a
      // Boolean.
      default:
        {
          MutableState target = this.target;
          target.setValue(!(Boolean) target.getValue());
          return Unit.INSTANCE;
        }
    }
  }
}
