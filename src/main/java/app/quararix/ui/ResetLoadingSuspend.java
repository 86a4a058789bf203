package app.quararix.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets the loading flag to false. It never sets it to true.
 */
public final class ResetLoadingSuspend extends Eg.j implements Function2 {
    public Object scope;
    public final MutableState loading;

    public ResetLoadingSuspend(MutableState loading, Cg.c_2 continuation) {
        super(2, continuation);
        this.loading = loading;
    }

    @Override // Eg.j
    public final Cg.c_2 create(Object obj, Cg.c_2 continuation) {
        ResetLoadingSuspend resetLoadingSuspend = new ResetLoadingSuspend(this.loading, continuation);
        // The scope is stored here because invokeSuspend tests it before writing the flag.
        resetLoadingSuspend.scope = obj;
        return resetLoadingSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetLoadingSuspend) create((fi.D_2) obj, (Cg.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // Eg.j
    public final Object invokeSuspend(Object obj) {
        Dg.a_2 coroutineSingletons = Dg.a_2.COROUTINE_SUSPENDED;
        oj.c_2.l(obj);
        // The flag is cleared only when this check on the stored scope passes. Otherwise the value
        // is left as it is.
        if (fi.G_2.t((fi.D_2) this.scope)) {
            this.loading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
