/*
 * Captures everything the break duration dialog needs and replays it on each call. The values are
 * the context, two ints, a title, an item list, a selected ArrayList, a FilterCallbacks, a save
 * callback and a select callback. invoke passes them on with a fixed changed mask.
 */
package app.schedule.ui;

import android.content.Context;

import app.util2.CommonComposables;
import candidate.home.FilterCallbacks;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that forwards the captured form arguments to
 * CommonComposables.showBreakDurationDialog each time it is invoked with a composer.
 */
public final class TimesheetFormContent implements Function2 {
    public final Context context;
    public final Function0 onDismiss;
    /**
     * Forwarded before count, matching the order of the dialog's two int parameters.
     */
    public final int mode;
    public final int count;
    public final String title;
    public final List items;
    /**
     * Stored by reference, not copied, so the dialog receives the caller's own list object.
     */
    public final ArrayList selected;
    public final FilterCallbacks formState;
    public final Function0 onSave;
    public final Function1 onSelect;

    public TimesheetFormContent(Context context, Function0 function0, int i, int i2, String str, List list, ArrayList arrayList, FilterCallbacks filterCallbacks, Function0 function02, Function1 function1, int i3) {
        this.context = context;
        this.onDismiss = function0;
        this.mode = i;
        this.count = i2;
        this.title = str;
        this.items = list;
        this.selected = arrayList;
        this.formState = filterCallbacks;
        this.onSave = function02;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The constant 807665673 goes through updateChangedFlags, and obj2's mask is read and
        // discarded, so the flags are the same on every call.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(807665673);
        CommonComposables.showBreakDurationDialog(this.context, this.mode, this.count, this.title, this.items, this.selected, this.formState, this.onSave, this.onSelect, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
