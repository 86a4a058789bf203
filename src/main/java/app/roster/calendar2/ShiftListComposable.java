/*
 * Renders a shift list body in one of three forms, chosen by a Boolean passed at call time: five
 * placeholder rows with dividers, an empty-state message, or a LazyColumn of the captured items.
 * The captured loading flag and item list decide between the last two. The Context, edit and
 * delete callbacks and the click state are only forwarded to LambdaDispatcher for the column
 * content.
 */
package app.roster.calendar2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import app.actions.LambdaDispatcher;
import androidx.compose.foundation.lazy.LazyDslKt;
import app.roster.ui5.RosterUtils;

import v5.ClaimsUiKt;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShiftListComposable implements Function3 {
    public final List $items;
    public final boolean $isLoading;
    public final Function2 $onEdit;
    public final Function0 $onDelete;
    public final MutableState $onItemClick;
    public final Context $onRefresh;

    public ShiftListComposable(boolean z, List list, Context context, Function2 function2, Function0 function0, MutableState mutableState) {
        this.$isLoading = z;
        this.$items = list;
        this.$onRefresh = context;
        this.$onEdit = function2;
        this.$onDelete = function0;
        this.$onItemClick = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean showPlaceholders = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Bits under mask 14 describe the Boolean argument; when the caller left them zero, the
        // composer is asked whether it changed, and 4 (changed) or 2 (unchanged) is ORed in.
        if ((intValue & 14) == 0) {
            intValue |= composerImpl.changed(showPlaceholders) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping. For example, incoming 16 with an unchanged Boolean becomes 18 and may skip,
        // while incoming 0 becomes 2 and is recomposed.
        if ((intValue & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // This group is opened on every call, even when no placeholders are drawn, so the
            // composer sees the same group structure either way.
            composerImpl.startReplaceGroup(230023654);
            if (showPlaceholders) {
                // placeholder rows while the content is not shown
                for (int i = 0; i < 5; i++) {
                    RosterUtils.RosterPlaceholder(null, false, composerImpl, 0, 3);
                    r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composerImpl, 0, 7);
                }
            }
            composerImpl.endReplaceGroup();
            if (!showPlaceholders) {
                composerImpl.startReplaceGroup(230030697);
                // With $isLoading true and no items, neither the message nor the column is drawn,
                // so this branch renders nothing.
                if (!this.$isLoading && this.$items.isEmpty()) {
                    ClaimsUiKt.EmptyStateMessage(6, 2, composerImpl, androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 0.0f, 20, 1), 1.0f), null);
                }
                composerImpl.endReplaceGroup();
                if (!this.$items.isEmpty()) {
                    LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, new LambdaDispatcher(this.$items, this.$onRefresh, this.$onEdit, this.$onDelete, this.$onItemClick), composerImpl, 0, 255);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
