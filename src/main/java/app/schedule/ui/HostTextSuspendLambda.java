/*
 * A suspend lambda that dismisses the form host, writes the captured text into a state and then
 * calls onFinished; it completes without suspending.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HostTextSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public final forms.FormNavigator host;
  public final String text;
  public final Function0 onFinished;
  public final MutableState state;

  public HostTextSuspendLambda(forms.FormNavigator navbarHost, String str, Function0 onFinished, MutableState state, kotlin.coroutines.Continuation stateHolder) {
    super(2, stateHolder);
    this.host = navbarHost;
    this.text = str;
    this.onFinished = onFinished;
    this.state = state;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    Function0 function0 = this.onFinished;
    MutableState state = this.state;
    // The argument obj is ignored; the new instance gets the same host, text, callback and state,
    // bound to the given continuation.
    return new HostTextSuspendLambda(this.host, this.text, function0, state, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    return ((HostTextSuspendLambda) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object receiverObj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(receiverObj);
    // The host is dismissed first, and onFinished runs last, after the state already holds the new
    // text.
    this.host.dismiss();
    this.state.setValue(this.text);
    this.onFinished.invoke();
    return Unit.INSTANCE;
  }
}
