/*
 * Restart lambda for a divider call: whenever Compose re-invokes it with a composer, it repeats
 * the call with the captured modifier, float, long and count, plus recomputed changed flags.
 */
package ui.render;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r4.DividerCalls;

/**
 * Holds the arguments for one DividerCalls.horizontalDivider call and repeats that call with the composer it is invoked
 * with.
 */
public final class ContentInvoker implements Function2 {
    public final Modifier source;
    public final float weight;
    public final long duration;
    public final int flags;
    public final int count;

    public ContentInvoker(Modifier source, float weight, long duration, int flags, int count) {
        this.source = source;
        this.weight = weight;
        this.duration = duration;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them, the pattern
        // Compose restart lambdas use when re-running a call.
        DividerCalls.horizontalDivider(source, weight, duration, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), count);
        return Unit.INSTANCE;
    }
}
