/*
 * Launches a captured Function0 as a coroutine in a captured CoroutineScope each time it is
 * invoked. kind 0 wraps the action in an InvokeSuspendLambda, and any other kind wraps it in an
 * ActionCoroutine. invoke returns Unit at once and does not wait for the launched coroutine.
 */
package app.jaldelio.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import app.leave.ui2.ActionCoroutine;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchActionLambda implements Function0 {
  public final Function0 action;
  public final CoroutineScope scope;
  public final int kind;

  public LaunchActionLambda(CoroutineScope coroutineScopeHolder, Function0 sessionLauncher, int n) {
    this.kind = n;
    this.scope = coroutineScopeHolder;
    this.action = sessionLauncher;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        InvokeSuspendLambda invokeSuspendLambda = new InvokeSuspendLambda(this.action, null);
        CoroutineScope coroutineScopeHolder = this.scope;
        // Each call builds a new body with a null continuation. The body is passed to BuildersKt.launch
        // together with the scope, so repeated calls never share one body.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeHolder, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, invokeSuspendLambda);
        return Unit.INSTANCE;
      }
    }
    // Any kind other than 0 takes this path, building a new ActionCoroutine from the same action
    // on each call.
    ActionCoroutine actionCoroutine = new ActionCoroutine(this.action, null);
    CoroutineScope coroutineScopeHolder = this.scope;
    // EmptyCoroutineContext adds nothing to the scope's own context, and CoroutineStart.DEFAULT
    // schedules the coroutine for execution right away.
    kotlinx.coroutines.BuildersKt.launch(coroutineScopeHolder, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, actionCoroutine);
    return Unit.INSTANCE;
  }
}
