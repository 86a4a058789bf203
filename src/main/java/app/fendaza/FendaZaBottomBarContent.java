/*
 * Composes the swap-request screen as a modal bottom sheet layout whose sheet and body are both
 * composable lambdas built from the state captured at construction. Each composition reads the
 * snapshot's current request list and derives the checked subset. It then hands the sheet body to
 * FendaZaBottomSheetContent and the main body to FendaZaScaffoldContent, which gets both the
 * checked subset and the full list. The sheet state, the three MutableState holders, context,
 * scope and close callback go by reference to both lambdas, so a change made through one is seen
 * by the other.
 */
package app.fendaza;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;

import com.lordazo.features.core.domain.model.FendaZa;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambda;

public final class FendaZaBottomBarContent implements Function2 {
    public final FendaZaSnapshot snapshot;
    public final ModalBottomSheetState sheetState;
    public final MutableState requestState;
    public final Context context;
    public final SwapRequestsActions actions;
    public final CoroutineScope scope;
    public final MutableState actionState;
    public final Function0 onClose;
    public final MutableState dialogState;

    public FendaZaBottomBarContent(FendaZaSnapshot fendaZaSnapshot, ModalBottomSheetState state, MutableState requestState, Context context, SwapRequestsActions swapRequestsActions, CoroutineScope coroutineScope, MutableState actionState, Function0 function0, MutableState dialogState) {
        this.snapshot = fendaZaSnapshot;
        this.sheetState = state;
        this.requestState = requestState;
        this.context = context;
        this.actions = swapRequestsActions;
        this.scope = coroutineScope;
        this.actionState = actionState;
        this.onClose = function0;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags report nothing new and the composer is currently skipping, the
        // previous output is kept and none of the work below runs.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Null data becomes an empty list, so the selection loop and the body below get a non-null
        // list.
        List data = (List) this.snapshot.getSwapRequestsState().getData();
        List requests = data == null ? kotlin.collections.CollectionsKt.emptyList() : data;
        Iterable allRequests = requests;
        // Rebuilt on every composition that is not skipped, so it mirrors the current checked
        // flags; order follows the source list, e.g. requests A, B, C with only A and C checked
        // gives [A, C].
        ArrayList selectedItems = new ArrayList();
        for (Object element : allRequests) {
            FendaZa.RequestDetails it = (FendaZa.RequestDetails) element;
            if (it.isChecked()) {
                selectedItems.add(element);
            }
        }
        androidx.compose.foundation.shape.RoundedCornerShape shape = s0.RoundedShapes.withSquareBottomStart(12, 10.0f, 10.0f, 0.0f);
        ComposableLambda sheetContent = R0.ComposableLambdaCalls.rememberComposableLambda(-447950098, new FendaZaBottomSheetContent(this.requestState, this.context, this.actions, this.scope, this.actionState, this.sheetState, this.onClose, this.dialogState), composer);
        // The sheet and the body receive the same sheetState instance, so showing or hiding the
        // sheet from either lambda acts on this one layout.
        app.ui.support.ModalSheetsKt.ModalBottomSheetLayout((kotlin.jvm.functions.Function3) sheetContent, null, this.sheetState, false, shape, 0.0f, 0L, 0L, 0L, (Function2) R0.ComposableLambdaCalls.rememberComposableLambda(-1493098585, new FendaZaScaffoldContent(this.requestState, this.dialogState, this.actionState, this.actions, this.snapshot, this.context, this.scope, selectedItems, requests, this.onClose, this.sheetState), composer), 490, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
