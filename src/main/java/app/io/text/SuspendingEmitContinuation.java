/*
 * Saves the state of b_2.emit across a suspension; on resume it stores the result and calls emit
 * again with this continuation.
 */
package app.io.text;

import Qf.b_2;

public final class SuspendingEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;
  public int label;
  public ii.j collector;
  public final b_2 owner;
  public SuspendingEmitContinuation(b_2 ownerArg, kotlin.coroutines.Continuation continuationImpl) {
    super(continuationImpl);
    this.owner = ownerArg;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit in label is the coroutine convention that marks this call as a resumption, not
    // a fresh call.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
