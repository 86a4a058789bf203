/*
 * Captures the roster calendar's data and callbacks at construction. When invoked as a
 * two-argument composable body, it passes them on to AttachmentList.RosterCalendar together with
 * the given composer.
 */
package app.roster.calendar;

import androidx.compose.runtime.Composer;
import app.attachment.SessionStore;
import calendar.AttachmentList;
import j$.time.LocalDate;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShiftScreenContent implements Function2 {
    public final List shifts;
    public final boolean showHeader;
    public final boolean showFooter;
    public final List sections;
    public final LocalDate date;
    public final boolean editable;
    public final boolean readOnly;
    public final Function1 onSelect;
    public final Function0 onSave;
    public final Function0 onRefresh;
    public final Function2 onDismiss;
    public final Function0 onRetry;
    public final Function0 onClose;

    /**
     * Callbacks are stored under their own names but passed on in a fixed order: onDismiss,
     * onSelect, onSave, onRefresh, onRetry, onClose. The last four are all Function0, so swapping
     * two of them at the call site still compiles.
     */
    public ShiftScreenContent(SessionStore session, List list, boolean showHeader, boolean z, List $sections, LocalDate date, boolean $editable, boolean $readOnly, Function2 onDismiss, Function1 onSelect, Function0 onSave, Function0 onRefresh, Function0 onRetry, Function0 onClose, int i) {
        shifts = list;
        this.showHeader = showHeader;
        this.showFooter = z;
        sections = $sections;
        this.date = date;
        editable = $editable;
        readOnly = $readOnly;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onSave = onSave;
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;

        // RosterCalendar's changed flags come from the fixed value 100958273 through
        // updateChangedFlags. They are therefore the same on every call, whatever obj2 held.
        int $composer = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(100958273);
        AttachmentList.RosterCalendar(
                shifts,
                showHeader,
                showFooter,
                sections,
                date,
                editable,
                readOnly,
                onDismiss,
                onSelect,
                onSave,
                onRefresh,
                onRetry,
                onClose,
                composer,
                $composer
        );

        return Unit.INSTANCE;
    }
}
