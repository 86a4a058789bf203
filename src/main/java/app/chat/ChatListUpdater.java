/*
 * A coroutine body that stores a captured list of items in one Compose state and finishes with
 * Unit without suspending. create copies the list and the state into a new instance for the given
 * continuation. invoke builds that copy and runs it at once.
 */
package app.chat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.calendar.WalletUiHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class ChatListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $listState;
    public final List $items;

    public ChatListUpdater(List $items, MutableState $listState, Continuation $completion) {
        super(2, $completion);
        this.$items = $items;
        this.$listState = $listState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the captured list and state carry over, so every launch runs on its own fresh
        // instance.
        return new ChatListUpdater(this.$items, this.$listState, completion);
    }

    @Override
    public final Object invoke(Object value, Object p1) {
        return ((ChatListUpdater) create((CoroutineScope) value, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        WalletUiHelpers.throwIfFailure($result);
        // The state keeps the list reference itself, so later changes to that list show through
        // the state.
        this.$listState.setValue(this.$items);
        return Unit.INSTANCE;
    }
}
