/*
 * A callback invoked during composition with a flag, an optional room detail, the composer and an
 * int. A true flag calls onClose. A non-null detail triggers retry, shows a string resource
 * through onMessage, fires onToggle and resets leaveGroupState to an idle UIState. Both branches
 * can run in one call, with the close first.
 */
package chat.viewmodel;

import app.ui.callbacks.ClickActionHandler;

import com.lordazo.features.chat.domain.model.ChatRoom;
import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ChatDetailLoadedHandler implements Function4 {
    public final ChatCallbacks actions;
    public final ClickActionHandler onMessage;

    public ChatDetailLoadedHandler(ChatCallbacks chatCallbacks, ClickActionHandler clickActionHandler) {
        this.actions = chatCallbacks;
        this.onMessage = clickActionHandler;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ChatRoom.Detail detail = (ChatRoom.Detail) obj2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        ((Number) obj4).intValue();
        ChatCallbacks chatCallbacks = this.actions;
        if (booleanValue) {
            chatCallbacks.onClose.invoke();
        }
        if (detail != null) {
            chatCallbacks.retry();
            // stringResource reads through the passed composer, so this handler must be invoked
            // during composition.
            this.onMessage.invoke(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953171, composer, 0));
            chatCallbacks.onToggle.invoke();
            chatCallbacks.viewModel.leaveGroupState.setValue(new UIState<>(false, false, false, null, 0, null));
        }
        return Unit.INSTANCE;
    }
}
