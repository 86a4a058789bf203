/*
 * Wraps one of a ChatScreenState's actions as a no-argument function, so one class can act as
 * several distinct event handlers, chosen by actionId.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatActionRunner implements Function0 {
    // selects which callback of the state this instance runs
    public final int actionId;
    public final ChatScreenState state;

    public ChatActionRunner(ChatScreenState chatScreenState, int actionId) {
        this.actionId = actionId;
        this.state = chatScreenState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 2 invoke onSelect, onAttach and onDismiss. Id 3 and every other id fall through
        // to refresh(), so an unknown id refreshes rather than failing.
        switch (this.actionId) {
            case 0:
                this.state.onSelect.invoke();
                return Unit.INSTANCE;
            case 1:
                this.state.onAttach.invoke();
                return Unit.INSTANCE;
            case 2:
                this.state.onDismiss.invoke();
                return Unit.INSTANCE;
            case 3:
                this.state.refresh();
                return Unit.INSTANCE;
            default:
                this.state.refresh();
                return Unit.INSTANCE;
        }
    }
}
