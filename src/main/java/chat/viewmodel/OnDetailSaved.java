/*
 * Handles the create-room result. It closes on the Boolean flag and, for a non-null detail,
 * reloads, passes the detail to onRemove and clears createRoomState.
 */
package chat.viewmodel;

import androidx.compose.runtime.Composer;

import com.lordazo.features.chat.domain.model.ChatRoom;
import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class OnDetailSaved implements Function4 {

        public final ChatCallbacks holder;

        public OnDetailSaved(ChatCallbacks holder) {
            this.holder = holder;
        }

        @Override
        public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
            boolean isCreating = (Boolean) p0;
            ChatRoom.Detail detail = (ChatRoom.Detail) p1;
            Composer composer = (Composer) p2;
            ((Number) p3).intValue();

            // Runs even when detail is null, so both checks can fire in one call.
            if (isCreating) {
                this.holder.onClose.invoke();
            }



            if (detail != null) {
                this.holder.retry();
                this.holder.onRemove.invoke(detail, null);
                UIState s2 = new UIState(false, false, false, null, 0, null);
                // Clearing createRoomState here mirrors the reset of deleteRoomState in
                // OnDetailLoaded.
                this.holder.viewModel.createRoomState.setValue(s2);
            }
            return Unit.INSTANCE;
        }


}
