/*
 * A coroutine body that raises an error flag and stores a message, writing into two Compose
 * states. create copies the message and both states into a new instance for the given
 * continuation. invoke runs that copy with Unit, and invokeSuspend performs the two writes without
 * suspending.
 */
package app.compose.screens;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetFlagsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final MutableState errorFlag;
    public final MutableState messageState;

    public SetFlagsContinuation(String message, MutableState errorFlag, MutableState messageState, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.errorFlag = errorFlag;
        this.messageState = messageState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Only the state references are copied, so the new instance writes into the same two
        // states as this one.
        final MutableState errorFlag = this.errorFlag;
        final MutableState messageState = this.messageState;
        return new SetFlagsContinuation(this.message, errorFlag, messageState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetFlagsContinuation lambda = (SetFlagsContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return lambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that carries a failure is rethrown here, before either state is written.
        ResultKt.throwOnFailure(result);
        // The flag is set before the message is stored. Both writes happen on every run, so
        // running again only overwrites the message with the same text.
        this.errorFlag.setValue(Boolean.TRUE);
        this.messageState.setValue(this.message);
        return Unit.INSTANCE;
    }
}
