/*
 * Builds a two-argument Compose content function. The constructor captures texts, an item list, a
 * flag, callbacks and three flag ints, and each invoke forwards them together with the Composer it
 * receives, then returns Unit.
 */
package app.dialog2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for one call to pl.droidsonroids.gif.ReasonPickDialog.show so it can be repeated with
 * identical values. The first invoke argument must be a androidx.compose.runtime.Composer and the second a Number, or the
 * casts throw.
 */
public final class GifImageContent implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * The ArrayList is stored by reference, so any change made to it after construction shows up
     * in later invocations.
     */
    public final ArrayList items;
    public final boolean dismissable;
    public final String tag;
    public final String detail;
    public final String extra;
    public final String note;
    public final Function0 onDismiss;
    public final Function2 onTap;
    public final Function0 onConfirm;
    /**
     * The caller sets these Compose change-flag words and the defaults value once, and every later
     * call reuses them, changed only by the adjustment made in invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public GifImageContent(String title, String subtitle, ArrayList items, boolean dismissable, String tag, String detail, String extra, String note, Function0 onDismiss, Function2 onTap, Function0 onConfirm, int changed, int changed1, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.dismissable = dismissable;
        this.tag = tag;
        this.detail = detail;
        this.extra = extra;
        this.note = note;
        this.onDismiss = onDismiss;
        this.onTap = onTap;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg17, Object arg18) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg17;
        ((Number) arg18).intValue();
        // changed gains its lowest bit before updateChangedFlags, so the call is treated as
        // forced. changed1 only goes through updateChangedFlags, and defaults goes in as stored.
        pl.droidsonroids.gif.ReasonPickDialog.show(this.title, this.subtitle, this.items, this.dismissable, this.tag, this.detail, this.extra, this.note, this.onTap, this.onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
