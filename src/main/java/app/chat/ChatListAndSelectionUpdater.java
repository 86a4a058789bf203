/*
 * A coroutine body that writes one list of items into two Compose states, the list state and the
 * selection state, and then finishes with Unit without suspending. create copies the captured list
 * and both states into a new instance bound to the given continuation. invoke builds that copy and
 * runs its invokeSuspend right away.
 */
package app.chat;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.calendar.WalletUiHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class ChatListAndSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $listState;
    public final MutableState $selectedState;
    public final ArrayList $items;

    public ChatListAndSelectionUpdater(ArrayList $items, MutableState $listState, MutableState $selectedState, Continuation $completion) {
        super(2, $completion);
        this.$items = $items;
        this.$listState = $listState;
        this.$selectedState = $selectedState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored, so only the three captured values carry over into the new
        // instance.
        return new ChatListAndSelectionUpdater(this.$items, this.$listState, this.$selectedState, completion);
    }

    @Override
    public final Object invoke(Object value, Object p1) {
        return ((ChatListAndSelectionUpdater) create((CoroutineScope) value, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        WalletUiHelpers.throwIfFailure($result);
        // Both states are set to the same list reference, in this order. A later change to that
        // list is therefore visible through either state.
        this.$listState.setValue(this.$items);
        this.$selectedState.setValue(this.$items);
        return Unit.INSTANCE;
    }
}
