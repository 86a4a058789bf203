/*
 * Coroutine body that seeds the title and subtitle snapshot states; invoke builds a fresh copy
 * through create and runs it straight to completion, since invokeSuspend never suspends.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Sets the title to its initial value while it is still empty, and the subtitle when one is given.
public final class InitTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String initialTitle;
    public final String initialSubtitle;
    public final MutableState titleState;
    public final MutableState subtitleState;

    public InitTextCoroutine(String initialTitle, String initialSubtitle, MutableState titleState, MutableState subtitleState, Continuation completion) {
        super(2, completion);
        this.initialTitle = initialTitle;
        this.initialSubtitle = initialSubtitle;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new InitTextCoroutine(this.initialTitle, this.initialSubtitle, this.titleState, this.subtitleState, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call gets its own instance bound to the given completion, so one captured object
        // can be launched many times.
        return ((InitTextCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure rather than a value.
        ResultKt.throwOnFailure(result);
        // An existing title such as "Draft" is kept; only an empty one is replaced. The state must
        // hold a non-null String or the cast and length call fail.
        if (((String)this.titleState.getValue()).length() == 0) {
            // With a null initial title the empty string is written back, so the title stays empty
            // but non-null.
            this.titleState.setValue(this.initialTitle != null ? this.initialTitle : "");
        }

        // A null subtitle leaves the current subtitle as it is rather than clearing it.
        if (this.initialSubtitle != null) {
            this.subtitleState.setValue(this.initialSubtitle);
        }

        return Unit.INSTANCE;
    }

}
