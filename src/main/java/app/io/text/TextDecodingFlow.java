/*
 * A flow that decodes text. Collecting it wraps the downstream collector in a DecodingCollector
 * that carries the decoder, charset, buffer and input, then collects the source flow into that
 * wrapper.
 */
package app.io.text;

import app.flow.l_2;

import java.nio.charset.Charset;

import kotlin.Unit;

public final class TextDecodingFlow implements ii.i_2 {
  public final l_2 flow;
  public final Of.e_2 decoder;
  public final Charset charset;
  public final Xf.a_2 buffer;
  public final Object input;
  public TextDecodingFlow(l_2 flowSource, Of.e_2 decoder, Charset charset, Xf.a_2 buffer, Object input) {
    this.flow = flowSource;
    this.decoder = decoder;
    this.charset = charset;
    this.buffer = buffer;
    this.input = input;
  }

  @Override
  public final Object collect(ii.j flowCollector, kotlin.coroutines.Continuation continuation) {
    DecodingCollector decodingCollector = new DecodingCollector(flowCollector, this.decoder, this.charset, this.buffer, this.input);
    Object receiverObj = this.flow.collect(decodingCollector, continuation);
    // COROUTINE_SUSPENDED goes up unchanged so the caller suspends; any other result means
    // collection finished and is reported as Unit.
    return receiverObj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? receiverObj : Unit.INSTANCE;
  }
}
