/*
 * Coroutine body that writes a chosen dialing prefix into one phone field of a staff profile and
 * then reports the profile through onUpdated. create copies the four captured values into a fresh
 * instance for each launch. invoke builds that instance and runs invokeSuspend at once, and
 * invokeSuspend picks the target field from the PhoneField held in phoneTypeState at that moment.
 * The profile is changed in place, so onUpdated receives the same object that was captured.
 */
package app.staffprofile.phone;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import app.types.PhoneField;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.calendar.WalletUiHelpers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhonePrefixUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState phoneTypeState;
   public final String prefix;
   public final Function1 onUpdated;
   public final StaffProfile profile;

   public PhonePrefixUpdater(String prefix, StaffProfile profile, Function1 onUpdated, MutableState phoneTypeState, Continuation continuation) {
      super(2, continuation);
      this.prefix = prefix;
      this.profile = profile;
      this.onUpdated = onUpdated;
      this.phoneTypeState = phoneTypeState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      StaffProfile currentProfile = this.profile;
      Function1 updatedCallback = this.onUpdated;
      MutableState typeState = this.phoneTypeState;
      return new PhonePrefixUpdater(this.prefix, currentProfile, updatedCallback, typeState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PhonePrefixUpdater)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before any field is read or written.
      WalletUiHelpers.throwIfFailure(result);
      String newPrefix = this.prefix;
      // A null prefix ends the body early: no field is written and onUpdated is not called.
      if (newPrefix == null) {
         return Unit.INSTANCE;
      }

      PhoneField phoneType = (PhoneField)this.phoneTypeState.getValue();
      int ordinal = phoneType.ordinal();
      StaffProfile currentProfile = this.profile;
      // The switch uses the raw ordinal. 0 writes the profile's own prefix, 2 and 3 write the
      // mobile and home-office prefixes of the first emergency contact, and 4 and 5 write those of
      // the second. Any other ordinal, such as 1, leaves the profile as it was, while onUpdated
      // still runs.
      switch (ordinal){
         case 0:
            currentProfile.setPhoneNumberPrefix(newPrefix.toString());
            break;
         case 2:
            currentProfile.getEmergencyContacts().get(0).setMobileNumberPrefix(newPrefix);
            break;
         case 3:
            currentProfile.getEmergencyContacts().get(0).setHomeOfficeNumberPrefix(newPrefix);
            break;
         case 4:
            currentProfile.getEmergencyContacts().get(1).setMobileNumberPrefix(newPrefix);
            break;
         case 5:
            currentProfile.getEmergencyContacts().get(1).setHomeOfficeNumberPrefix(newPrefix);
            break;
         default:
            break;
      }

      this.onUpdated.invoke(currentProfile);
      return Unit.INSTANCE;
   }
}
