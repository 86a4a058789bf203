/*
 * Wraps a one-string callback as a no-argument function, so the stored string can be delivered
 * later by whoever invokes it. The constructor captures a variant tag, the string and the
 * callback, and invoke passes the string to the callback and returns Unit whatever the tag.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredStringCallback implements Function0 {
   public final int variant;
   public final Function1 callback;
   public final String value;

   /**
    * Parameters come in the order variant, value, callback, which differs from the field order, so
    * callers must pass the string second.
    */
   public DeferredStringCallback(int variant, String value, Function1 callback)
   {
      this.variant = variant;
      this.callback = callback;
      this.value = value;
   }

   // Every variant forwards the stored value to the callback.
   @Override
   public final Object invoke()
   {
      Object result;
      // The variant only picks a branch, and every branch and the default make the same call, so
      // any int, including values above 9 or negative ones, behaves identically.
      switch (this.variant) {
         case 0:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
            break;
         case 1:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
            break;
         case 2:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
            break;
         case 3:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
            break;
         case 4:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
            break;
         case 5:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
            break;
         case 6:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
            break;
         case 7:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
            break;
         case 8:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
            break;
         case 9:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
            break;
         default:
            this.callback.invoke(this.value);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
