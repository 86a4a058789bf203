/*
 * Compose content lambda that draws ModuleInitLambda.Slider from a captured Modifier, numbers,
 * flag and onChange callback each time Compose calls it with a Composer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.components.ModuleInitLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final Modifier content;
    public final int flags;
    public final float scale;
    public final float offset;
    public final long duration;
    public final boolean animated;
    public final Function1 onChange;
    /**
     * Reaches Slider as updateChangedFlags(layer | 1), so bit 0 is set first; a layer of 6 becomes
     * 7 before that call.
     */
    public final int layer;
    /**
     * Passed to Slider unchanged as its last argument.
     */
    public final int mask;

    public ComposableInvoker(Modifier content, int flags, float scale, float offset, long duration, boolean animated, Function1 onChange, int layer, int mask) {
        this.content = content;
        this.flags = flags;
        this.scale = scale;
        this.offset = offset;
        this.duration = duration;
        this.animated = animated;
        this.onChange = onChange;
        this.layer = layer;
        this.mask = mask;
    }

    /**
     * The changed argument must be an Integer and is only unboxed. The flags that Slider receives
     * come from layer instead.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // composer must be an Composer, or the cast below throws.
        ModuleInitLambda.Slider(this.content,
                this.flags,
                this.scale,
                this.offset,
                this.duration,
                this.animated,
                this.onChange,
                (Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.layer | 1),
                this.mask);
        return Unit.INSTANCE;
    }
}
