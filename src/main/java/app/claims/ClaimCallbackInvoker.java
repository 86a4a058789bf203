/*
 * Defers a call of a claim callback: invoke passes the captured claim to the callback and returns
 * Unit.
 */
package app.claims;

import com.lordazo.features.core.domain.model.Claim;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClaimCallbackInvoker implements Function0 {
   public final int variant;
   public final Function1 callback;
   public final Claim claim;

   public ClaimCallbackInvoker(Function1 callback, Claim claim, int variant)
   {
      this.variant = variant;
      this.callback = callback;
      this.claim = claim;
   }

   @Override
   public final Object invoke()
   {
      Object result;
      // The 0 branch and the default run the same call, so the variant never changes the outcome.
      switch (this.variant) {
         case 0:
            this.callback.invoke(this.claim);
            result = Unit.INSTANCE;
            break;
         default:
            this.callback.invoke(this.claim);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
