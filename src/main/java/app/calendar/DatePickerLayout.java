/*
 * Stores a selected date, a year, a month and two callbacks so that
 * SharedComposables.DatePickerDialog can be called again with the same values. invoke takes the
 * Composer and an Integer and returns Unit.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerLayout implements Function2 {
    public final Function0 $onCancel;
    public final Function1 $onConfirm;
    public final int $month;
    public final LocalDate $selected;
    public final int $$changed;
    public final int $year;

    public DatePickerLayout(LocalDate selectedDate, int year, int month, Function1 onToggle, Function0 onCancel, int $$changed) {
        $selected = selectedDate;
        $year = year;
        $month = month;
        // The constructor's onToggle callback is kept as $onConfirm and passed as the fourth
        // argument, before $onCancel.
        $onConfirm = onToggle;
        $onCancel = onCancel;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the change flags are recomputed on each call, with their lowest bit set; the date
        // values are passed exactly as captured.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LocalDate selected = $selected;
        int year = $year;
        int month = $month;
        android.support.v4.media.session.SharedComposables.DatePickerDialog(selected, year, month, $onConfirm, $onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
