package app.timesheet;

import J0.d_2;
import J0.m_2;

import android.content.Context;

import app.attachment.SessionStore;

import com.lordazo.features.core.domain.model.Timesheet;

import fi.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.ScaffoldState;

import app.leave2.TimesheetMapKt;

/**
 * Holds the arguments for TimesheetMapKt.showTimesheetMap, so each invoke repeats the same call.
 */
public final class ContentInvoker implements Function2 {
    public final Context context;
    public final SessionStore model;
    public final ScaffoldState theme;
    public final Timesheet state;
    public final Function2 onValuesChange;
    public final Function0 onClose;
    public final int changedFlags;

    public ContentInvoker(Context context, D_2 coroutineScope, SessionStore model, ScaffoldState theme, Timesheet state, Function2 onValuesChange, Function0 onClose, int changedFlags) {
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
        m_2 changed = (m_2) composerArg;
        ((Integer) flagsArg).intValue();
        int updatedFlags = d_2.a0(this.changedFlags | 1);
        TimesheetMapKt.showTimesheetMap(this.context, this.model, this.theme, this.state, this.onValuesChange, this.onClose, changed, updatedFlags);
        return Unit.INSTANCE;
    }
}
