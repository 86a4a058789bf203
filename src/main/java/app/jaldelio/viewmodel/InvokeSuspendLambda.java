/*
 * Suspend body that runs a captured Function0 once and finishes with Unit without ever suspending.
 * LaunchActionLambda hands it to BuildersKt.launch. create makes a fresh copy bound to a new
 * continuation, and invoke(scope, continuation) calls create and then runs the body right away.
 */
package app.jaldelio.viewmodel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvokeSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Function0 action;

  public InvokeSuspendLambda(Function0 sessionLauncher, kotlin.coroutines.Continuation continuation) {
    // Arity 2 matches invoke taking a scope and a continuation.
    super(2, continuation);
    this.action = sessionLauncher;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the incoming result is a failure, its exception is rethrown here, before the action can
    // run.
    ResultKt.throwOnFailure(object);
    this.action.invoke();
    return Unit.INSTANCE;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
    // Only the action is carried over; each copy gets the continuation it is given.
    return new InvokeSuspendLambda(this.action, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    // object must be a CoroutineScope and object2 a Continuation, or the casts fail.
    return ((InvokeSuspendLambda)this.create((kotlinx.coroutines.CoroutineScope)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
  }
}
