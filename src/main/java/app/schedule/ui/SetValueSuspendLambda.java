/*
 * A coroutine body that dismisses a FormNavigator, writes a string into a MutableState and then
 * runs a callback. create copies the four captured values into a fresh instance tied to the given
 * continuation, and invoke runs invokeSuspend on that copy rather than on this.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that runs three steps in a fixed order: viewModel.dismiss(), then storing value into
 * stateHolder, then onDone.
 */
public final class SetValueSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final forms.FormNavigator viewModel;
    public final String value;
    public final Function0 onDone;
    public final MutableState stateHolder;

    public SetValueSuspendLambda(forms.FormNavigator controller, String string, Function0 function0, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the two arguments of invoke, the second of which is the continuation.
        super(2, continuation);
        this.viewModel = controller;
        this.value = string;
        this.onDone = function0;
        this.stateHolder = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        Function0 function0 = this.onDone;
        MutableState mutableState = this.stateHolder;
        return new SetValueSuspendLambda(this.viewModel, this.value, function0, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SetValueSuspendLambda) this.create(object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resume value is a failure. There is no suspension point, so the three
        // steps finish in one call and never return COROUTINE_SUSPENDED.
        kotlin.ResultKt.throwOnFailure(object);
        this.viewModel.dismiss();
        this.stateHolder.setValue(this.value);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
