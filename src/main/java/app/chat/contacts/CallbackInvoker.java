/*
 * Adapts one of three no-argument callbacks on a ChatContactsHolder to Function0 and picks it by
 * kind: 0 calls sortState, 1 calls onBack, and any other value calls listState. ErrorStateLambda
 * builds a kind 1 instance as its back action.
 */
package app.chat.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final ChatContactsHolder owner;

    public CallbackInvoker(ChatContactsHolder chatContactsHolder, int kind) {
        this.kind = kind;
        this.owner = chatContactsHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.sortState.invoke();
                return Unit.INSTANCE;
            case 1:
                this.owner.onBack.invoke();
                return Unit.INSTANCE;
            default:
                this.owner.listState.invoke();
                return Unit.INSTANCE;
        }
    }
}
