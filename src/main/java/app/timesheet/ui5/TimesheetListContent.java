/*
 * Wraps the PelviVan list screen as a composable two-argument function. The list, permissions,
 * date range, state, label, count and callbacks are fixed when the object is built and forwarded
 * on every invoke. The composer comes from the call, while the changed flags passed on are a fixed
 * constant rather than the received value.
 */
package app.timesheet.ui5;

import java.time.LocalDate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

import app.attachment.SessionStore;

import app.timesheet.ui.PelviVanListCalls;

import androidx.compose.runtime.Composer;

/**
 * Captures every argument of showPelviVanList and replays it on invoke. Field order
 * matches the call's parameter order. This matters because the four booleans, the two dates and
 * the Function1 callbacks share types, so a swap would still compile.
 */
public final class TimesheetListContent implements Function2 {
    public final SessionStore session;
    public final List items;
    /**
     * canEdit, canApprove, canReject and canSubmit are forwarded unchanged; nothing here checks
     * that they agree with one another or with the callbacks.
     */
    public final boolean canEdit;
    public final boolean canApprove;
    public final boolean canReject;
    public final boolean canSubmit;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final LazyListState filterState;
    public final String label;
    /**
     * count is forwarded as given; no relation to items.size() is enforced here.
     */
    public final int count;
    public final Function1 onSelect;
    public final Function1 onEdit;
    /**
     * onRefresh is the only no-argument callback; the other four take one argument each.
     */
    public final Function0 onRefresh;
    public final Function1 onApprove;
    public final Function1 onReject;

    public TimesheetListContent(SessionStore session, List items, boolean canEdit, boolean canApprove, boolean canReject, boolean canSubmit, LocalDate startDate, LocalDate endDate, LazyListState filterState, String label, int count, Function1 onSelect, Function1 onEdit, Function0 onRefresh, Function1 onApprove, Function1 onReject, int i) {
        this.session = session;
        this.items = items;
        this.canEdit = canEdit;
        this.canApprove = canApprove;
        this.canReject = canReject;
        this.canSubmit = canSubmit;
        this.startDate = startDate;
        this.endDate = endDate;
        this.filterState = filterState;
        this.label = label;
        this.count = count;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onRefresh = onRefresh;
        this.onApprove = onApprove;
        this.onReject = onReject;
    }

    /**
     * Casts the changed value to Integer and dereferences it, so a null or non-integer value fails
     * before the list is shown.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        PelviVanListCalls.showPelviVanList(this.session, this.items, this.canEdit, this.canApprove, this.canReject, this.canSubmit, this.startDate, this.endDate, this.filterState, this.label, this.count, this.onSelect, this.onEdit, this.onRefresh, this.onApprove, this.onReject, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(18874441));
        return Unit.INSTANCE;
    }
}
