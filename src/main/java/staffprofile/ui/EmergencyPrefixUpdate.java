/*
 * A coroutine body that writes a prefix into one phone field of the profile's emergency contacts
 * and then passes the profile to onUpdated. create builds a fresh copy bound to the given
 * continuation, invoke runs that copy at once, and invokeSuspend does the work without suspending.
 * A null prefix skips both the write and the callback.
 */
package staffprofile.ui;

import app.types.PhoneField;
import kotlin.ResultKt;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmergencyPrefixUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String prefix;
   public final PhoneField phoneType;
   public final StaffProfile profile;
   public final Function1 onUpdated;

   public EmergencyPrefixUpdate(String prefix, PhoneField phoneType, StaffProfile profile, Function1 onUpdated, Continuation continuation) {
      // Arity 2 matches the scope and continuation pair that invoke receives.
      super(2, continuation);
      this.prefix = prefix;
      this.phoneType = phoneType;
      this.profile = profile;
      this.onUpdated = onUpdated;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The value argument is not used; the copy reuses the captured prefix, phone field, profile
      // and callback.
      return new EmergencyPrefixUpdate(this.prefix, this.phoneType, this.profile, this.onUpdated, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Only the copy runs, so this instance is never resumed itself.
      return ((EmergencyPrefixUpdate)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any field is changed.
      ResultKt.throwOnFailure(result);
      String prefix = this.prefix;
      if (prefix != null) {
         // Ordinals 0 and 1, and any above 5, fall to the default case and change nothing, yet
         // onUpdated still runs. For example, ordinal 4 sets the mobile prefix on the contact at
         // index 1.
         int ordinal = this.phoneType.ordinal();
         StaffProfile profile = this.profile;
         // Ordinals 2-3 belong to the first emergency contact, 4-5 to the second
         switch(ordinal) {
         case 2:
            // This needs at least one emergency contact, and the cases below need two; with fewer,
            // the get call throws before onUpdated is reached.
            profile.getEmergencyContacts().get(0).setMobileNumberPrefix(prefix);
            break;
         case 3:
            profile.getEmergencyContacts().get(0).setHomeOfficeNumberPrefix(prefix);
            break;
         case 4:
            profile.getEmergencyContacts().get(1).setMobileNumberPrefix(prefix);
            break;
         case 5:
            profile.getEmergencyContacts().get(1).setHomeOfficeNumberPrefix(prefix);
            break;
         default:
            break;
         }

         // The same profile object, changed in place, is handed on.
         this.onUpdated.invoke(profile);
      }

      return Unit.INSTANCE;
   }
}
