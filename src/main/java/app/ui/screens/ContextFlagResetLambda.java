/*
 * Suspend body that reloads the org chart only if a MutableState flag is set, and then clears the
 * flag. It captures the view model, the Context and the flag, and create copies all three into a
 * new instance for each continuation. invoke builds that copy and runs it at once with Unit, and
 * it returns without suspending.
 */
package app.ui.screens;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextFlagResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final OrgChartViewModel owner;
  public final Context context;
  public final MutableState flag;

  public ContextFlagResetLambda(OrgChartViewModel orgChartViewModel, Context context, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.owner = orgChartViewModel;
    this.context = context;
    this.flag = mutableState;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed incoming result is rethrown here, before the flag is read.
    ResultKt.throwOnFailure(object);
    MutableState mutableState = this.flag;
    // The value is unboxed, so a null in the state throws NullPointerException. When it is false,
    // nothing happens.
    if ((Boolean)mutableState.getValue() != false) {
      this.owner.loadOrgChart(this.context);
      // The flag is cleared after the load call, so later runs do nothing until something sets it
      // true again.
      mutableState.setValue(Boolean.FALSE);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
    Context context = this.context;
    MutableState mutableState = this.flag;
    return new ContextFlagResetLambda(this.owner, context, mutableState, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    // object must be a CoroutineScope and object2 a Continuation.
    return ((ContextFlagResetLambda)this.create((kotlinx.coroutines.CoroutineScope)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
  }
}
