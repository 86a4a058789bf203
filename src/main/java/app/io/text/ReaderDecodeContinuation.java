/*
 * Keeps the locals of ReaderTextDecoder.decodeFromReader, namely target, charset, a value and the
 * channel, across suspension points; on resume it records the result, flags the resumption in
 * label and calls decodeFromReader again with this object and null arguments.
 */
package app.io.text;

import io.ktor.utils.io.v_2;

import java.nio.charset.Charset;

public final class ReaderDecodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public ReaderTextDecoder target;
  public Charset charset;
  public Object value;
  public v_2 channel;
  public Object result;
  public int label;
  public final ReaderTextDecoder owner;
  public ReaderDecodeContinuation(ReaderTextDecoder ownerArg, kotlin.coroutines.Continuation continuationImpl) {
    super(continuationImpl);
    this.owner = ownerArg;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.decodeFromReader(null, null, null, this);
  }
}
