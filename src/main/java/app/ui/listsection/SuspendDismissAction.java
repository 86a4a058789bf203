/*
 * Coroutine body that calls onDismiss once when the captured visible flag is true and does nothing
 * otherwise. create copies the flag and the callback into a new instance for each launch, and
 * invoke builds that instance and runs invokeSuspend right away.
 */
package app.ui.listsection;

import app.candidate.ui2.ActionInvoker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendDismissAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean visible;
   public final ActionInvoker onDismiss;

   public SuspendDismissAction(boolean visible, ActionInvoker onDismiss, Continuation continuation) {
      super(2, continuation);
      this.visible = visible;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SuspendDismissAction(this.visible, this.onDismiss, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SuspendDismissAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, so onDismiss is not reached in that case. Otherwise the
      // body never suspends and returns Unit.
      ResultKt.throwOnFailure(result);
      if (this.visible) {
         this.onDismiss.invoke();
      }

      return Unit.INSTANCE;
   }
}
