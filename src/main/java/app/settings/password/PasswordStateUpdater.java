/*
 * Zero-argument callbacks that write a localized message and a flag into two caller-supplied
 * MutableStates and then call onDone. The id chooses which string is used and which state holds
 * what. Variants 0 to 3 set a message and raise a flag; ChangePasswordAction builds 0, 1 and 2 as
 * its validation error handlers, sharing errorMessage and showError. Variants 4 and up write a
 * boolean into the first state and the same message resource into the second.
 */
package app.settings.password;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.roster.ui5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordStateUpdater implements Function0 {
   public final int id;
   public final Context context;
   public final Function0 onDone;
   public final MutableState primaryState;
   public final MutableState secondaryState;

   public PasswordStateUpdater(Context context, Function0 onDone, MutableState primaryState, MutableState secondaryState, int id) {
      this.id = id;
      this.context = context;
      this.onDone = onDone;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
   }

   @Override
   public Object invoke() {
      // Variants 0-3 put a message in the first state; the rest put a flag there and a message in the second.
      switch(this.id) {
      case 0: {
         String message = this.context.getString(2131952113);
         this.primaryState.setValue(message);
         // Here the flag goes through AppUtils.setBooleanState, while variant 3 calls setValue
         // with a boxed true directly.
         AppUtils.setBooleanState(this.secondaryState, true);
         // In every variant onDone runs last, after both states are written, so it sees the
         // updated values.
         this.onDone.invoke();
         break;
      }
      case 1: {
         String message = this.context.getString(2131952126);
         this.primaryState.setValue(message);
         AppUtils.setBooleanState(this.secondaryState, true);
         this.onDone.invoke();
         break;
      }
      case 2: {
         String message = this.context.getString(2131952136);
         this.primaryState.setValue(message);
         AppUtils.setBooleanState(this.secondaryState, true);
         this.onDone.invoke();
         break;
      }
      case 3: {
         String message = this.context.getString(2131952111);
         this.primaryState.setValue(message);
         Boolean flag = true;
         this.secondaryState.setValue(flag);
         this.onDone.invoke();
         break;
      }
      case 4: {
         // From here the ids pair up: ids 4, 6 and 8 store false, while ids 5, 7 and the default
         // store true, each with the same message.
         Boolean flag = false;
         this.primaryState.setValue(flag);
         String message = this.context.getString(2131953177);
         this.secondaryState.setValue(message);
         this.onDone.invoke();
         break;
      }
      case 5: {
         Boolean flag = true;
         this.primaryState.setValue(flag);
         String message = this.context.getString(2131953177);
         this.secondaryState.setValue(message);
         this.onDone.invoke();
         break;
      }
      case 6: {
         Boolean flag = false;
         this.primaryState.setValue(flag);
         String message = this.context.getString(2131953177);
         this.secondaryState.setValue(message);
         this.onDone.invoke();
         break;
      }
      case 7: {
         Boolean flag = true;
         this.primaryState.setValue(flag);
         String message = this.context.getString(2131953177);
         this.secondaryState.setValue(message);
         this.onDone.invoke();
         break;
      }
      case 8: {
         Boolean flag = false;
         this.primaryState.setValue(flag);
         String message = this.context.getString(2131953177);
         this.secondaryState.setValue(message);
         this.onDone.invoke();
         break;
      }
      default: {
         Boolean flag = true;
         this.primaryState.setValue(flag);
         String message = this.context.getString(2131953177);
         this.secondaryState.setValue(message);
         this.onDone.invoke();
      }
      }

      return Unit.INSTANCE;
   }
}
