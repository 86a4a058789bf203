/*
 * Coroutine body that pushes an optional progress value into a RefreshProfileCoroutine. create
 * copies both captured values into a new instance with the given continuation. invoke builds that
 * instance and runs invokeSuspend immediately, and invokeSuspend finishes without suspending.
 */
package app.ui.formfield;

import continuations.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspend.SuspendLambda;

import composer.RefreshProfileCoroutine;

import app.ui.calendar.WalletUiHelpers;

import scopes.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendProgressAction extends SuspendLambda implements Function2 {
   public final RefreshProfileCoroutine progressState;
   public final Float progress;

   public SuspendProgressAction(Float progress, RefreshProfileCoroutine progressState, Continuation continuation) {
      super(2, continuation);
      this.progress = progress;
      this.progressState = progressState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SuspendProgressAction(this.progress, this.progressState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SuspendProgressAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before progressState is touched.
      WalletUiHelpers.throwIfFailure(result);
      Float currentProgress = this.progress;
      // A null progress leaves progressState unchanged. Otherwise the Float, for example 0.5F, is
      // unboxed and passed to setProgress.
      if (currentProgress != null) {
         float progressValue = currentProgress.floatValue();
         this.progressState.setProgress(progressValue);
      }

      return Unit.INSTANCE;
   }
}
