/*
 * Composes the body of the swap-request list for a given loading flag: while loading it shows a
 * lazy column of placeholder items, and otherwise either the empty state or a lazy column of the
 * real requests. The request list, snapshot, actions, scope, sheet state and selection state are
 * captured at construction and passed unchanged to LazyItemsContent, which builds the rows.
 */
package app.fendaza;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import v5.ClaimsUiKt;
import app.lists.LazyItemsContent;
import app.navigation.NavigationHelper;

import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class FendaZaListContent implements Function3 {
    public final FendaZaSnapshot snapshot;
    public final List requests;
    public final SwapRequestsActions actions;
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;
    public final MutableState selectionState;

    public FendaZaListContent(FendaZaSnapshot fendaZaSnapshot, List list, SwapRequestsActions swapRequestsActions, CoroutineScope coroutineScope, ModalBottomSheetState state, MutableState mutableState) {
        this.snapshot = fendaZaSnapshot;
        this.requests = list;
        this.actions = swapRequestsActions;
        this.scope = coroutineScope;
        this.sheetState = state;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean isLoading = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intFlags = ((Number) obj3).intValue();
        int intFlags2 = intFlags;
        // If the caller's flags leave the loading argument's state open, the composer is asked
        // whether it changed since last time and the answer is folded into the flags.
        if ((intFlags & 14) == 0) {
            intFlags2 |= ((ComposerImpl) composer).changed(isLoading) ? 4 : 2;
        }
        ComposerImpl skippingComposer;
        // Skips the whole body when the flags show the argument unchanged and the composer is
        // skipping, keeping the previous output.
        if ((intFlags2 & 91) == 18 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // This outer group wraps only the loading branch; it is closed before the non-loading
            // branch opens its own group, so each start has a matching end on every path.
            composerImpl.startReplaceGroup(113412783);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifier = Modifier.Companion;
            if (isLoading) {
                PaddingValues paddingValues = androidx.compose.foundation.layout.PaddingInDp.paddingValuesWithDefaults(0.0f, 15, 1);
                Modifier columnModifier = NavigationHelper.columnModifier(columnScope, modifier);
                composerImpl.startReplaceGroup(113420596);
                Object remembered = composerImpl.rememberedValue();
                // The placeholder builder is created only on the first composition of this slot
                // and then read back, so recompositions reuse the same instance instead of handing
                // the lazy column a new one.
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new LazyListConfigurator(0);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function1 placeholderItems = (Function1) remembered;
                composerImpl.endReplaceGroup();
                lk.ListCalls.lazyColumn(columnModifier, null, paddingValues, false, null, null, null, false, placeholderItems, composerImpl, 100663680, 250);
            }
            composerImpl.endReplaceGroup();
            // When not loading, the empty state and the list are mutually exclusive on list size,
            // and while the first load is still running with no items neither is drawn.
            if (!isLoading) {
                composerImpl.startReplaceGroup(113433238);
                FendaZaSnapshot fendaZaSnapshot = this.snapshot;
                boolean initialLoad = fendaZaSnapshot.getSwapRequestsState().isInitialLoad();
                List list = this.requests;
                // Empty state is only shown once the first load has finished
                if (!initialLoad && list.isEmpty()) {
                    ClaimsUiKt.EmptyState(6, 2, composerImpl, androidx.compose.foundation.layout.SizeInDp.fillMaxSize, null);
                }
                composerImpl.endReplaceGroup();
                if (!((Collection) list).isEmpty()) {
                    PaddingValues paddingValues = androidx.compose.foundation.layout.PaddingInDp.paddingValuesWithDefaults(0.0f, 15, 1);
                    lk.ListCalls.lazyColumn(NavigationHelper.columnModifier(columnScope, modifier), null, paddingValues, false, null, null, null, false,
                            new LazyItemsContent(list, fendaZaSnapshot, this.actions, this.scope, this.sheetState, this.selectionState, 9), composerImpl, 384, 250);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
