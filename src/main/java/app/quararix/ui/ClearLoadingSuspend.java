package app.quararix.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same behaviour as ResetLoadingSuspend: it only ever writes false to the loading flag.
 */
public final class ClearLoadingSuspend extends Eg.j implements Function2 {
    public Object scope;
    public final MutableState loading;

    public ClearLoadingSuspend(MutableState loading, Cg.c_2 continuation) {
        super(2, continuation);
        this.loading = loading;
    }

    @Override // Eg.j
    public final Cg.c_2 create(Object obj, Cg.c_2 continuation) {
        ClearLoadingSuspend clearLoadingSuspend = new ClearLoadingSuspend(this.loading, continuation);
        // The scope is kept so invokeSuspend can check it before clearing the flag.
        clearLoadingSuspend.scope = obj;
        return clearLoadingSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearLoadingSuspend) create((fi.D_2) obj, (Cg.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // Eg.j
    public final Object invokeSuspend(Object obj) {
        Dg.a_2 coroutineSingletons = Dg.a_2.COROUTINE_SUSPENDED;
        oj.c_2.l(obj);
        // If this check on the scope fails, the loading flag keeps its current value.
        if (fi.G_2.t((fi.D_2) this.scope)) {
            this.loading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
