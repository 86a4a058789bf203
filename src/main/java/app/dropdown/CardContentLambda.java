/*
 * Keeps every argument of AppHelpers.cardContent so the same card can be emitted again with
 * whichever Composer invoke receives. The second invoke argument is never read.
 */
package app.dropdown;

import logging.AppHelpers;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
    public final int defaults;
    public final Function2 onSelect;
    public final Modifier modifier;
    public final Modifier secondaryModifier;
    public final long color;
    public final boolean enabled;
    public final List options;
    public final List selections;
    public final int selectedIndex;
    /**
     * Change mask from the first call, stored as given and adjusted only when the call is
     * replayed.
     */
    public final int changed;
    public final boolean multiSelect;
    public final String title;

    public CardContentLambda(Modifier modifier, Modifier modifier2, long j, boolean z, List list, List list2, int i, boolean z2, String title, Function2 function2, int i2, int i3) {
        this.modifier = modifier;
        this.secondaryModifier = modifier2;
        this.color = j;
        this.enabled = z;
        this.options = list;
        this.selections = list2;
        this.selectedIndex = i;
        this.multiSelect = z2;
        this.title = title;
        this.onSelect = function2;
        this.changed = i2;
        // Default-argument mask, passed through to cardContent unchanged.
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing 1 sets bit 0, which forces the replayed cardContent to recompose even when its
        // arguments compare equal; updateChangedFlags then prepares the mask for reuse.
        AppHelpers.cardContent(this.modifier, this.secondaryModifier, this.color, this.enabled, this.options, this.selections, this.selectedIndex, this.multiSelect, this.title, this.onSelect, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
