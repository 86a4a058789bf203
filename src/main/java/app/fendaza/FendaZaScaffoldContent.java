/*
 * Composes the main body of the swap-request screen inside a pull-to-refresh container whose
 * indicator follows the snapshot's refreshing flag. The content itself is a ListSectionContent
 * lambda that receives every value captured here, including both the full request list and the
 * selected subset, so this class only adds the refresh layer between FendaZaBottomBarContent and
 * the list section.
 */
package app.fendaza;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;

import app.home.ui.HomeScreenKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.ModalBottomSheetState;

public final class FendaZaScaffoldContent implements Function2 {
    public final FendaZaSnapshot snapshot;
    public final SwapRequestsActions actions;
    public final List requests;
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;
    /**
     * requestState, dialogState and actionState are the same holders FendaZaBottomBarContent also
     * gives its sheet content, so writes from the list section reach the sheet as well.
     */
    public final MutableState requestState;
    /**
     * When built by FendaZaBottomBarContent this holds only checked requests, while requests
     * holds all of them.
     */
    public final ArrayList selectedRequests;
    public final Context context;
    public final Function0 onClose;
    public final MutableState dialogState;
    public final MutableState actionState;

    /**
     * Parameter order differs from field order: the three MutableState states come first and sheet state
     * comes last.
     */
    public FendaZaScaffoldContent(MutableState requestState, MutableState dialogState, MutableState actionState, SwapRequestsActions swapRequestsActions, FendaZaSnapshot fendaZaSnapshot, Context context, CoroutineScope coroutineScope, ArrayList arrayList, List list, Function0 function0, ModalBottomSheetState state) {
        this.snapshot = fendaZaSnapshot;
        this.actions = swapRequestsActions;
        this.requests = list;
        this.scope = coroutineScope;
        this.sheetState = state;
        this.requestState = requestState;
        this.selectedRequests = arrayList;
        this.context = context;
        this.onClose = function0;
        this.dialogState = dialogState;
        this.actionState = actionState;
    }

    /**
     * Called by Compose with the composer and changed flags; a new FendaZaCallbackAction is
     * created on each composition that is not skipped, bound to the same actions.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intFlags = ((Number) obj2).intValue();
        // With no changed parameters and a skipping composer, the previous output is kept and no
        // container is built.
        if ((intFlags & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Read fresh on every composition that is not skipped; the one-element array passed to
        // anyTrue holds only the snapshot's isRefreshing value.
        boolean isRefreshing = util.ArrayUtils.anyTrue(new boolean[]{this.snapshot.getSwapRequestsState().isRefreshing()});
        // Pulling to refresh runs FendaZaCallbackAction id 6, the default branch, which resets
        // to page 0 and refreshes.
        HomeScreenKt.PullRefreshContainer(null, isRefreshing, new FendaZaCallbackAction(this.actions, 6), (Function2) R0.ComposableLambdaCalls.rememberComposableLambda(1246785063, new ListSectionContent(this.requestState, this.dialogState, this.actionState, this.actions, this.snapshot, this.context, this.scope, this.selectedRequests, this.requests, this.onClose, this.sheetState), composer), composer, 3072, 1);
        return Unit.INSTANCE;
    }
}
