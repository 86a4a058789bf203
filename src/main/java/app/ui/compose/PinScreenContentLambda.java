/*
 * A Compose restart lambda that calls PinCodeField again with the arguments captured at
 * construction. The Composer comes from the first invoke argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import android.content.Context;

import app.util3.AppHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final Context context;
    public final String text;
    public final boolean enabled;
    public final int length;
    public final float size;
    public final int color;
    public final int secondaryColor;
    public final boolean isError;
    public final Function1 onValueChange;
    /**
     * The changed and defaults bitmasks are captured from the original call and passed back to
     * PinCodeField on every restart.
     */
    public final int changed;
    public final int defaults;

    public PinScreenContentLambda(Modifier modifier2, Context context, String text, boolean enabled, int length, float size, int color, int secondaryColor, boolean isError, Function1 function1, int changed, int defaults) {
        this.modifier = modifier2;
        this.context = context;
        this.text = text;
        this.enabled = enabled;
        this.length = length;
        this.size = size;
        this.color = color;
        this.secondaryColor = secondaryColor;
        this.isError = isError;
        this.onValueChange = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORs 1 into the captured changed mask before passing it through updateChangedFlags. The
        // second invoke argument is ignored, and defaults is passed through unchanged.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppHelpersKt.PinCodeField(this.modifier, this.context, this.text, this.enabled, this.length, this.size, this.color, this.secondaryColor, this.isError, this.onValueChange, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
