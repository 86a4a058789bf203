/*
 * A two-argument suspend lambda that answers whether its first argument is non-null; it finishes
 * without suspending.
 */
package app.io.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PacketPresenceSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public Object value;

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    // Each call builds a fresh instance bound to the caller's continuation, with arity 2 to match
    // Function2, and stores the argument for invokeSuspend to test.
    PacketPresenceSuspendLambda lambda = new PacketPresenceSuspendLambda(2, continuation);
    lambda.value = obj;
    return lambda;
  }

  @Override
  public final Object invoke(Object unitMain, Object obj) {
    return ((PacketPresenceSuspendLambda) create(unitMain, (kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object receiverObj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resume result carries a failure.
    kotlin.ResultKt.throwOnFailure(receiverObj);
    // Any non-null value gives true and null gives false.
    return this.value != null;
  }

  public PacketPresenceSuspendLambda(int arity, kotlin.coroutines.Continuation continuation) {
    super(arity, continuation);
  }
}
