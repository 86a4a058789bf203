/*
 * Composes the body of a refreshable timesheet list and receives the refreshing flag as its first
 * argument. While refreshing, it shows only a placeholder lazy column. Otherwise it shows an empty
 * message or the list of items, driven by the stored state and callbacks. The fields are captured
 * once at construction and read on each composition.
 */
package app.timesheet.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.attachment.SessionStore;

import app.di.AppModules;

import androidx.compose.foundation.lazy.LazyDslKt;

import androidx.compose.foundation.lazy.LazyListState;

import v5.EmptyStateMessageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FilterBarContent implements Function3 {
    /**
     * When true, the empty message is suppressed, so an empty list with showEmpty true renders
     * nothing at all.
     */
    public final boolean showEmpty;
    public final List items;
    public final LazyListState filterState;
    public final SessionStore session;
    public final Function1 onSelect;
    public final boolean canEdit;
    public final Function0 onRefresh;
    public final boolean loading;

    public FilterBarContent(boolean showEmpty, List items, LazyListState filterState, SessionStore session, Function1 onSelect, boolean canEdit, Function0 onRefresh, boolean loading) {
        this.showEmpty = showEmpty;
        this.items = items;
        this.filterState = filterState;
        this.session = session;
        this.onSelect = onSelect;
        this.canEdit = canEdit;
        this.onRefresh = onRefresh;
        this.loading = loading;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object refreshingObject, Object composerObject, Object changedObject) {
        boolean isRefreshing = ((Boolean) refreshingObject).booleanValue();
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // If the caller gave no change information for the flag, the composer compares it with the
        // last value and records changed (4) or same (2).
        if ((intValue & 14) == 0) {
            intValue |= composerImpl.changed(isRefreshing) ? 4 : 2;
        }
        if ((intValue & 91) != 18 || !composerImpl.getSkipping()) {
            composerImpl.startReplaceGroup(-1527004098);
            if (isRefreshing) {
                composerImpl.startReplaceGroup(-1527002593);
                Object remembered = composerImpl.rememberedValue();
                // The placeholder content lambda is created once and reused on later
                // recompositions, so the column does not receive a new content object each time.
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new AppModules(10);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function1 function1 = (Function1) remembered;
                composerImpl.endReplaceGroup();
                LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, function1, composerImpl, 100663296, 255);
            }
            composerImpl.endReplaceGroup();
            if (!isRefreshing) {
                composerImpl.startReplaceGroup(-1526995083);
                // Example: refreshing false, showEmpty false and items empty shows the full-size
                // empty message. With two entries in items, the message is skipped and control
                // falls to the list below.
                if (!this.showEmpty && this.items.isEmpty()) {
                    EmptyStateMessageKt.EmptyStateMessage(androidx.compose.foundation.layout.SizeInDp.fillMaxSize, null, composerImpl, 6, 2);
                }
                composerImpl.endReplaceGroup();
                if (!this.items.isEmpty()) {
                    List items = this.items;
                    SessionStore session = this.session;
                    Function1 onSelect = this.onSelect;
                    boolean canEdit = this.canEdit;
                    Function0 onRefresh = this.onRefresh;
                    boolean loading = this.loading;
                    // The real list reuses filterState, so its scroll position carries across
                    // recompositions. Its rows come from a LazyTimesheetList built from the
                    // captured fields.
                    LazyDslKt.LazyColumn(null, this.filterState, null, false, null, null, null, false, new LazyTimesheetList(items, session, onSelect, canEdit, onRefresh, loading), composerImpl, 0, 253);
                }
            }
            return Unit.INSTANCE;
        }
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
