/*
 * A composable body chosen by kind. Kind 0 treats target as a plain callback and installs a back
 * handler, with flag deciding whether it is enabled. Any other kind treats target as child content
 * and renders it inside AppTheme.ThemedBackground, passing flag along. The flags argument is only
 * type-checked, so a null or non-Integer value throws before anything is composed. Fixed
 * changed-flags values are passed down instead.
 */
package app.ui.callbacks2;

import androidx.compose.runtime.Composer;

import app.ui.recompose.ComposableLambda;

import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Function;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Function target;

    // The third argument is not used.
    public ActionInvoker(boolean flag, Function callback, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                {
                    // target must be a Function0 for kind 0 and a ComposableLambda otherwise. A
                    // mismatch throws ClassCastException.
                    Function0<Unit> actionCallback = (Function0) target;
                    Composer composer2 = (Composer) composer;
                    ((Integer) flags).getClass();
                    int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    androidx.activity.compose.BackHandlerKt.BackHandler(flag, actionCallback, composer2, changedFlags, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposableLambda childContent = (ComposableLambda) target;
                    Composer composer2 = (Composer) composer;
                    ((Integer) flags).getClass();
                    int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                    AppTheme.ThemedBackground(flag, childContent, composer2, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
