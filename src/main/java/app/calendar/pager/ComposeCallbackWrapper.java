/*
 * Captures every argument of one calendar day cell draw so the same call can be replayed later
 * with whatever composer is handed in. The boxed entry point unboxes the Integer and defers to the
 * int overload. That overload rebuilds the two flag masks and calls drawCalendarDayCell with the
 * stored colors, elevation, day flags, slots and callbacks.
 */
package app.calendar.pager;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui.calendar.CalendarComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeCallbackWrapper implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final long $containerColor;
    public final long $contentColor;
    public final long $borderColor;
    public final long $indicatorColor;
    public final float $elevation;
    public final int $dayNumber;
    public final boolean $selected;
    public final boolean $enabled;
    public final boolean $isToday;
    public final boolean $isInRange;
    public final boolean $showIndicator;
    public final int $indicatorCount;
    public final Function2 $content;
    public final Function3 $badge;
    public final Function1 $onClick;
    public final Function1 $onLongClick;
    /**
     * Stored as passed in; the two masks are adjusted on each replay rather than here.
     */
    public final int $changed;
    public final int $changed1;
    /**
     * Handed to the cell unchanged on each replay.
     */
    public final int $default;

    public ComposeCallbackWrapper(Modifier modifier, long containerColor, long contentColor, long borderColor, long indicatorColor, float elevation, int dayNumber, boolean selected, boolean enabled, boolean isToday, boolean isInRange, boolean showIndicator, int indicatorCount, Function2 content, Function3 badge, Function1 onClick, Function1 onLongClick, int changed, int changed1, int defaultMask) {
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$borderColor = borderColor;
        this.$indicatorColor = indicatorColor;
        this.$elevation = elevation;
        this.$dayNumber = dayNumber;
        this.$selected = selected;
        this.$enabled = enabled;
        this.$isToday = isToday;
        this.$isInRange = isInRange;
        this.$showIndicator = showIndicator;
        this.$indicatorCount = indicatorCount;
        this.$content = content;
        this.$badge = badge;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultMask;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Unboxing the Integer means a null value throws NullPointerException.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Setting bit 0 before updateChangedFlags means the first mask always carries that bit: a
        // stored mask of 6 becomes 7, and 7 stays 7.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The second mask goes through updateChangedFlags without that extra bit.
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        CalendarComposables.drawCalendarDayCell(this.$modifier, this.$containerColor, this.$contentColor, this.$borderColor, this.$indicatorColor, this.$elevation, this.$dayNumber, this.$selected, this.$enabled, this.$isToday, this.$isInRange, this.$showIndicator, this.$indicatorCount, this.$content, this.$badge, this.$onClick, this.$onLongClick, composer, changed, changed2, this.$default);
    }
}
