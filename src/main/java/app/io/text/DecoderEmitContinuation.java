/*
 * Saves the state of DecodingCollector.emit across a suspension, and on resume calls emit again
 * with this continuation.
 */
package app.io.text;

public final class DecoderEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;
  public int label;
  public ii.j collector;
  public final DecodingCollector owner;
  public DecoderEmitContinuation(DecodingCollector ownerArg, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = ownerArg;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label is the coroutine convention that flags this call as a
    // resumption.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
