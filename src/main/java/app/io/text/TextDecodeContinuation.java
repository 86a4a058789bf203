/*
 * Holds the state of ReaderTextDecoder.decodeText across suspensions: the collector, decoder,
 * charset, buffer and input. On resume it stores the result, flags the resumption in label and
 * calls decodeText again with this object.
 */
package app.io.text;

import Of.e_2;

import Xf.a_2;

import java.nio.charset.Charset;

public final class TextDecodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ReaderTextDecoder collector;
    public e_2 decoder;
    public Charset charset;
    public a_2 buffer;
    public Object input;
  public Object result;
  public int label;
  public final ReaderTextDecoder owner;

  public TextDecodeContinuation(ReaderTextDecoder owner, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.decodeText(null, null, null, null, this);
  }
}
