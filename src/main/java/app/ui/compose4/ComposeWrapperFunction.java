/*
 * Adapts four composables to a single (Composer, Int) callback, chosen by kind. Each target
 * receives the stored modifier, the content object cast to its type, and the two stored ints.
 * Kinds 0 and 1 and the default pass flags OR-ed with 1 through updateChangedFlags, and pass
 * changed unchanged. Kind 2 passes both ints raw, forwards the caller's int, and returns whatever
 * BalloonKt.e returns.
 */
package app.ui.compose4;

import app.logging.AppHelpers;

import E1.g;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import com.skydoves.balloon.compose.BalloonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v5.ClaimsUiKt;

public final class ComposeWrapperFunction implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int flags;
    public final int changed;
    public final Object content;

    /**
     * kind is the last argument here, after flags and changed.
     */
    public ComposeWrapperFunction(Modifier modifier, Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.content = obj;
        this.flags = i;
        this.changed = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                p_2 composableLambda = (p_2) this.content;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AppHelpers.ContentBox(this.modifier, composableLambda, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                return Unit.INSTANCE;
            case 1:
                g text = (g) this.content;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                app.ui.common.AppHelpers.SeparatorLine(this.modifier, text, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                return Unit.INSTANCE;
            case 2:
                Function2 function2 = (Function2) this.content;
                // Unlike the other cases, no flag value is adjusted here, and the result is
                // returned as is instead of Unit.
                return BalloonKt.e(this.modifier, function2, this.flags, this.changed, (Composer) obj, ((Number) obj2).intValue());
            default:
                String str = (String) this.content;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // EmptyStateMessage takes its arguments in a different order: the two flag values
                // first, then the composer, the modifier and the string.
                ClaimsUiKt.EmptyStateMessage(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed, composer3, this.modifier, str);
                return Unit.INSTANCE;
        }
    }
}
