/*
 * A suspend lambda that calls its owner's invoke each time it runs, then returns Unit without
 * suspending.
 */
package app.schedule.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OwnerRefreshSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public final ContentLambdaFactory owner;
  public OwnerRefreshSuspendLambda(ContentLambdaFactory ownerArg, kotlin.coroutines.Continuation stateHolder) {
    super(2, stateHolder);
    this.owner = ownerArg;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    // The argument is dropped, and only the owner is carried into the new instance bound to the
    // continuation.
    return new OwnerRefreshSuspendLambda(this.owner, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    return ((OwnerRefreshSuspendLambda) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object receiverObj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume result is rethrown here, before the owner is invoked.
    kotlin.ResultKt.throwOnFailure(receiverObj);
    this.owner.invoke();
    return Unit.INSTANCE;
  }
}
