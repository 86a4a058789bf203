/*
 * Sets the shared loading MutableState to false from a coroutine, provided the scope it was
 * started in is still active. The constructed instance acts as a template: invoke calls create,
 * which copies loading, takes the new continuation and stores the scope, and then runs
 * invokeSuspend on that copy.
 */
package app.quararix.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetLoadingSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MutableState loading;

    public ResetLoadingSuspend(MutableState loading, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.loading = loading;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ResetLoadingSuspend resetLoadingSuspend = new ResetLoadingSuspend(this.loading, continuation);
        resetLoadingSuspend.scope = obj;
        return resetLoadingSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetLoadingSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the flag is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // After cancellation, the flag keeps its current value.
        if (kotlinx.coroutines.CoroutineScopeKt.isActive((kotlinx.coroutines.CoroutineScope) this.scope)) {
            this.loading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
