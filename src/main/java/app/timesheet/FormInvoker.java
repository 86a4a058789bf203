/*
 * Captures the arguments of one TimesheetMapKt.showLocationMap call, including its onSelect and
 * onValueChange callbacks, and reissues that call with the Composer passed to invoke, returning
 * Unit.
 */
package app.timesheet;

import androidx.compose.runtime.Composer;

import app.attachment.SessionStore;

import app.leave2.TimesheetMapKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormInvoker implements Function2 {
    public final SessionStore model;
    public final String label;
    public final String value;
    public final String placeholder;
    public final int type;
    public final String suffix;
    public final boolean enabled;
    public final Function0 onSelect;
    public final Function1 onValueChange;
    /**
     * Stored changed-bit mask; never updated, so every reissue starts from the same value.
     */
    public final int changedFlags;

    public FormInvoker(SessionStore model, String label, String value, String placeholder, int type, String suffix, boolean enabled, Function0 onSelect, Function1 onValueChange, int changedFlags) {
        this.model = model;
        this.label = label;
        this.value = value;
        this.placeholder = placeholder;
        this.type = type;
        this.suffix = suffix;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The second argument is cast to Integer and unboxed, but its value is not used.
        Composer changed = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Setting the lowest bit first means a stored mask of 4 enters updateChangedFlags as 5;
        // the result is passed as the call's flags.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TimesheetMapKt.showLocationMap(this.model, this.label, this.value, this.placeholder, this.type, this.suffix, this.enabled, this.onSelect, this.onValueChange, changed, updatedFlags);
        return Unit.INSTANCE;
    }
}
