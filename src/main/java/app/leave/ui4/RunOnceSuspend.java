/*
 * Coroutine body that runs a NavigateAction2 once when started; it has no suspension point, so it
 * finishes in its first step.
 */
package app.leave.ui4;

import app.navigation3.NavigateAction2;
import app.ui.calendar.WalletUiHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RunOnceSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NavigateAction2 kind;

   public RunOnceSuspend(NavigateAction2 kind, Continuation completion) {
      super(2, completion);
      this.kind = kind;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each start gets a fresh instance that shares the same kind action.
      return new RunOnceSuspend(this.kind, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance for the given continuation and runs its body at once, with Unit as
      // the resume value.
      return ((RunOnceSuspend)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The resume result goes through WalletUiHelpers before the action runs, and the method
      // never returns the suspended marker.
      WalletUiHelpers.throwIfFailure(result);
      this.kind.invoke();
      return Unit.INSTANCE;
   }
}
