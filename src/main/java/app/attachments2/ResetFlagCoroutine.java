/*
 * Coroutine body that runs the view model's pending action once while a Compose boolean flag is
 * set, then clears the flag. It completes without suspending.
 */
package app.attachments2;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttachmentsViewModel viewModel;
    public final Context context;
    /**
     * Must hold a Boolean, because the unboxing cast below fails on any other value.
     */
    public final MutableState flagState;

    public ResetFlagCoroutine(AttachmentsViewModel viewModel, Context context, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.flagState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFlagCoroutine(this.viewModel, this.context, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is propagated before the flag is read.
        ResultKt.throwOnFailure(obj);
        MutableState state = this.flagState;
        boolean pending = ((Boolean) state.getValue()).booleanValue();
        // If the flag is false the body does nothing, so a launch with the flag unset has no
        // effect.
        if (!pending) {
            return Unit.INSTANCE;
        }
        this.viewModel.runPendingAction(this.context);
        // The flag is cleared only after runPendingAction returns, so if that call throws, the
        // flag stays true and a later run tries again.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
