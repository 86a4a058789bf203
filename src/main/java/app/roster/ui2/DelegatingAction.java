/*
 * Wraps a zero-argument Kotlin function so that calling the wrapper runs it once and returns
 * Unit.INSTANCE instead of whatever the delegate returns. A kind tag steers a switch, but every
 * branch, the default included, makes the same single call, so the tag never changes the outcome.
 * Any exception the delegate throws passes straight out of invoke.
 */
package app.roster.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
   /**
    * Any int is accepted. Values 0 to 28 hit named cases, and everything else, negatives included,
    * falls to default with the same effect.
    */
   public final int kind;
   /**
    * Called once per invoke. If it is null, invoke fails with a NullPointerException on the first
    * call rather than at construction.
    */
   public final Function0 delegate;

   public DelegatingAction(int kind, Function0 delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * The delegate's own return value is dropped, so callers always receive Unit whatever the
    * wrapped function produces.
    */
   public final Object invoke() {
      int kind = this.kind;
      // Looked up once before the switch so that each branch returns the same Unit value.
      Object unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            this.delegate.invoke();
            return unit;
         case 1:
            this.delegate.invoke();
            return unit;
         case 2:
            this.delegate.invoke();
            return unit;
         case 3:
            this.delegate.invoke();
            return unit;
         case 4:
            this.delegate.invoke();
            return unit;
         case 5:
            this.delegate.invoke();
            return unit;
         case 6:
            this.delegate.invoke();
            return unit;
         case 7:
            this.delegate.invoke();
            return unit;
         case 8:
            this.delegate.invoke();
            return unit;
         case 9:
            this.delegate.invoke();
            return unit;
         case 10:
            this.delegate.invoke();
            return unit;
         case 11:
            this.delegate.invoke();
            return unit;
         case 12:
            this.delegate.invoke();
            return unit;
         case 13:
            this.delegate.invoke();
            return unit;
         case 14:
            this.delegate.invoke();
            return unit;
         case 15:
            this.delegate.invoke();
            return unit;
         case 16:
            this.delegate.invoke();
            return unit;
         case 17:
            this.delegate.invoke();
            return unit;
         case 18:
            this.delegate.invoke();
            return unit;
         case 19:
            this.delegate.invoke();
            return unit;
         case 20:
            this.delegate.invoke();
            return unit;
         case 21:
            this.delegate.invoke();
            return unit;
         case 22:
            this.delegate.invoke();
            return unit;
         case 23:
            this.delegate.invoke();
            return unit;
         case 24:
            this.delegate.invoke();
            return unit;
         case 25:
            this.delegate.invoke();
            return unit;
         case 26:
            this.delegate.invoke();
            return unit;
         case 27:
            this.delegate.invoke();
            return unit;
         case 28:
            this.delegate.invoke();
            return unit;
         // Catches every kind outside 0 to 28 and behaves exactly like the named cases.
         default:
            this.delegate.invoke();
            return unit;
      }
   }
}
