/*
 * Holds the arguments for one TimesheetMapKt.showTimesheetMap call and replays it with the
 * Composer handed to invoke, returning Unit; the incoming flags argument is discarded and replaced
 * by flags derived from the stored changedFlags.
 */
package app.timesheet;

import androidx.compose.runtime.Composer;

import android.content.Context;

import app.attachment.SessionStore;

import com.lordazo.features.core.domain.model.Timesheet;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.ScaffoldState;

import app.leave2.TimesheetMapKt;

public final class ContentInvoker implements Function2 {
    public final Context context;
    public final SessionStore model;
    public final ScaffoldState theme;
    public final Timesheet state;
    public final Function2 onValuesChange;
    public final Function0 onClose;
    /**
     * Captured changed-bit mask, reused unchanged on every replay.
     */
    public final int changedFlags;

    public ContentInvoker(Context context, CoroutineScope coroutineScope, SessionStore model, ScaffoldState theme, Timesheet state, Function2 onValuesChange, Function0 onClose, int changedFlags) {
        this.context = context;
        this.model = model;
        this.theme = theme;
        this.state = state;
        this.onValuesChange = onValuesChange;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Casting fails with ClassCastException unless the first argument is a Composer and the
        // second an Integer.
        Composer changed = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The lowest bit is set before updateChangedFlags, so a stored 0 is passed in as 1.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TimesheetMapKt.showTimesheetMap(this.context, this.model, this.theme, this.state, this.onValuesChange, this.onClose, changed, updatedFlags);
        return Unit.INSTANCE;
    }
}
