/*
 * Switches a shared loading flag to false from inside a coroutine, but only while the scope
 * running it is still active. invoke builds a fresh copy through create, which records the scope,
 * and then runs invokeSuspend once on that copy. The body has no suspension point, so it finishes
 * within that call and returns Unit.
 */
package app.quararix.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearLoadingSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MutableState loading;

    public ClearLoadingSuspend(MutableState loading, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.loading = loading;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ClearLoadingSuspend clearLoadingSuspend = new ClearLoadingSuspend(this.loading, continuation);
        // Keeping the receiver here is what lets invokeSuspend test isActive; an instance that
        // never went through create keeps a null scope.
        clearLoadingSuspend.scope = obj;
        return clearLoadingSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearLoadingSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the flag is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // A cancelled scope leaves the flag as it is.
        if (kotlinx.coroutines.CoroutineScopeKt.isActive((kotlinx.coroutines.CoroutineScope) this.scope)) {
            this.loading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
