/*
 * Handles the result of the room delete state as a four-argument composable body. It may close,
 * and on a loaded detail it reloads, shows a message and clears deleteRoomState.
 */
package chat.viewmodel;

import app.ui.callbacks.ClickActionHandler;
import androidx.compose.runtime.Composer;

import com.lordazo.features.chat.domain.model.ChatRoom;
import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class OnDetailLoaded implements Function4 {
    public final ChatCallbacks holder;
    public final ClickActionHandler showMessage;

    public OnDetailLoaded(ChatCallbacks holder, ClickActionHandler showMessage) {
        this.holder = holder;
        this.showMessage = showMessage;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        boolean isSaving = (Boolean) p0;
        ChatRoom.Detail detail = (ChatRoom.Detail) p1;
        Composer composer = (Composer) p2;
        ((Number) p3).intValue();

        // The two checks are independent. With isSaving true and a non-null detail, onClose runs
        // first and then the detail steps.
        if (isSaving) {
            this.holder.onClose.invoke();
        }

        if (detail != null) {
            this.holder.retry();
            String deleteMessage = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953165, composer, 0);
            this.showMessage.invoke(deleteMessage);
            this.holder.onToggle.invoke();


            // A fresh UIState replaces deleteRoomState once the detail is handled, and
            // GroupSettingsContent reads that same state.
            UIState progress = new UIState(false, false, false, null, 0, null);
            this.holder.viewModel.deleteRoomState.setValue(progress);
        }
        return Unit.INSTANCE;
    }
}
