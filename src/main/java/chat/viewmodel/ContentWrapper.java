/*
 * Holds the arguments for one ChatComponents.ActionButton call and replays them as a two-argument
 * composable body, so the button can be drawn again with the same modifier, enabled flag, tint and
 * click callback. Only the composer comes from the caller, and the second argument is ignored.
 */
package chat.viewmodel;

import androidx.compose.runtime.Composer;
import app.roster.ui5.ChatComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Packed color value handed to ActionButton as its tint, unchanged.
     */
    public final long tint;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentWrapper(Modifier modifier, boolean enabled, long tint, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.tint = tint;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer i = (Composer) o1;
        // Bit 0 is always set before J0.ComposeCalls.a0; for example, changedFlags 6 gives a0(7).
        // defaultFlags is passed through unchanged.
        int t = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChatComponents.ActionButton(this.modifier, this.enabled, this.tint, this.onClick, i, t, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
