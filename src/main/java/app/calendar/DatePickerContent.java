/*
 * Captures every argument of one date picker dialog call so the call can be repeated. invoke
 * receives a Composer and an Integer, recomputes the stored change flags, and passes the saved
 * values unchanged to DatePickerDialog.showDatePickerDialog.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import app.attachment.SessionStore;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerContent implements Function2 {
    public final Function0 $onDismiss;
    /**
     * Holds the constructor's allowFuture argument, which is forwarded as the dialog's fifth
     * argument.
     */
    public final boolean enabled;
    public final Function1 $onConfirm;
    public final LocalDate $date;
    public final LocalDate $min;
    public final LocalDate $max;
    public final SessionStore $modifier;
    public final String $title;
    /**
     * $iconTint stores titleColor and $containerColor stores titleStyle; invoke passes them in
     * that order, right after the title.
     */
    public final int $iconTint;
    public final int $containerColor;
    public final int $$changed;
    public final int $$dirty1;

    public DatePickerContent(SessionStore modifier, LocalDate initialDate, LocalDate min, LocalDate max, boolean allowFuture, String title, int titleColor, int titleStyle, Function1 onConfirm, Function0 onDismiss, int $$changed, int $$dirty1) {
        $modifier = modifier;
        $date = initialDate;
        $min = min;
        $max = max;
        this.enabled = allowFuture;
        $title = title;
        $iconTint = titleColor;
        $containerColor = titleStyle;
        $onConfirm = onConfirm;
        $onDismiss = onDismiss;
        this.$$changed = $$changed;
        this.$$dirty1 = $$dirty1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the saved change flags before normalizing them. $$dirty1 is
        // forwarded as saved, without this adjustment.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LocalDate date = this.$date;
        LocalDate min = this.$min;
        LocalDate max = this.$max;
        Function1 onConfirm = this.$onConfirm;
        Function0 onDismiss = this.$onDismiss;
        int dirty1 = this.$$dirty1;
        String title = this.$title;
        int color = this.$iconTint;
        int titleStyle = this.$containerColor;
        app.ui.support.DatePickerDialog.showDatePickerDialog($modifier, date, min, max, this.enabled, title, color, titleStyle, onConfirm, onDismiss, composer, changed, dirty1);
        return Unit.INSTANCE;
    }
}
