/*
 * Coroutine body, launched with a scope, that sends a PayslipDecryptRequest through onDecrypt when
 * a password is present and isDecrypted is false. It contains no suspending call, so it finishes
 * within its first invokeSuspend.
 */
package app.settings.password;

import app.navigation.SettingsActionHandler;

import kotlin.ResultKt;

import com.lordazo.features.settings.domain.model.PayslipDecryptRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PayslipDecryptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String password;
   public final boolean isDecrypted;
   public final SettingsActionHandler onDecrypt;

   public PayslipDecryptCoroutine(String password, boolean isDecrypted, SettingsActionHandler onDecrypt, Continuation continuation) {
      super(2, continuation);
      this.password = password;
      this.isDecrypted = isDecrypted;
      this.onDecrypt = onDecrypt;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each launch gets a fresh instance with the same captured password, flag and handler but
      // the new continuation.
      return new PayslipDecryptCoroutine(this.password, this.isDecrypted, this.onDecrypt, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds that instance and starts it at once, with Unit as the resume value.
      return ((PayslipDecryptCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Before any work is done, this rethrows if the resume value is a failure result.
      ResultKt.throwOnFailure(result);
      // Requests decryption only once a password is entered and nothing is decrypted yet.
      if (this.password.length() > 0 && !this.isDecrypted) {
         // An empty password or a true isDecrypted means no request is sent; for example, "" with
         // false does nothing.
         PayslipDecryptRequest request = new PayslipDecryptRequest(this.password);
         this.onDecrypt.invoke(request);
      }

      return Unit.INSTANCE;
   }
}
