/*
 * Composable content that draws a time picker through ManagedObjectFactory.renderTimePicker. Each
 * call passes the values captured at construction: the context, a LocalTime, four strings, a
 * RosterActionLambda, a confirm callback, an enabled flag and a time-selection callback.
 */
package app.schedule.ui;

import android.content.Context;

import j$.time.LocalTime;

import manager.dashboard.RosterActionLambda;
import picker.ManagedObjectFactory;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimePickerContent implements Function2 {
    public final Context context;
    public final Function0 onDismiss;
    /**
     * Passed to renderTimePicker as given; no null check is made here.
     */
    public final LocalTime time;
    public final String title;
    public final String subtitle;
    public final String placeholder;
    public final String value;
    public final RosterActionLambda state;
    public final Function0 onConfirm;
    public final boolean enabled;
    public final Function1 onTimeSelected;

    public TimePickerContent(Context context, Function0 function0, LocalTime localTime, String str, String str2, String str3, String str4, RosterActionLambda rosterActionLambda, Function0 function02, boolean z, Function1 function1, int i) {
        this.context = context;
        this.onDismiss = function0;
        this.time = localTime;
        this.title = str;
        this.subtitle = str2;
        this.placeholder = str3;
        this.value = str4;
        this.state = rosterActionLambda;
        this.onConfirm = function02;
        this.enabled = z;
        this.onTimeSelected = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value is the constant 521 run through updateChangedFlags, so the picker gets
        // the same flags on every call whatever obj2 holds.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(521);
        // Arguments follow renderTimePicker's order: context and time first, then the four
        // strings, the state, confirm, enabled and the selection callback.
        ManagedObjectFactory.renderTimePicker(this.context, this.time, this.title, this.subtitle, this.placeholder, this.value, this.state, this.onConfirm, this.enabled, this.onTimeSelected, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
