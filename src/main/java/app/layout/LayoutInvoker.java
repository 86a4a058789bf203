/*
 * Stores every argument of one TimesheetUi.SelectableCheckbox call and repeats that call whenever
 * invoke receives a Composer, returning Unit. The flags passed to invoke are ignored; the flags
 * sent on are rebuilt each time from the stored changedFlags, while defaultFlags goes through
 * unchanged.
 */
package app.layout;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.timesheet.ui2.TimesheetUi;

public final class LayoutInvoker implements Function2 {
    public final Modifier layoutNode;
    public final float size;
    public final boolean checked;
    public final boolean enabled;
    public final long tint;
    public final Color checkedColor;
    public final Color uncheckedColor;
    public final Function1 onCheckedChange;
    /**
     * Captured changed-bit mask; it is never modified, so each replay derives its flags from the
     * same starting value.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public LayoutInvoker(Modifier layoutNode, float size, boolean checked, boolean enabled, long tint, Color checkedColor, Color uncheckedColor, Function1 onCheckedChange, int changedFlags, int defaultFlags) {
        this.layoutNode = layoutNode;
        this.size = size;
        this.checked = checked;
        this.enabled = enabled;
        this.tint = tint;
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.onCheckedChange = onCheckedChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The second argument must be an Integer or the cast throws; its value is read and then
        // dropped.
        Composer changed = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // ORs in the lowest bit before updateChangedFlags; e.g. a stored mask of 6 reaches
        // updateChangedFlags as 7.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TimesheetUi.SelectableCheckbox(this.layoutNode, this.size, this.checked, this.enabled, this.tint, this.checkedColor, this.uncheckedColor, this.onCheckedChange, changed, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
