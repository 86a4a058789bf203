/*
 * A suspend lambda bound to a reader channel that returns true when its argument is non-null, or
 * otherwise when the reader's n() check is true; it finishes without suspending.
 */
package app.io.text;

import io.ktor.utils.io.r_2;
import io.ktor.utils.io.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReaderHasDataSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
  public Object value;
  public final v_2 reader;
  public ReaderHasDataSuspendLambda(v_2 readerArg, kotlin.coroutines.Continuation stateHolder) {
    super(2, stateHolder);
    this.reader = readerArg;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    // The captured reader is carried into each new instance, so every invocation checks the same
    // channel.
    ReaderHasDataSuspendLambda readerHasDataSuspendLambda = new ReaderHasDataSuspendLambda(this.reader, continuation);
    readerHasDataSuspendLambda.value = obj;
    return readerHasDataSuspendLambda;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ReaderHasDataSuspendLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object receiverObj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    oj.c_2.l(receiverObj);
    // This short-circuits, so a non-null value skips the reader check; the reader must be an r_2
    // or the cast throws ClassCastException.
    return this.value != null || ((r_2) this.reader).n();
  }
}
