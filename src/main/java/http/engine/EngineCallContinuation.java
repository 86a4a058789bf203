/*
 * Keeps the state of a suspended engine call between resumptions: the result it was resumed with,
 * the state label, the engine and the request.
 */
package http.engine;

import app.ui.util2.ComposeAndroidUtils;

import coroutines.Continuation;
import continuations.ContinuationImpl;

import request.HttpRequest;

public final class EngineCallContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public HttpEngine engine;
   public HttpRequest request;

   public EngineCallContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters execute with this frame and null for its other
      // arguments.
      this.label |= Integer.MIN_VALUE;
      return ComposeAndroidUtils.execute(null, null, this);
   }
}
