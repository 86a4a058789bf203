/*
 * Implements a no-argument callback that writes a date, a text, a description and an id into four
 * Compose MutableState holders, then runs onConfirm. If the captured date string is present, it is
 * parsed as a date-time and cut down to its LocalDate; otherwise today's date is used. Both switch
 * branches run the same steps, so the mode value does not change what happens.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.dialog.DateTimeUtils;

public final class DateFieldUpdater implements Function0 {
    public final int mode;
    public final String initialDate;
    public final String valueText;
    public final MutableState dateState$delegate;
    public final MutableState textState$delegate;
    public final MutableState descriptionState$delegate;
    public final MutableState idState$delegate;
    public final String description;
    public final Integer selectedId;
    public final Function0 onConfirm;

    /**
     * The parameter order is not the field order. The description and id come third and fourth,
     * the four states come after onConfirm, and the last parameter becomes mode.
     */
    public DateFieldUpdater(String initialDate, String valueText, String description, Integer id, Function0 onConfirm, MutableState dateState, MutableState textState, MutableState descriptionState, MutableState idState, int i) {
        this.mode = i;
        this.initialDate = initialDate;
        this.valueText = valueText;
        this.description = description;
        this.selectedId = id;
        this.onConfirm = onConfirm;
        this.dateState$delegate = dateState;
        this.textState$delegate = textState;
        this.descriptionState$delegate = descriptionState;
        this.idState$delegate = idState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                LocalDate date;
                // A null and an empty string both count as no date. Parsing happens before any
                // state is written, so if parseLocalDateTime throws, all four states stay
                // unchanged and onConfirm is not called.
                if (this.initialDate != null && this.initialDate.length() > 0) {
                    date = dates.ParseLocalDateTimeKt.parseLocalDateTime(this.initialDate).toLocalDate();
                } else {
                    // The fallback date comes from the system clock in the default time zone.
                    date = LocalDate.now();
                }
                // All four states are written before onConfirm runs, so the callback can read the
                // new values.
                this.dateState$delegate.setValue(date);
                this.textState$delegate.setValue(this.valueText);
                this.descriptionState$delegate.setValue(this.description);
                this.idState$delegate.setValue(this.selectedId);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            default:
                LocalDate date2;
                // Repeats case 0 step for step, from the parse through the onConfirm call.
                if (this.initialDate != null && this.initialDate.length() > 0) {
                    date2 = dates.ParseLocalDateTimeKt.parseLocalDateTime(this.initialDate).toLocalDate();
                } else {
                    date2 = LocalDate.now();
                }
                this.dateState$delegate.setValue(date2);
                this.textState$delegate.setValue(this.valueText);
                this.descriptionState$delegate.setValue(this.description);
                this.idState$delegate.setValue(this.selectedId);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
        }
    }
}
